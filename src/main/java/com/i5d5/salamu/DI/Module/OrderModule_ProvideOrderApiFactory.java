/*
 * Provides OrderApi for injection: get() draws a Retrofit from retrofitProvider and lets
 * OrderModule.provideOrderApi build the interface. It fails with a NullPointerException if that
 * yields null.
 */
package com.i5d5.salamu.DI.Module;

import com.i5d5.salamu.WD.Model.Api.OrderApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class OrderModule_ProvideOrderApiFactory implements Factory<OrderApi> {
  private final OrderModule module;
  private final Provider<Retrofit> retrofitProvider;

  public OrderModule_ProvideOrderApiFactory(OrderModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OrderApi get() {
    // No result is kept, so every call repeats the lookup and the retrofit.create call.
    OrderApi provided = module.provideOrderApi(retrofitProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<OrderApi> create(OrderModule module, Provider<Retrofit> retrofitProvider) {
    return new OrderModule_ProvideOrderApiFactory(module, retrofitProvider);
  }
}
