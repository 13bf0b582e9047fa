package com.i5d5.salamu.WD.Presenter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefundPresenter_Factory
  implements Factory<RefundPresenter>
{
  private final MembersInjector<RefundPresenter> membersInjector;
  private final Provider<Context> contextProvider;
  
  public RefundPresenter_Factory(MembersInjector<RefundPresenter> paramMembersInjector, Provider<Context> paramProvider)
  {
    assert (paramMembersInjector != null);
    this.membersInjector = paramMembersInjector;
    assert (paramProvider != null);
    this.contextProvider = paramProvider;
  }
  
  public static Factory<RefundPresenter> create(MembersInjector<RefundPresenter> paramMembersInjector, Provider<Context> paramProvider)
  {
    return new RefundPresenter_Factory(paramMembersInjector, paramProvider);
  }
  
  @Override
  public RefundPresenter get()
  {
    return createPresenter();
  }
  
  public RefundPresenter createPresenter()
  {
    RefundPresenter presenter = new RefundPresenter(this.contextProvider.get());
    this.membersInjector.injectMembers(presenter);
    return presenter;
  }
}
