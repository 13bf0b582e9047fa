/*
 * Builds UserSetApi on request: each get() obtains a Retrofit from the provider, passes it through
 * UserSetModule.provideUserSetApi and returns the new proxy.
 */
package com.i5d5.salamu.DI.Module;

import com.i5d5.salamu.WD.Model.Api.UserSetApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UserSetModule_ProvideUserSetApiFactory implements Factory<UserSetApi> {
  private final UserSetModule module;
  private final Provider<Retrofit> retrofitProvider;

  public UserSetModule_ProvideUserSetApiFactory(UserSetModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserSetApi get() {
    // Both dependencies are resolved here at call time, so this factory holds only references and
    // no cached API.
    UserSetApi provided = module.provideUserSetApi(retrofitProvider.get());
    // A null result ends in a NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<UserSetApi> create(UserSetModule module, Provider<Retrofit> retrofitProvider) {
    return new UserSetModule_ProvideUserSetApiFactory(module, retrofitProvider);
  }
}
