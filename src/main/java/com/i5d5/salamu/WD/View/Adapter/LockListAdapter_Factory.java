/*
 * Builds LockListAdapter instances for Dagger. get calls the constructor with the Context from
 * contextProvider and then lets membersInjector run any remaining injection on the new object.
 * Each get call returns a new adapter. create is the static way to build this factory from its two
 * dependencies.
 */
package com.i5d5.salamu.WD.View.Adapter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class LockListAdapter_Factory implements Factory<LockListAdapter> {
  private final MembersInjector<LockListAdapter> membersInjector;
  private final Provider<Context> contextProvider;

  public LockListAdapter_Factory(MembersInjector<LockListAdapter> membersInjector, Provider<Context> contextProvider) {  
    // Java asserts only run when assertions are enabled; otherwise a null provider is stored
    // unchecked.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public LockListAdapter get() {  
    LockListAdapter instance = new LockListAdapter(contextProvider.get());
    // Member injection runs after construction, on the finished instance.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<LockListAdapter> create(MembersInjector<LockListAdapter> membersInjector, Provider<Context> contextProvider) {  
    return new LockListAdapter_Factory(membersInjector, contextProvider);
  }
}
