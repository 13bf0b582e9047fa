/*
 * Injects a RefundListDetailActivity. It first applies the BaseActivity injector, then assigns an
 * SPUtils and a RefundListDetailPresenter from their providers directly into the activity's
 * package-visible fields. create forwards its three arguments to the constructor.
 */
package com.i5d5.salamu.WD.View.Activity;

import com.i5d5.salamu.Utils.SPUtils;
import com.i5d5.salamu.WD.Presenter.RefundListDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RefundListDetailActivity_MembersInjector implements MembersInjector<RefundListDetailActivity> {
  private final MembersInjector<BaseActivity> baseInjector;
  private final Provider<SPUtils> spUtilsProvider;
  private final Provider<RefundListDetailPresenter> presenterProvider;

  public RefundListDetailActivity_MembersInjector(
      MembersInjector<BaseActivity> baseInjector,
      Provider<SPUtils> spUtilsProvider,
      Provider<RefundListDetailPresenter> presenterProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider is stored and
    // fails later, at its get() call.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert spUtilsProvider != null;
    this.spUtilsProvider = spUtilsProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(RefundListDetailActivity instance) {
    // A null activity is rejected before the base injector or any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields are filled first; then spUtils and presenter are taken fresh from their
    // providers on each call.
    baseInjector.injectMembers(instance);
    instance.spUtils = spUtilsProvider.get();
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<RefundListDetailActivity> create(
      MembersInjector<BaseActivity> baseInjector,
      Provider<SPUtils> spUtilsProvider,
      Provider<RefundListDetailPresenter> presenterProvider) {
    return new RefundListDetailActivity_MembersInjector(
        baseInjector, spUtilsProvider, presenterProvider);
  }
}
