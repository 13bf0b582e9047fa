package com.i5d5.salamu.WD.Presenter;

import android.content.Context;

import com.i5d5.salamu.WD.Model.Api.OrderApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefundOrderPrensenter_Factory
  implements Factory<RefundOrderPrensenter>
{
  private final MembersInjector<RefundOrderPrensenter> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<OrderApi> orderApiProvider;
  
  public RefundOrderPrensenter_Factory(MembersInjector<RefundOrderPrensenter> paramMembersInjector, Provider<Context> paramProvider, Provider<OrderApi> paramProvider1)
  {
    assert (paramMembersInjector != null);
    this.membersInjector = paramMembersInjector;
    assert (paramProvider != null);
    this.contextProvider = paramProvider;
    assert (paramProvider1 != null);
    this.orderApiProvider = paramProvider1;
  }
  
  public static Factory<RefundOrderPrensenter> create(MembersInjector<RefundOrderPrensenter> paramMembersInjector, Provider<Context> paramProvider, Provider<OrderApi> paramProvider1)
  {
    return new RefundOrderPrensenter_Factory(paramMembersInjector, paramProvider, paramProvider1);
  }
  
  @Override
  public RefundOrderPrensenter get()
  {
    return createPresenter();
  }
  
  public RefundOrderPrensenter createPresenter()
  {
    RefundOrderPrensenter presenter = new RefundOrderPrensenter(this.contextProvider.get(), this.orderApiProvider.get());
    this.membersInjector.injectMembers(presenter);
    return presenter;
  }
}
