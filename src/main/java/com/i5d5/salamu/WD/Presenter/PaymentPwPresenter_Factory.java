/*
 * Creates PaymentPwPresenter objects for injection: get() takes the Context and UserSetApi from
 * their providers, builds a new presenter, and then lets the members injector fill any injected
 * fields. Each call yields a new instance.
 */
package com.i5d5.salamu.WD.Presenter;

import android.content.Context;

import com.i5d5.salamu.WD.Model.Api.UserSetApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class PaymentPwPresenter_Factory implements Factory<PaymentPwPresenter> {
  private final MembersInjector<PaymentPwPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<UserSetApi> userSetApiProvider;

  @Override
  public PaymentPwPresenter get() {
    return createPresenter();
  }

  public PaymentPwPresenter_Factory(
      MembersInjector<PaymentPwPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<UserSetApi> userSetApiProvider) {
    // The null checks are Java assert statements, so they are skipped unless assertions are
    // enabled; in that case a null provider surfaces only when get() runs.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert userSetApiProvider != null;
    this.userSetApiProvider = userSetApiProvider;
  }

  public PaymentPwPresenter createPresenter() {
    // The providers are queried again on every call, so the presenter receives whatever Context
    // and UserSetApi they return at that moment.
    PaymentPwPresenter instance =
        new PaymentPwPresenter(contextProvider.get(), userSetApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static shortcut for the constructor with the same arguments.
   */
  public static Factory<PaymentPwPresenter> create(
      MembersInjector<PaymentPwPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<UserSetApi> userSetApiProvider) {
    return new PaymentPwPresenter_Factory(membersInjector, contextProvider, userSetApiProvider);
  }
}
