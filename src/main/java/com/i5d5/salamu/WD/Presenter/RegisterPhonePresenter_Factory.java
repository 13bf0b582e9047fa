/*
 * Creates RegisterPhonePresenter objects for injection. Each get() takes a Context and a
 * RegisterNameApi from their providers and passes them to the constructor in that order. It then
 * runs the members injector on the new presenter. Nothing is cached between calls.
 */
package com.i5d5.salamu.WD.Presenter;

import android.content.Context;

import com.i5d5.salamu.WD.Model.Api.RegisterNameApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterPhonePresenter_Factory
  implements Factory<RegisterPhonePresenter>
{
  private final MembersInjector<RegisterPhonePresenter> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<RegisterNameApi> registerNameApiProvider;
  
  public RegisterPhonePresenter_Factory(MembersInjector<RegisterPhonePresenter> membersInjector, Provider<Context> contextProvider, Provider<RegisterNameApi> registerNameApiProvider)
  {
    // The null checks are asserts, so they are skipped unless assertions are enabled.
    assert (membersInjector != null);
    this.membersInjector = membersInjector;
    assert (contextProvider != null);
    this.contextProvider = contextProvider;
    assert (registerNameApiProvider != null);
    this.registerNameApiProvider = registerNameApiProvider;
  }
  
  public static Factory<RegisterPhonePresenter> create(MembersInjector<RegisterPhonePresenter> membersInjector, Provider<Context> contextProvider, Provider<RegisterNameApi> registerNameApiProvider)
  {
    return new RegisterPhonePresenter_Factory(membersInjector, contextProvider, registerNameApiProvider);
  }
  
  @Override
  public RegisterPhonePresenter get()
  {
    return createPresenter();
  }
  
  public RegisterPhonePresenter createPresenter()
  {
    // The argument order matches the constructor's (Context, RegisterNameApi) parameters.
    RegisterPhonePresenter presenter = new RegisterPhonePresenter(this.contextProvider.get(), this.registerNameApiProvider.get());
    // Field injection comes after construction, so injected fields are not usable inside the
    // constructor.
    this.membersInjector.injectMembers(presenter);
    return presenter;
  }
}
