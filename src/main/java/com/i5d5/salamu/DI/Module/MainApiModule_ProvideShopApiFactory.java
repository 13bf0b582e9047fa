/*
 * Provides ShopApi through MainApiModule.provideShopApi. It fetches the Retrofit from its provider
 * when get() runs, not at construction, so the factory can exist before the Retrofit is built.
 */
package com.i5d5.salamu.DI.Module;

import com.i5d5.salamu.WD.Model.Api.ShopApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MainApiModule_ProvideShopApiFactory implements Factory<ShopApi> {
  private final MainApiModule module;
  private final Provider<Retrofit> retrofitProvider;

  public MainApiModule_ProvideShopApiFactory(MainApiModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ShopApi get() {
    ShopApi provided = module.provideShopApi(retrofitProvider.get());
    // Rejects a null API with a NullPointerException instead of returning it.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ShopApi> create(MainApiModule module, Provider<Retrofit> retrofitProvider) {
    return new MainApiModule_ProvideShopApiFactory(module, retrofitProvider);
  }
}
