/*
 * Dagger factory that builds a ClassChildAdapter from a Context provider and then runs the members
 * injector on it. Each get or newAdapter call returns a new adapter rather than a cached one, and
 * create is the static way to obtain the factory.
 */
package com.i5d5.salamu.WD.View.Adapter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClassChildAdapter_Factory implements Factory {
  private final MembersInjector<ClassChildAdapter> membersInjector;
  private final Provider<Context> contextProvider;

  public ClassChildAdapter_Factory(
      MembersInjector<ClassChildAdapter> membersInjector, Provider<Context> contextProvider) {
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

  public ClassChildAdapter newAdapter() {
    ClassChildAdapter adapter = new ClassChildAdapter(contextProvider.get());
    membersInjector.injectMembers(adapter);
    return adapter;
  }

  public static Factory<ClassChildAdapter> create(
      MembersInjector<ClassChildAdapter> membersInjector, Provider<Context> contextProvider) {
    return new ClassChildAdapter_Factory(membersInjector, contextProvider);
  }
}
