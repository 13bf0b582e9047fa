/*
 * Fills the injectable fields of a RefundActivity. It first runs the injector supplied for
 * BaseActivity, then takes a presenter, a ToastUtils and an SPUtils from their providers and
 * assigns each directly to the matching activity field. Instances come from the static create
 * method, which passes its four arguments straight to the constructor.
 */
package com.i5d5.salamu.WD.View.Activity;

import com.i5d5.salamu.Utils.SPUtils;
import com.i5d5.salamu.Utils.ToastUtils;
import com.i5d5.salamu.WD.Presenter.RefundPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RefundActivity_MembersInjector implements MembersInjector<RefundActivity> {
  private final MembersInjector<BaseActivity> baseInjector;
  private final Provider<RefundPresenter> presenterProvider;
  private final Provider<ToastUtils> toastUtilsProvider;
  private final Provider<SPUtils> spUtilsProvider;

  public RefundActivity_MembersInjector(
      MembersInjector<BaseActivity> baseInjector,
      Provider<RefundPresenter> presenterProvider,
      Provider<ToastUtils> toastUtilsProvider,
      Provider<SPUtils> spUtilsProvider) {
    // Assertions are checked only when they are enabled at run time; without that, a null argument
    // is stored as it is.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert toastUtilsProvider != null;
    this.toastUtilsProvider = toastUtilsProvider;
    assert spUtilsProvider != null;
    this.spUtilsProvider = spUtilsProvider;
  }

  @Override
  public void injectMembers(RefundActivity instance) {
    // Rejecting null here gives a clear message before anything is handed to the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base injector runs first so that fields declared on BaseActivity are set before this
    // subclass's own fields. Each get() asks its provider for an instance, and the provider's
    // binding decides whether that instance is new or shared.
    baseInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
    instance.toastUtils = toastUtilsProvider.get();
    instance.spUtils = spUtilsProvider.get();
  }

  public static MembersInjector<RefundActivity> create(
      MembersInjector<BaseActivity> baseInjector,
      Provider<RefundPresenter> presenterProvider,
      Provider<ToastUtils> toastUtilsProvider,
      Provider<SPUtils> spUtilsProvider) {
    return new RefundActivity_MembersInjector(
        baseInjector, presenterProvider, toastUtilsProvider, spUtilsProvider);
  }
}
