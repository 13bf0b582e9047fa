/*
 * Dagger factory that builds an AddressAdapter from a Context provider and then runs the members
 * injector on it. Each get or newAdapter call asks the provider for a context and returns a new
 * adapter, so no instance is cached here. create is the static entry point that pairs the injector
 * with the provider.
 */
package com.i5d5.salamu.WD.View.Adapter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressAdapter_Factory implements Factory {
  private final MembersInjector<AddressAdapter> membersInjector;
  private final Provider<Context> contextProvider;

  public AddressAdapter_Factory(
      MembersInjector<AddressAdapter> membersInjector, Provider<Context> contextProvider) {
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

  public AddressAdapter newAdapter() {
    AddressAdapter adapter = new AddressAdapter(contextProvider.get());
    membersInjector.injectMembers(adapter);
    return adapter;
  }

  public static Factory<AddressAdapter> create(
      MembersInjector<AddressAdapter> membersInjector, Provider<Context> contextProvider) {
    return new AddressAdapter_Factory(membersInjector, contextProvider);
  }
}
