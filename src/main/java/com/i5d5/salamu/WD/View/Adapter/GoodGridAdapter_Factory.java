/*
 * Produces GoodGridAdapter instances for dependency injection. Each get() takes a Context from
 * contextProvider, passes it to the constructor and then gives the new adapter to membersInjector.
 * Nothing is cached, so every call returns a fresh adapter.
 */
package com.i5d5.salamu.WD.View.Adapter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoodGridAdapter_Factory implements Factory<GoodGridAdapter> {
  private final MembersInjector<GoodGridAdapter> membersInjector;

  private final Provider<Context> contextProvider;

  public GoodGridAdapter_Factory(
      MembersInjector<GoodGridAdapter> membersInjector, Provider<Context> contextProvider) {
    // These checks run only when Java assertions are enabled. Otherwise a null argument is stored
    // and fails later, in createAdapter.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public GoodGridAdapter get() {
    return createAdapter();
  }

  public GoodGridAdapter createAdapter() {
    GoodGridAdapter adapter = new GoodGridAdapter(contextProvider.get());
    // Field injection needs an existing object, so it must follow construction.
    membersInjector.injectMembers(adapter);
    return adapter;
  }

  public static Factory<GoodGridAdapter> create(
      MembersInjector<GoodGridAdapter> membersInjector, Provider<Context> contextProvider) {
    return new GoodGridAdapter_Factory(membersInjector, contextProvider);
  }
}
