/*
 * Wraps ApiModule.provideRetrofit as a Factory. Every get() runs the module method again, so each
 * call builds a new OkHttp client and a new Retrofit. A null result is rejected with a
 * NullPointerException.
 */
package com.i5d5.salamu.DI.Module;

import dagger.internal.Factory;

import retrofit2.Retrofit;

public final class ApiModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final ApiModule module;

  public ApiModule_ProvideRetrofitFactory(ApiModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Retrofit get() {
    Retrofit provided = module.provideRetrofit();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Retrofit> create(ApiModule module) {
    return new ApiModule_ProvideRetrofitFactory(module);
  }
}
