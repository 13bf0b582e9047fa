/*
 * Sets the three injected fields of a RefundOrderActivity. After delegating to the BaseActivity
 * injector, it fetches a RefundOrderPrensenter, an SPUtils and a ToastUtils from their providers
 * and writes them into presenter, spUtils and toastUtils. create is a static factory that passes
 * its four arguments through to the constructor. Each injectMembers call asks every provider
 * again, so each provider's binding decides whether two activities share an instance.
 */
package com.i5d5.salamu.WD.View.Activity;

import com.i5d5.salamu.Utils.SPUtils;
import com.i5d5.salamu.Utils.ToastUtils;
import com.i5d5.salamu.WD.Presenter.RefundOrderPrensenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RefundOrderActivity_MembersInjector implements MembersInjector<RefundOrderActivity> {
  private final MembersInjector<BaseActivity> baseInjector;
  private final Provider<RefundOrderPrensenter> presenterProvider;
  private final Provider<SPUtils> spUtilsProvider;
  private final Provider<ToastUtils> toastUtilsProvider;

  public RefundOrderActivity_MembersInjector(
      MembersInjector<BaseActivity> baseInjector,
      Provider<RefundOrderPrensenter> presenterProvider,
      Provider<SPUtils> spUtilsProvider,
      Provider<ToastUtils> toastUtilsProvider) {
    // Assertions are checked only when enabled at run time; otherwise a null argument is kept as
    // it is.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert spUtilsProvider != null;
    this.spUtilsProvider = spUtilsProvider;
    assert toastUtilsProvider != null;
    this.toastUtilsProvider = toastUtilsProvider;
  }

  @Override
  public void injectMembers(RefundOrderActivity instance) {
    // Failing here on null keeps the base injector and the providers from being called for no
    // target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
    instance.spUtils = spUtilsProvider.get();
    instance.toastUtils = toastUtilsProvider.get();
  }

  public static MembersInjector<RefundOrderActivity> create(
      MembersInjector<BaseActivity> baseInjector,
      Provider<RefundOrderPrensenter> presenterProvider,
      Provider<SPUtils> spUtilsProvider,
      Provider<ToastUtils> toastUtilsProvider) {
    return new RefundOrderActivity_MembersInjector(
        baseInjector, presenterProvider, spUtilsProvider, toastUtilsProvider);
  }
}
