/*
 * Creates OrderGroupAdapter instances for Dagger. Each get call builds a new adapter from the
 * Context returned by contextProvider and then runs membersInjector on it.
 */
package com.i5d5.salamu.WD.View.Adapter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderGroupAdapter_Factory implements Factory<OrderGroupAdapter> {
  private final MembersInjector<OrderGroupAdapter> membersInjector;

  private final Provider<Context> contextProvider;

  public OrderGroupAdapter_Factory(
      MembersInjector<OrderGroupAdapter> membersInjector,
      Provider<Context> contextProvider) {
    // These asserts only run when Java assertions are enabled; otherwise null arguments are stored
    // without a check.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public OrderGroupAdapter createAdapter() {
    OrderGroupAdapter instance = new OrderGroupAdapter(contextProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }


  @Override public OrderGroupAdapter get()  {
    return createAdapter();
  }

  /**
   * Static entry point that wraps the two providers in a new factory.
   */
  public static Factory<OrderGroupAdapter> create(
      MembersInjector<OrderGroupAdapter> membersInjector,
      Provider<Context> contextProvider) {
    return new OrderGroupAdapter_Factory(
        membersInjector, contextProvider);
  }
}
