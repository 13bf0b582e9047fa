/*
 * Creates MySalamApi instances for injection: each get() takes a Retrofit from the provider,
 * passes it to MainApiModule.provideMySalamApi and returns the new proxy.
 */
package com.i5d5.salamu.DI.Module;

import com.i5d5.salamu.WD.Model.Api.MySalamApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MainApiModule_ProvideMySalamApiFactory implements Factory<MySalamApi> {
  private final MainApiModule module;
  private final Provider<Retrofit> retrofitProvider;

  public MainApiModule_ProvideMySalamApiFactory(MainApiModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MySalamApi get() {
    // Nothing is stored between calls, so a second get() repeats both the provider lookup and the
    // create call.
    MySalamApi provided = module.provideMySalamApi(retrofitProvider.get());
    // Null is never passed on; it becomes a NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<MySalamApi> create(MainApiModule module, Provider<Retrofit> retrofitProvider) {
    return new MainApiModule_ProvideMySalamApiFactory(module, retrofitProvider);
  }
}
