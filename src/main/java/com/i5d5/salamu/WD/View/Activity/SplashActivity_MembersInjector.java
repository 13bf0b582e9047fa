/*
 * Dagger members injector for SplashActivity. It holds an injector for the BaseActivity part and
 * one provider per injected field. injectMembers rejects null, runs the parent injector first so
 * inherited fields are set, then assigns the three fields from provider get() calls. Whether get()
 * returns a new or a shared object depends on each provider's binding. create is the static
 * factory that builds it.
 */
package com.i5d5.salamu.WD.View.Activity;

import com.i5d5.salamu.Utils.SPUtils;
import com.i5d5.salamu.Utils.ToastUtils;
import com.i5d5.salamu.WD.Presenter.SplashPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final MembersInjector<BaseActivity> parentInjector;
  private final Provider<ToastUtils> toastUtilsProvider;
  private final Provider<SPUtils> spUtilsProvider;
  private final Provider<SplashPresenter> splashPresenterProvider;

  public SplashActivity_MembersInjector(
      MembersInjector<BaseActivity> parentInjector,
      Provider<ToastUtils> toastUtilsProvider,
      Provider<SPUtils> spUtilsProvider,
      Provider<SplashPresenter> splashPresenterProvider) {
    // These asserts check for null only when Java assertions are enabled; otherwise a null
    // provider is stored and fails later, inside injectMembers.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert toastUtilsProvider != null;
    this.toastUtilsProvider = toastUtilsProvider;
    assert spUtilsProvider != null;
    this.spUtilsProvider = spUtilsProvider;
    assert splashPresenterProvider != null;
    this.splashPresenterProvider = splashPresenterProvider;
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Runs before the subclass fields are assigned, so the BaseActivity fields are set first.
    parentInjector.injectMembers(instance);
    instance.toastUtils = toastUtilsProvider.get();
    instance.spUtils = spUtilsProvider.get();
    instance.splashPresenter = splashPresenterProvider.get();
  }

  public static MembersInjector<SplashActivity> create(
      MembersInjector<BaseActivity> parentInjector,
      Provider<ToastUtils> toastUtilsProvider,
      Provider<SPUtils> spUtilsProvider,
      Provider<SplashPresenter> splashPresenterProvider) {
    return new SplashActivity_MembersInjector(
      parentInjector, toastUtilsProvider, spUtilsProvider, splashPresenterProvider);
  }
}
