/*
 * Produces GoodsApi per request: it asks the Retrofit provider for an instance and hands it to
 * GoodsModule.provideGoodsApi. Nothing is cached, so each get() triggers a new retrofit.create.
 */
package com.i5d5.salamu.DI.Module;

import com.i5d5.salamu.WD.Model.Api.GoodsApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class GoodsModule_ProvideGoodsApiFactory implements Factory<GoodsApi> {
  private final GoodsModule module;
  private final Provider<Retrofit> retrofitProvider;

  public GoodsModule_ProvideGoodsApiFactory(GoodsModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GoodsApi get() {
    // The Retrofit is fetched at call time, so the provider's own scoping decides whether calls
    // share one.
    GoodsApi provided = module.provideGoodsApi(retrofitProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<GoodsApi> create(GoodsModule module, Provider<Retrofit> retrofitProvider) {
    return new GoodsModule_ProvideGoodsApiFactory(module, retrofitProvider);
  }
}
