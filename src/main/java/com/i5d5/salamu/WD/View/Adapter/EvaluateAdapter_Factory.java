/*
 * Builds an EvaluateAdapter for injection: get passes the provider's Context to the constructor
 * and then runs the members injector on the new instance. Every call returns a new adapter.
 */
package com.i5d5.salamu.WD.View.Adapter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class EvaluateAdapter_Factory implements Factory<EvaluateAdapter> {
  private final MembersInjector<EvaluateAdapter> membersInjector;
  private final Provider<Context> contextProvider;

  public EvaluateAdapter_Factory(MembersInjector<EvaluateAdapter> membersInjector, Provider<Context> contextProvider) {
    // Checked only when the JVM runs with assertions enabled; with them off, a null argument is
    // stored as is.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public EvaluateAdapter get() {
    // The Context is fetched from the provider on each call, not once at construction.
    EvaluateAdapter instance = new EvaluateAdapter(contextProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<EvaluateAdapter> create(MembersInjector<EvaluateAdapter> membersInjector, Provider<Context> contextProvider) {
    return new EvaluateAdapter_Factory(membersInjector, contextProvider);
  }
}
