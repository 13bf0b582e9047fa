/*
 * Dagger factory creating a VerifyPhonePresenter on each get() call. It takes the context and the
 * UserSetApi from their providers in constructor order, builds the presenter, and then runs
 * members injection on it. create is the static entry point that bundles all three dependencies
 * for the component.
 */
package com.i5d5.salamu.WD.Presenter;

import android.content.Context;

import com.i5d5.salamu.WD.Model.Api.UserSetApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final  class VerifyPhonePresenter_Factory implements Factory<VerifyPhonePresenter> {
  private final MembersInjector<VerifyPhonePresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<UserSetApi> userSetApiProvider;

  public VerifyPhonePresenter_Factory(
      MembersInjector<VerifyPhonePresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<UserSetApi> userSetApiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert userSetApiProvider != null;
    this.userSetApiProvider = userSetApiProvider;
  }

  @Override
  public VerifyPhonePresenter get() {
    VerifyPhonePresenter instance =
        new VerifyPhonePresenter(
            contextProvider.get(), userSetApiProvider.get());
    // Members injection follows construction, so the constructor sees only the context and the
    // UserSetApi.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<VerifyPhonePresenter> create(
      MembersInjector<VerifyPhonePresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<UserSetApi> userSetApiProvider) {
    return new VerifyPhonePresenter_Factory(membersInjector, contextProvider, userSetApiProvider);
  }
}
