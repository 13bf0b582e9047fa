/*
 * Fills RegisterPhoneFragment's injected fields. The constructor stores the base-class injector
 * and two providers. injectMembers runs the base injection first, then assigns presenter and
 * toastUtils from their providers. create is a static factory taking the same three arguments.
 */
package com.i5d5.salamu.WD.View.Fragment;

import com.i5d5.salamu.Utils.ToastUtils;
import com.i5d5.salamu.WD.Presenter.RegisterPhonePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterPhoneFragment_MembersInjector implements MembersInjector<RegisterPhoneFragment> {
  private final MembersInjector<BaseFragment> baseInjector;
  private final Provider<RegisterPhonePresenter> presenterProvider;
  private final Provider<ToastUtils> toastUtilsProvider;

  public RegisterPhoneFragment_MembersInjector(
      MembersInjector<BaseFragment> baseInjector,
      Provider<RegisterPhonePresenter> presenterProvider,
      Provider<ToastUtils> toastUtilsProvider) {  
    // These asserts check only when assertions are enabled; otherwise a null argument is stored
    // without error.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert toastUtilsProvider != null;
    this.toastUtilsProvider = toastUtilsProvider;
  }

  @Override
  public void injectMembers(RegisterPhoneFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // BaseFragment's fields are injected before this class's own two fields.
    baseInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
    instance.toastUtils = toastUtilsProvider.get();
  }

  public static MembersInjector<RegisterPhoneFragment> create(
      MembersInjector<BaseFragment> baseInjector,
      Provider<RegisterPhonePresenter> presenterProvider,
      Provider<ToastUtils> toastUtilsProvider) {  
      return new RegisterPhoneFragment_MembersInjector(
      baseInjector, presenterProvider, toastUtilsProvider);
  }
}
