/*
 * Fills the three @Inject fields of UserSettingActivity, which are spUtils, toastUtils and
 * presenter, each from its own Provider, after BaseActivity's members have been injected through
 * parentInjector.
 */
package com.i5d5.salamu.WD.View.Activity;

import com.i5d5.salamu.Utils.SPUtils;
import com.i5d5.salamu.Utils.ToastUtils;
import com.i5d5.salamu.WD.Presenter.UserSetPrenster;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserSettingActivity_MembersInjector implements MembersInjector<UserSettingActivity> {
  private final MembersInjector<BaseActivity> parentInjector;
  private final Provider<SPUtils> spUtilsProvider;
  private final Provider<ToastUtils> toastUtilsProvider;
  private final Provider<UserSetPrenster> presenterProvider;

  public UserSettingActivity_MembersInjector(
      MembersInjector<BaseActivity> parentInjector,
      Provider<SPUtils> spUtilsProvider,
      Provider<ToastUtils> toastUtilsProvider,
      Provider<UserSetPrenster> presenterProvider) {
    // These null checks only run when assertions are enabled.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert spUtilsProvider != null;
    this.spUtilsProvider = spUtilsProvider;
    assert toastUtilsProvider != null;
    this.toastUtilsProvider = toastUtilsProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(UserSettingActivity instance) {
    // Rejects a null instance before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Parent injection runs first; the three fields then follow in the order spUtils, toastUtils,
    // presenter.
    parentInjector.injectMembers(instance);
    instance.spUtils = spUtilsProvider.get();
    instance.toastUtils = toastUtilsProvider.get();
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static factory taking its arguments in the same order as the constructor.
   */
  public static MembersInjector<UserSettingActivity> create(
      MembersInjector<BaseActivity> parentInjector,
      Provider<SPUtils> spUtilsProvider,
      Provider<ToastUtils> toastUtilsProvider,
      Provider<UserSetPrenster> presenterProvider) {
    return new UserSettingActivity_MembersInjector(
      parentInjector, spUtilsProvider, toastUtilsProvider, presenterProvider);
  }
}
