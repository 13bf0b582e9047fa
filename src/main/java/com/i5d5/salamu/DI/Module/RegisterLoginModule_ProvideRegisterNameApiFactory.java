/*
 * Supplies RegisterNameApi by way of RegisterLoginModule. On every get() it resolves the Retrofit
 * from its provider, asks the module for the proxy and returns it after a null check that throws a
 * NullPointerException. The module and provider are fixed at construction, through either create()
 * or the constructor.
 */
package com.i5d5.salamu.DI.Module;

import com.i5d5.salamu.WD.Model.Api.RegisterNameApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RegisterLoginModule_ProvideRegisterNameApiFactory implements Factory<RegisterNameApi> {
  private final RegisterLoginModule module;
  private final Provider<Retrofit> retrofitProvider;

  public RegisterLoginModule_ProvideRegisterNameApiFactory(RegisterLoginModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RegisterNameApi get() {
    // A new proxy is built on each call; no caching happens here.
    RegisterNameApi provided = module.provideRegisterNameApi(retrofitProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<RegisterNameApi> create(RegisterLoginModule module, Provider<Retrofit> retrofitProvider) {
    return new RegisterLoginModule_ProvideRegisterNameApiFactory(module, retrofitProvider);
  }
}
