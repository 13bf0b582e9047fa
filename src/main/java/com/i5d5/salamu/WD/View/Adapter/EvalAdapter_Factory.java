/*
 * Builds an EvalAdapter by passing the provider's Context to its constructor and then running the
 * members injector on the new instance. Each get call produces a fresh adapter.
 */
package com.i5d5.salamu.WD.View.Adapter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class EvalAdapter_Factory implements Factory<EvalAdapter> {
  private final MembersInjector<EvalAdapter> membersInjector;
  private final Provider<Context> contextProvider;

  public EvalAdapter_Factory(MembersInjector<EvalAdapter> membersInjector, Provider<Context> contextProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise a null argument is
    // stored and fails later in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public EvalAdapter get() {
    // No caching: every call constructs a new adapter with whatever Context the provider returns
    // at that moment.
    EvalAdapter instance = new EvalAdapter(contextProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<EvalAdapter> create(MembersInjector<EvalAdapter> membersInjector, Provider<Context> contextProvider) {
    return new EvalAdapter_Factory(membersInjector, contextProvider);
  }
}
