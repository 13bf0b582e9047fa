/*
 * Builds RegisterNamePresenter instances. Each get() pulls a RegisterNameApi from its provider,
 * constructs the presenter, then applies the members injector. No instance is kept, so each call
 * returns a different presenter.
 */
package com.i5d5.salamu.WD.Presenter;

import com.i5d5.salamu.WD.Model.Api.RegisterNameApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterNamePresenter_Factory
  implements Factory<RegisterNamePresenter>
{
  private final MembersInjector<RegisterNamePresenter> membersInjector;
  private final Provider<RegisterNameApi> registerNameApiProvider;
  
  public RegisterNamePresenter_Factory(MembersInjector<RegisterNamePresenter> membersInjector, Provider<RegisterNameApi> registerNameApiProvider)
  {
    // These are assert checks, active only when the runtime enables assertions.
    assert (membersInjector != null);
    this.membersInjector = membersInjector;
    assert (registerNameApiProvider != null);
    this.registerNameApiProvider = registerNameApiProvider;
  }
  
  public static Factory<RegisterNamePresenter> create(MembersInjector<RegisterNamePresenter> membersInjector, Provider<RegisterNameApi> registerNameApiProvider)
  {
    return new RegisterNamePresenter_Factory(membersInjector, registerNameApiProvider);
  }
  
  @Override
  public RegisterNamePresenter get()
  {
    return createPresenter();
  }
  
  public RegisterNamePresenter createPresenter()
  {
    RegisterNamePresenter presenter = new RegisterNamePresenter(this.registerNameApiProvider.get());
    // Members are injected after the constructor has run, so injected fields are unset during
    // construction.
    this.membersInjector.injectMembers(presenter);
    return presenter;
  }
}
