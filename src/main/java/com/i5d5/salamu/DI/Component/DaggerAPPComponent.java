/*
 * Implements APPComponent by wiring AppModule factories into providers once, at construction, and
 * answering each accessor from its provider. Callers get a Builder from builder(), must pass a
 * non-null AppModule, then call build(), which runs initialize. Context, ToastUtils and
 * ClientUtils are wrapped in ScopedProvider, so each is created once per component instance, while
 * Application and SPUtils are produced anew on every request.
 */
package com.i5d5.salamu.DI.Component;

import android.app.Application;
import android.content.Context;

import com.i5d5.salamu.DI.Module.AppModule;
import com.i5d5.salamu.DI.Module.AppModule_ProvideApplicationFactory;
import com.i5d5.salamu.DI.Module.AppModule_ProvideClientFactory;
import com.i5d5.salamu.DI.Module.AppModule_ProvideContextFactory;
import com.i5d5.salamu.DI.Module.AppModule_ProvideToastUtilsFactory;
import com.i5d5.salamu.Utils.ClientUtils;
import com.i5d5.salamu.Utils.SPUtils;
import com.i5d5.salamu.Utils.SPUtils_Factory;
import com.i5d5.salamu.Utils.ToastUtils;

import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerAPPComponent implements APPComponent {
  private Provider<Context> contextProvider;

  private Provider<Application> applicationProvider;

  private Provider<SPUtils> spUtilsProvider;

  private Provider<ToastUtils> toastUtilsProvider;

  private Provider<ClientUtils> clientUtilsProvider;

  private DaggerAPPComponent(Builder builder) {
    // The assert runs only when JVM assertions are enabled; this private constructor is reached
    // only from Builder.build, which passes itself.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The context provider is created before spUtilsProvider because SPUtils_Factory takes it;
    // reversing the order would hand the factory a null provider.
    this.contextProvider =
        ScopedProvider.create(AppModule_ProvideContextFactory.create(builder.appModule));

    this.applicationProvider = AppModule_ProvideApplicationFactory.create(builder.appModule);

    this.spUtilsProvider = SPUtils_Factory.create(contextProvider);

    this.toastUtilsProvider =
        ScopedProvider.create(AppModule_ProvideToastUtilsFactory.create(builder.appModule));

    this.clientUtilsProvider =
        ScopedProvider.create(AppModule_ProvideClientFactory.create(builder.appModule));
  }

  @Override
  public Context applicationContext() {
    return contextProvider.get();
  }

  @Override
  public Application application() {
    return applicationProvider.get();
  }

  @Override
  public SPUtils spUtils() {
    return spUtilsProvider.get();
  }

  @Override
  public ToastUtils toastUtils() {
    return toastUtilsProvider.get();
  }

  @Override
  public ClientUtils clientUtils() {
    return clientUtilsProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {}

    public APPComponent build() {
      // No AppModule is created by default, so build() fails fast with IllegalStateException when
      // appModule(...) was never called.
      if (appModule == null) {
        throw new IllegalStateException("appModule must be set");
      }
      return new DaggerAPPComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // Null is rejected when it is set, so build() sees a missing module only if this setter was
      // skipped; calling it twice keeps the last module.
      if (appModule == null) {
        throw new NullPointerException("appModule");
      }
      this.appModule = appModule;
      return this;
    }
  }
}
