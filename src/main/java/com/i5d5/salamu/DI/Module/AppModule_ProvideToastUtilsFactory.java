/*
 * Delegates each get() to AppModule.provideToastUtils, which constructs a new ToastUtils around
 * the Application. This factory on its own therefore returns a distinct object per call, and a
 * null result throws a NullPointerException.
 */
package com.i5d5.salamu.DI.Module;

import com.i5d5.salamu.Utils.ToastUtils;

import dagger.internal.Factory;

public final class AppModule_ProvideToastUtilsFactory implements Factory<ToastUtils> {
  private final AppModule module;

  public AppModule_ProvideToastUtilsFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ToastUtils get() {
    ToastUtils provided = module.provideToastUtils();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ToastUtils> create(AppModule module) {
    return new AppModule_ProvideToastUtilsFactory(module);
  }
}
