/*
 * Each get() calls AppModule.provideClient, which builds a new ClientUtils around the stored
 * Application. Two get() calls on this factory therefore give two separate objects. A null result
 * is rejected with a NullPointerException.
 */
package com.i5d5.salamu.DI.Module;

import com.i5d5.salamu.Utils.ClientUtils;

import dagger.internal.Factory;

public final class AppModule_ProvideClientFactory implements Factory<ClientUtils> {
  private final AppModule module;

  public AppModule_ProvideClientFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ClientUtils get() {
    ClientUtils provided = module.provideClient();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ClientUtils> create(AppModule module) {
    return new AppModule_ProvideClientFactory(module);
  }
}
