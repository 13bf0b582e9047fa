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
  
  public RegisterPhonePresenter_Factory(MembersInjector<RegisterPhonePresenter> paramMembersInjector, Provider<Context> paramProvider, Provider<RegisterNameApi> paramProvider1)
  {
    assert (paramMembersInjector != null);
    this.membersInjector = paramMembersInjector;
    assert (paramProvider != null);
    this.contextProvider = paramProvider;
    assert (paramProvider1 != null);
    this.registerNameApiProvider = paramProvider1;
  }
  
  public static Factory<RegisterPhonePresenter> create(MembersInjector<RegisterPhonePresenter> paramMembersInjector, Provider<Context> paramProvider, Provider<RegisterNameApi> paramProvider1)
  {
    return new RegisterPhonePresenter_Factory(paramMembersInjector, paramProvider, paramProvider1);
  }
  
  @Override
  public RegisterPhonePresenter get()
  {
    return createPresenter();
  }
  
  public RegisterPhonePresenter createPresenter()
  {
    RegisterPhonePresenter presenter = new RegisterPhonePresenter(this.contextProvider.get(), this.registerNameApiProvider.get());
    this.membersInjector.injectMembers(presenter);
    return presenter;
  }
}
