/*
 * Yields UpdateApi on each get() by combining the module with a Retrofit drawn from
 * retrofitProvider. create() and the constructor take the same two arguments and produce
 * equivalent factories.
 */
package com.i5d5.salamu.DI.Module;

import com.i5d5.salamu.WD.Model.Api.UpdateApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MainApiModule_ProvideUpdateApiFactory implements Factory<UpdateApi> {
  private final MainApiModule module;
  private final Provider<Retrofit> retrofitProvider;

  public MainApiModule_ProvideUpdateApiFactory(MainApiModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UpdateApi get() {
    // Each call asks the provider again and builds a new proxy, because this class keeps no
    // instance.
    UpdateApi provided = module.provideUpdateApi(retrofitProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<UpdateApi> create(MainApiModule module, Provider<Retrofit> retrofitProvider) {
    return new MainApiModule_ProvideUpdateApiFactory(module, retrofitProvider);
  }
}
