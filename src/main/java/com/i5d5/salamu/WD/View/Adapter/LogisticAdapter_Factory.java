/*
 * Builds LogisticAdapter instances for Dagger. get calls the constructor with the Context from
 * contextProvider and then lets membersInjector complete injection on the new object. Each get
 * call creates a new adapter. create is the static way to build this factory from its two
 * dependencies.
 */
package com.i5d5.salamu.WD.View.Adapter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogisticAdapter_Factory implements Factory<LogisticAdapter> {
  private final MembersInjector<LogisticAdapter> membersInjector;
  private final Provider<Context> contextProvider;

  public LogisticAdapter_Factory(MembersInjector<LogisticAdapter> membersInjector, Provider<Context> contextProvider) {  
    // Java asserts only run when assertions are enabled; otherwise null arguments are stored
    // unchecked.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public LogisticAdapter get() {  
    LogisticAdapter instance = new LogisticAdapter(contextProvider.get());
    // Member injection runs after construction, on the finished instance.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<LogisticAdapter> create(MembersInjector<LogisticAdapter> membersInjector, Provider<Context> contextProvider) {  
    return new LogisticAdapter_Factory(membersInjector, contextProvider);
  }
}
