/*
 * Dagger factory that builds an AreaAdapter from a Context provider and then runs the members
 * injector on it. Every get or newAdapter call creates a new adapter with a fresh provider lookup,
 * and create is the static way to obtain the factory.
 */
package com.i5d5.salamu.WD.View.Adapter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AreaAdapter_Factory implements Factory {
  private final MembersInjector<AreaAdapter> membersInjector;
  private final Provider<Context> contextProvider;

  public AreaAdapter_Factory(
      MembersInjector<AreaAdapter> membersInjector, Provider<Context> contextProvider) {
    // These null checks only run when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    return newAdapter();
  }

  public AreaAdapter newAdapter() {
    AreaAdapter adapter = new AreaAdapter(contextProvider.get());
    membersInjector.injectMembers(adapter);
    return adapter;
  }

  public static Factory<AreaAdapter> create(
      MembersInjector<AreaAdapter> membersInjector, Provider<Context> contextProvider) {
    return new AreaAdapter_Factory(membersInjector, contextProvider);
  }
}
