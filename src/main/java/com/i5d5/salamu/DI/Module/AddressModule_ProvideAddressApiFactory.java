/*
 * Supplies AddressApi on demand. Each get() takes a Retrofit from the injected provider and passes
 * it to AddressModule.provideAddressApi. Nothing is cached here, so two calls run retrofit.create
 * twice. Instances come from create() or the constructor.
 */
package com.i5d5.salamu.DI.Module;

import com.i5d5.salamu.WD.Model.Api.AddressApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AddressModule_ProvideAddressApiFactory implements Factory<AddressApi> {
  private final AddressModule module;
  private final Provider<Retrofit> retrofitProvider;

  public AddressModule_ProvideAddressApiFactory(AddressModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AddressApi get() {
    AddressApi provided = module.provideAddressApi(retrofitProvider.get());
    // A null from the module becomes a NullPointerException here instead of reaching the caller.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<AddressApi> create(AddressModule module, Provider<Retrofit> retrofitProvider) {
    return new AddressModule_ProvideAddressApiFactory(module, retrofitProvider);
  }
}
