/*
 * Creates HomeAdapter objects for dependency injection. Each get() calls createAdapter, which
 * builds the adapter from a Context supplied by contextProvider and then runs membersInjector on
 * it. No adapter is reused between calls.
 */
package com.i5d5.salamu.WD.View.Adapter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeAdapter_Factory implements Factory<HomeAdapter> {
  private final MembersInjector<HomeAdapter> membersInjector;

  private final Provider<Context> contextProvider;

  public HomeAdapter_Factory(
      MembersInjector<HomeAdapter> membersInjector, Provider<Context> contextProvider) {
    // Assertions are usually disabled at runtime, so a null argument may pass these checks
    // unnoticed.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public HomeAdapter get() {
    return createAdapter();
  }

  public HomeAdapter createAdapter() {
    HomeAdapter adapter = new HomeAdapter(contextProvider.get());
    // Members are injected only after construction has finished.
    membersInjector.injectMembers(adapter);
    return adapter;
  }

  public static Factory<HomeAdapter> create(
      MembersInjector<HomeAdapter> membersInjector, Provider<Context> contextProvider) {
    return new HomeAdapter_Factory(membersInjector, contextProvider);
  }
}
