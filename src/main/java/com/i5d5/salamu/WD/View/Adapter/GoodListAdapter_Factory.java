/*
 * Creates GoodListAdapter objects on demand. get() builds the adapter from a Context taken from
 * contextProvider, then lets membersInjector fill its injected members. A new adapter comes back
 * on every call, and create only wraps the two dependencies.
 */
package com.i5d5.salamu.WD.View.Adapter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoodListAdapter_Factory implements Factory<GoodListAdapter> {
  private final MembersInjector<GoodListAdapter> membersInjector;

  private final Provider<Context> contextProvider;

  public GoodListAdapter_Factory(
      MembersInjector<GoodListAdapter> membersInjector, Provider<Context> contextProvider) {
    // The null checks apply only when assertions are enabled at runtime.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public GoodListAdapter get() {
    return createAdapter();
  }

  public GoodListAdapter createAdapter() {
    GoodListAdapter adapter = new GoodListAdapter(contextProvider.get());
    // Injection runs after the constructor, so the constructor cannot use injected members.
    membersInjector.injectMembers(adapter);
    return adapter;
  }

  public static Factory<GoodListAdapter> create(
      MembersInjector<GoodListAdapter> membersInjector, Provider<Context> contextProvider) {
    return new GoodListAdapter_Factory(membersInjector, contextProvider);
  }
}
