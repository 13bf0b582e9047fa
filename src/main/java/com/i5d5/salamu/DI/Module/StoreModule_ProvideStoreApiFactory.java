/*
 * Hands out StoreApi: get() takes a Retrofit from retrofitProvider, calls
 * StoreModule.provideStoreApi with it and returns the result. It throws a NullPointerException on
 * null.
 */
package com.i5d5.salamu.DI.Module;

import com.i5d5.salamu.WD.Model.Api.StoreApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class StoreModule_ProvideStoreApiFactory implements Factory<StoreApi> {
  private final StoreModule module;
  private final Provider<Retrofit> retrofitProvider;

  public StoreModule_ProvideStoreApiFactory(StoreModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public StoreApi get() {
    // The Retrofit lookup happens per call, not at construction, and the proxy is not kept, so
    // each get() builds a new one.
    StoreApi provided = module.provideStoreApi(retrofitProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<StoreApi> create(StoreModule module, Provider<Retrofit> retrofitProvider) {
    return new StoreModule_ProvideStoreApiFactory(module, retrofitProvider);
  }
}
