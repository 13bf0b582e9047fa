/*
 * Sets the injected fields of a RefundShipActivity for Dagger. The constructor stores one
 * MembersInjector for the BaseActivity part and three Providers. injectMembers runs the base
 * injector first, then sets presenter, spUtils and toastUtils from a get() call on each provider.
 * create only forwards its arguments to the constructor.
 */
package com.i5d5.salamu.WD.View.Activity;

import com.i5d5.salamu.Utils.SPUtils;
import com.i5d5.salamu.Utils.ToastUtils;
import com.i5d5.salamu.WD.Presenter.RefundShipPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RefundShipActivity_MembersInjector implements MembersInjector<RefundShipActivity> {
  private final MembersInjector<BaseActivity> activityInjector;
  private final Provider<RefundShipPresenter> presenterProvider;
  private final Provider<SPUtils> spUtilsProvider;
  private final Provider<ToastUtils> toastUtilsProvider;

  public RefundShipActivity_MembersInjector(MembersInjector<BaseActivity> activityInjector, Provider<RefundShipPresenter> presenterProvider, Provider<SPUtils> spUtilsProvider, Provider<ToastUtils> toastUtilsProvider) {  
    // These asserts check only when Java assertions are enabled. Otherwise a null provider is
    // stored and fails later, inside injectMembers.
    assert activityInjector != null;
    this.activityInjector = activityInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert spUtilsProvider != null;
    this.spUtilsProvider = spUtilsProvider;
    assert toastUtilsProvider != null;
    this.toastUtilsProvider = toastUtilsProvider;
  }

  @Override
  public void injectMembers(RefundShipActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base members are injected before this class's own three fields.
    activityInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
    instance.spUtils = spUtilsProvider.get();
    instance.toastUtils = toastUtilsProvider.get();
  }

  public static MembersInjector<RefundShipActivity> create(MembersInjector<BaseActivity> activityInjector, Provider<RefundShipPresenter> presenterProvider, Provider<SPUtils> spUtilsProvider, Provider<ToastUtils> toastUtilsProvider) {  
      return new RefundShipActivity_MembersInjector(activityInjector, presenterProvider, spUtilsProvider, toastUtilsProvider);
  }
}
