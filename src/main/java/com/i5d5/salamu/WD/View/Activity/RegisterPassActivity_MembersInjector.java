/*
 * Fills the @Inject field of RegisterPassActivity: BaseActivity's members first through
 * parentInjector, then presenter from a Provider of RegisterPhonePresenter.
 */
package com.i5d5.salamu.WD.View.Activity;

import com.i5d5.salamu.WD.Presenter.RegisterPhonePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterPassActivity_MembersInjector implements MembersInjector<RegisterPassActivity> {
  private final MembersInjector<BaseActivity> parentInjector;
  private final Provider<RegisterPhonePresenter> presenterProvider;

  public RegisterPassActivity_MembersInjector(
      MembersInjector<BaseActivity> parentInjector,
      Provider<RegisterPhonePresenter> presenterProvider) {
    // Checked only when assertions are enabled.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(RegisterPassActivity instance) {
    // A null instance is rejected with NullPointerException before any injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    parentInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static factory that just calls the constructor.
   */
  public static MembersInjector<RegisterPassActivity> create(
      MembersInjector<BaseActivity> parentInjector,
      Provider<RegisterPhonePresenter> presenterProvider) {
    return new RegisterPassActivity_MembersInjector(parentInjector, presenterProvider);
  }
}
