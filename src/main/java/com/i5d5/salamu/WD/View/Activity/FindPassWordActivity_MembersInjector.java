/*
 * Fills FindPassWordActivity's injected fields as a dagger MembersInjector. The BaseActivity
 * members are injected first through the parent injector, then presenter and toastUtils are taken
 * from their providers. The constructor asserts that each provider is non-null, and injectMembers
 * throws NullPointerException for a null activity.
 */
package com.i5d5.salamu.WD.View.Activity;

import com.i5d5.salamu.Utils.ToastUtils;
import com.i5d5.salamu.WD.Presenter.FindPassPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindPassWordActivity_MembersInjector implements MembersInjector<FindPassWordActivity> {
  private final MembersInjector<BaseActivity> parentInjector;
  private final Provider<FindPassPresenter> presenterProvider;
  private final Provider<ToastUtils> toastUtilsProvider;

  public FindPassWordActivity_MembersInjector(
      MembersInjector<BaseActivity> parentInjector,
      Provider<FindPassPresenter> presenterProvider,
      Provider<ToastUtils> toastUtilsProvider) {
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert toastUtilsProvider != null;
    this.toastUtilsProvider = toastUtilsProvider;
  }

  @Override
  public void injectMembers(FindPassWordActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The parent's members are injected first, so BaseActivity's fields are set before this
    // class's own.
    parentInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
    instance.toastUtils = toastUtilsProvider.get();
  }

  /**
   * A static factory that does the same as the constructor, including the non-null assertions.
   */
  public static MembersInjector<FindPassWordActivity> create(
      MembersInjector<BaseActivity> parentInjector,
      Provider<FindPassPresenter> presenterProvider,
      Provider<ToastUtils> toastUtilsProvider) {
    return new FindPassWordActivity_MembersInjector(parentInjector, presenterProvider, toastUtilsProvider);
  }
}
