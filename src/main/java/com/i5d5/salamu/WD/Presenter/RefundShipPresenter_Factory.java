package com.i5d5.salamu.WD.Presenter;

import com.i5d5.salamu.WD.Model.Api.OrderApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefundShipPresenter_Factory
  implements Factory<RefundShipPresenter>
{
  private final MembersInjector<RefundShipPresenter> membersInjector;
  private final Provider<OrderApi> orderApiProvider;
  
  public RefundShipPresenter_Factory(MembersInjector<RefundShipPresenter> paramMembersInjector, Provider<OrderApi> paramProvider)
  {
    assert (paramMembersInjector != null);
    this.membersInjector = paramMembersInjector;
    assert (paramProvider != null);
    this.orderApiProvider = paramProvider;
  }
  
  public static Factory<RefundShipPresenter> create(MembersInjector<RefundShipPresenter> paramMembersInjector, Provider<OrderApi> paramProvider)
  {
    return new RefundShipPresenter_Factory(paramMembersInjector, paramProvider);
  }
  
  @Override
  public RefundShipPresenter get()
  {
    return createPresenter();
  }
  
  public RefundShipPresenter createPresenter()
  {
    RefundShipPresenter presenter = new RefundShipPresenter(this.orderApiProvider.get());
    this.membersInjector.injectMembers(presenter);
    return presenter;
  }
}
