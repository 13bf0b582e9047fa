/*
 * Creates OrderPresenter objects for injection: get() builds a new presenter from the current
 * Context and OrderApi provider values, then runs the members injector on it. Each get() call
 * therefore returns a separate instance.
 */
package com.i5d5.salamu.WD.Presenter;

import android.content.Context;

import com.i5d5.salamu.WD.Model.Api.OrderApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class OrderPresenter_Factory implements Factory<OrderPresenter> {
  private final MembersInjector<OrderPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<OrderApi> orderApiProvider;

  @Override
  public OrderPresenter get() {
    return createPresenter();
  }

  public OrderPresenter_Factory(
      MembersInjector<OrderPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<OrderApi> orderApiProvider) {
    // These assert statements only run when the JVM has assertions enabled; otherwise a null
    // provider is stored and fails later, on the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert orderApiProvider != null;
    this.orderApiProvider = orderApiProvider;
  }

  public OrderPresenter createPresenter() {
    // The constructor arguments are resolved from the providers at each call, and members are
    // injected only after construction.
    OrderPresenter instance = new OrderPresenter(contextProvider.get(), orderApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that wraps the constructor with the same three arguments.
   */
  public static Factory<OrderPresenter> create(
      MembersInjector<OrderPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<OrderApi> orderApiProvider) {
    return new OrderPresenter_Factory(membersInjector, contextProvider, orderApiProvider);
  }
}
