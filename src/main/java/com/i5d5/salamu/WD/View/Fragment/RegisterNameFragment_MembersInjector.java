/*
 * Fills the injectable fields of a RegisterNameFragment: BaseFragment's injector runs first, then
 * SPUtils, the presenter and ToastUtils are each taken from their provider and assigned. create is
 * the static factory a component calls with the same four providers, in the same order as the
 * constructor.
 */
package com.i5d5.salamu.WD.View.Fragment;

import com.i5d5.salamu.Utils.SPUtils;
import com.i5d5.salamu.Utils.ToastUtils;
import com.i5d5.salamu.WD.Presenter.RegisterNamePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterNameFragment_MembersInjector implements MembersInjector<RegisterNameFragment> {
  private final MembersInjector<BaseFragment> baseInjector;
  private final Provider<SPUtils> spUtilsProvider;
  private final Provider<RegisterNamePresenter> presenterProvider;
  private final Provider<ToastUtils> toastUtilsProvider;

  public RegisterNameFragment_MembersInjector(MembersInjector<BaseFragment> baseInjector,
      Provider<SPUtils> spUtilsProvider,
      Provider<RegisterNamePresenter> presenterProvider,
      Provider<ToastUtils> toastUtilsProvider) {  
    // These asserts check the providers only when Java assertions are enabled; otherwise a null
    // provider shows up later as a NullPointerException inside injectMembers.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert spUtilsProvider != null;
    this.spUtilsProvider = spUtilsProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert toastUtilsProvider != null;
    this.toastUtilsProvider = toastUtilsProvider;
  }

  @Override
  public void injectMembers(RegisterNameFragment instance) {
    // Rejecting a null target up front means no provider is asked for an instance that could not
    // be stored.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    instance.spUtils = spUtilsProvider.get();
    instance.presenter = presenterProvider.get();
    instance.toastUtils = toastUtilsProvider.get();
  }

  public static MembersInjector<RegisterNameFragment> create(
      MembersInjector<BaseFragment> baseInjector,
      Provider<SPUtils> spUtilsProvider,
      Provider<RegisterNamePresenter> presenterProvider,
      Provider<ToastUtils> toastUtilsProvider) {  
      return new RegisterNameFragment_MembersInjector(
          baseInjector, spUtilsProvider, presenterProvider, toastUtilsProvider);
  }
}
