/*
 * Dagger factory for FootAdapter: get takes a Context from the provider, passes it to the injected
 * constructor, then runs the members injector on the new instance before returning it. Each call
 * builds a separate adapter.
 */
package com.i5d5.salamu.WD.View.Adapter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class FootAdapter_Factory implements Factory<FootAdapter> {
  private final MembersInjector<FootAdapter> membersInjector;
  private final Provider<Context> contextProvider;

  public FootAdapter_Factory(
      MembersInjector<FootAdapter> membersInjector, Provider<Context> contextProvider) {
    // These null checks only run when JVM assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public FootAdapter get() {
    FootAdapter instance = new FootAdapter(contextProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<FootAdapter> create(
      MembersInjector<FootAdapter> membersInjector, Provider<Context> contextProvider) {
    return new FootAdapter_Factory(membersInjector, contextProvider);
  }
}
