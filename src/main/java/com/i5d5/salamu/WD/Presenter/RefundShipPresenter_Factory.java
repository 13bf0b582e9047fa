/*
 * Produces a new RefundShipPresenter on each get(). The OrderApi from its provider goes to the
 * constructor, then the members injector fills injected fields. create is the static entry point
 * that wires both dependencies.
 */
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
  
  public RefundShipPresenter_Factory(MembersInjector<RefundShipPresenter> membersInjector, Provider<OrderApi> orderApiProvider)
  {
    // Null checks are asserts, so they apply only with assertions enabled.
    assert (membersInjector != null);
    this.membersInjector = membersInjector;
    assert (orderApiProvider != null);
    this.orderApiProvider = orderApiProvider;
  }
  
  public static Factory<RefundShipPresenter> create(MembersInjector<RefundShipPresenter> membersInjector, Provider<OrderApi> orderApiProvider)
  {
    return new RefundShipPresenter_Factory(membersInjector, orderApiProvider);
  }
  
  @Override
  public RefundShipPresenter get()
  {
    return createPresenter();
  }
  
  public RefundShipPresenter createPresenter()
  {
    RefundShipPresenter presenter = new RefundShipPresenter(this.orderApiProvider.get());
    // Field injection follows construction, so injected fields are not available in the
    // constructor.
    this.membersInjector.injectMembers(presenter);
    return presenter;
  }
}
