/*
 * Dagger factory for SpecialAdapter: get takes a Context from the provider, passes it to the
 * constructor, then runs member injection on the new instance before returning it, so each get
 * call yields a new adapter.
 */
package com.i5d5.salamu.WD.View.Adapter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpecialAdapter_Factory implements Factory<SpecialAdapter> {
  private final MembersInjector<SpecialAdapter> membersInjector;

  private final Provider<Context> contextProvider;

  public SpecialAdapter_Factory(MembersInjector<SpecialAdapter> membersInjector, Provider<Context> contextProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null is stored and
    // fails later in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public SpecialAdapter get() {
    SpecialAdapter adapter = new SpecialAdapter(contextProvider.get());
    membersInjector.injectMembers(adapter);
    return adapter;
  }

  public static Factory<SpecialAdapter> create(MembersInjector<SpecialAdapter> membersInjector, Provider<Context> contextProvider) {
    return new SpecialAdapter_Factory(membersInjector, contextProvider);
  }
}
