/*
 * Builds CollGAdapter instances for Dagger. get takes a Context from the provider, passes it to
 * the constructor, then runs the members injector on the new instance before returning it. The
 * constructor asserts both dependencies are non-null, and create is a static shortcut for it.
 */
package com.i5d5.salamu.WD.View.Adapter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CollGAdapter_Factory implements Factory<CollGAdapter> {
  private final MembersInjector<CollGAdapter> membersInjector;
  private final Provider<Context> contextProvider;

  public CollGAdapter_Factory(MembersInjector<CollGAdapter> membersInjector, Provider<Context> contextProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public CollGAdapter get() {  
    CollGAdapter instance = new CollGAdapter(contextProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CollGAdapter> create(MembersInjector<CollGAdapter> membersInjector, Provider<Context> contextProvider) {
    return new CollGAdapter_Factory(membersInjector, contextProvider);
  }
}
