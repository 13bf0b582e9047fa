/*
 * Dagger factory that builds a ClassRootAdapter from a Context provider and then runs the members
 * injector on it. Each get or newAdapter call returns a new adapter rather than a cached one, and
 * create is the static way to obtain the factory.
 */
package com.i5d5.salamu.WD.View.Adapter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClassRootAdapter_Factory implements Factory {
  private final MembersInjector<ClassRootAdapter> membersInjector;
  private final Provider<Context> contextProvider;

  public ClassRootAdapter_Factory(
      MembersInjector<ClassRootAdapter> membersInjector, Provider<Context> contextProvider) {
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

  public ClassRootAdapter newAdapter() {
    ClassRootAdapter adapter = new ClassRootAdapter(contextProvider.get());
    membersInjector.injectMembers(adapter);
    return adapter;
  }

  public static Factory<ClassRootAdapter> create(
      MembersInjector<ClassRootAdapter> membersInjector, Provider<Context> contextProvider) {
    return new ClassRootAdapter_Factory(membersInjector, contextProvider);
  }
}
