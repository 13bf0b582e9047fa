/*
 * Fills the injected fields of a StoreIntroduceActivity. The base-class injector runs first, then
 * the presenter, SPUtils, ClientUtils and ToastUtils are each taken from their own Provider and
 * stored on the instance. The static create factory passes its five arguments straight to the
 * constructor.
 */
package com.i5d5.salamu.WD.View.Activity;

import com.i5d5.salamu.Utils.ClientUtils;
import com.i5d5.salamu.Utils.SPUtils;
import com.i5d5.salamu.Utils.ToastUtils;
import com.i5d5.salamu.WD.Presenter.StoreIntroducePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreIntroduceActivity_MembersInjector implements MembersInjector<StoreIntroduceActivity> {
  private final MembersInjector<BaseActivity> baseInjector;
  private final Provider<StoreIntroducePresenter> presenterProvider;
  private final Provider<SPUtils> spUtilsProvider;
  private final Provider<ClientUtils> clientUtilsProvider;
  private final Provider<ToastUtils> toastUtilsProvider;

  public StoreIntroduceActivity_MembersInjector(
      MembersInjector<BaseActivity> baseInjector,
      Provider<StoreIntroducePresenter> presenterProvider,
      Provider<SPUtils> spUtilsProvider,
      Provider<ClientUtils> clientUtilsProvider,
      Provider<ToastUtils> toastUtilsProvider) {  
    // These asserts only run when the JVM has assertions enabled. Without them a null provider is
    // stored here and the problem only shows up when injectMembers calls get on it.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert spUtilsProvider != null;
    this.spUtilsProvider = spUtilsProvider;
    assert clientUtilsProvider != null;
    this.clientUtilsProvider = clientUtilsProvider;
    assert toastUtilsProvider != null;
    this.toastUtilsProvider = toastUtilsProvider;
  }

  @Override
  public void injectMembers(StoreIntroduceActivity instance) {
    // A null activity is rejected before any provider is asked for a value, so no provider is
    // touched on a bad call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // BaseActivity's members are filled before this class's four fields. Any base-class dependency
    // is therefore already set when the assignments below run.
    baseInjector.injectMembers(instance);
    // Each field gets whatever its Provider returns at the time of this call.
    instance.presenter = presenterProvider.get();
    instance.spUtils = spUtilsProvider.get();
    instance.clientUtils = clientUtilsProvider.get();
    instance.toastUtils = toastUtilsProvider.get();
  }

  public static MembersInjector<StoreIntroduceActivity> create(
      MembersInjector<BaseActivity> baseInjector,
      Provider<StoreIntroducePresenter> presenterProvider,
      Provider<SPUtils> spUtilsProvider,
      Provider<ClientUtils> clientUtilsProvider,
      Provider<ToastUtils> toastUtilsProvider) {  
      return new StoreIntroduceActivity_MembersInjector(
      baseInjector, presenterProvider, spUtilsProvider, clientUtilsProvider, toastUtilsProvider);
  }
}
