/*
 * Supplies RefundOrderPrensenter instances. Each get() pulls a Context and an OrderApi from their
 * providers and constructs the presenter with them. It then runs the members injector on the
 * result. Nothing is cached, so every call returns a new presenter.
 */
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
  
  public RefundOrderPrensenter_Factory(MembersInjector<RefundOrderPrensenter> membersInjector, Provider<Context> contextProvider, Provider<OrderApi> orderApiProvider)
  {
    // Null checks use assert, so they are enforced only when the runtime has assertions turned on.
    assert (membersInjector != null);
    this.membersInjector = membersInjector;
    assert (contextProvider != null);
    this.contextProvider = contextProvider;
    assert (orderApiProvider != null);
    this.orderApiProvider = orderApiProvider;
  }
  
  public static Factory<RefundOrderPrensenter> create(MembersInjector<RefundOrderPrensenter> membersInjector, Provider<Context> contextProvider, Provider<OrderApi> orderApiProvider)
  {
    return new RefundOrderPrensenter_Factory(membersInjector, contextProvider, orderApiProvider);
  }
  
  @Override
  public RefundOrderPrensenter get()
  {
    return createPresenter();
  }
  
  public RefundOrderPrensenter createPresenter()
  {
    // The context comes first to match the constructor's (Context, OrderApi) parameter order.
    RefundOrderPrensenter presenter = new RefundOrderPrensenter(this.contextProvider.get(), this.orderApiProvider.get());
    // Injected fields are set only after the constructor returns.
    this.membersInjector.injectMembers(presenter);
    return presenter;
  }
}
