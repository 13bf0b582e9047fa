/*
 * Bridges MainApiModule.provideClassApi to the Factory interface: get() resolves a Retrofit from
 * retrofitProvider, builds ClassApi through the module and returns it without caching. Both
 * constructor arguments are checked only by asserts, which do nothing unless assertions are
 * enabled.
 */
package com.i5d5.salamu.DI.Module;

import com.i5d5.salamu.WD.Model.Api.ClassApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MainApiModule_ProvideClassApiFactory implements Factory<ClassApi> {
  private final MainApiModule module;
  private final Provider<Retrofit> retrofitProvider;

  public MainApiModule_ProvideClassApiFactory(MainApiModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ClassApi get() {
    ClassApi provided = module.provideClassApi(retrofitProvider.get());
    // A null result is refused with a NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ClassApi> create(MainApiModule module, Provider<Retrofit> retrofitProvider) {
    return new MainApiModule_ProvideClassApiFactory(module, retrofitProvider);
  }
}
