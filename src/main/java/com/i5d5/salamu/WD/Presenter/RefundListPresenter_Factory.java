package com.i5d5.salamu.WD.Presenter;

import com.i5d5.salamu.WD.Model.Api.OrderApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefundListPresenter_Factory
  implements Factory<RefundListPresenter>
{
  private final MembersInjector<RefundListPresenter> membersInjector;
  private final Provider<OrderApi> orderApiProvider;
  
  public RefundListPresenter_Factory(MembersInjector<RefundListPresenter> paramMembersInjector, Provider<OrderApi> paramProvider)
  {
    assert (paramMembersInjector != null);
    this.membersInjector = paramMembersInjector;
    assert (paramProvider != null);
    this.orderApiProvider = paramProvider;
  }
  
  public static Factory<RefundListPresenter> create(MembersInjector<RefundListPresenter> paramMembersInjector, Provider<OrderApi> paramProvider)
  {
    return new RefundListPresenter_Factory(paramMembersInjector, paramProvider);
  }
  
  @Override
  public RefundListPresenter get()
  {
    return createPresenter();
  }
  
  public RefundListPresenter createPresenter()
  {
    RefundListPresenter presenter = new RefundListPresenter(this.orderApiProvider.get());
    this.membersInjector.injectMembers(presenter);
    return presenter;
  }
}
