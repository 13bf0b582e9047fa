/*
 * Fills StoreHomeFragment's spUtils, toastUtils and presenter fields from Dagger providers after
 * running the BaseFragment injector; the constructor, or the static create factory, takes one
 * provider per field.
 */
package com.i5d5.salamu.WD.View.Fragment;

import com.i5d5.salamu.Utils.SPUtils;
import com.i5d5.salamu.Utils.ToastUtils;
import com.i5d5.salamu.WD.Presenter.StoreHomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreHomeFragment_MembersInjector implements MembersInjector<StoreHomeFragment> {
  private final MembersInjector<BaseFragment> baseInjector;
  private final Provider<SPUtils> spUtilsProvider;
  private final Provider<ToastUtils> toastUtilsProvider;
  private final Provider<StoreHomePresenter> presenterProvider;

  public StoreHomeFragment_MembersInjector(
      MembersInjector<BaseFragment> baseInjector,
      Provider<SPUtils> spUtilsProvider,
      Provider<ToastUtils> toastUtilsProvider,
      Provider<StoreHomePresenter> presenterProvider) {  
    // These checks run only when Java assertions are enabled.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert spUtilsProvider != null;
    this.spUtilsProvider = spUtilsProvider;
    assert toastUtilsProvider != null;
    this.toastUtilsProvider = toastUtilsProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(StoreHomeFragment instance) {
    // A null fragment is rejected before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base members come first, then the three own fields, each from its provider's get.
    baseInjector.injectMembers(instance);
    instance.spUtils = spUtilsProvider.get();
    instance.toastUtils = toastUtilsProvider.get();
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<StoreHomeFragment> create(
      MembersInjector<BaseFragment> baseInjector,
      Provider<SPUtils> spUtilsProvider,
      Provider<ToastUtils> toastUtilsProvider,
      Provider<StoreHomePresenter> presenterProvider) {  
      return new StoreHomeFragment_MembersInjector(
          baseInjector,
          spUtilsProvider,
          toastUtilsProvider,
          presenterProvider);
  }
}
