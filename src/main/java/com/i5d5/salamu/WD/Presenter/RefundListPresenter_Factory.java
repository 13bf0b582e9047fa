/*
 * Builds RefundListPresenter instances for dependency injection. Each get() takes an OrderApi from
 * its provider and passes it to the constructor. It then lets the members injector fill any
 * injected fields before returning the new presenter.
 */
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
  
  public RefundListPresenter_Factory(MembersInjector<RefundListPresenter> membersInjector, Provider<OrderApi> orderApiProvider)
  {
    // These checks are Java asserts, so they run only when assertions are enabled; otherwise a
    // null provider is stored and only fails later, inside createPresenter.
    assert (membersInjector != null);
    this.membersInjector = membersInjector;
    assert (orderApiProvider != null);
    this.orderApiProvider = orderApiProvider;
  }
  
  public static Factory<RefundListPresenter> create(MembersInjector<RefundListPresenter> membersInjector, Provider<OrderApi> orderApiProvider)
  {
    return new RefundListPresenter_Factory(membersInjector, orderApiProvider);
  }
  
  @Override
  public RefundListPresenter get()
  {
    return createPresenter();
  }
  
  public RefundListPresenter createPresenter()
  {
    RefundListPresenter presenter = new RefundListPresenter(this.orderApiProvider.get());
    // Field injection happens after construction, so injected fields are not yet set while the
    // constructor runs.
    this.membersInjector.injectMembers(presenter);
    return presenter;
  }
}
