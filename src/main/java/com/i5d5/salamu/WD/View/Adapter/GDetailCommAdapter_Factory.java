/*
 * Dagger factory for GDetailCommAdapter: each get call pulls a Context from the provider,
 * constructs a new adapter with it and then applies the members injector, so every call returns a
 * separate instance.
 */
package com.i5d5.salamu.WD.View.Adapter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GDetailCommAdapter_Factory implements Factory<GDetailCommAdapter> {
  private final MembersInjector<GDetailCommAdapter> membersInjector;
  private final Provider<Context> contextProvider;

  public GDetailCommAdapter_Factory(
      MembersInjector<GDetailCommAdapter> membersInjector, Provider<Context> contextProvider) {
    // These null checks only take effect when assertions are enabled at runtime.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public GDetailCommAdapter get() {
    GDetailCommAdapter instance = new GDetailCommAdapter(contextProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<GDetailCommAdapter> create(
      MembersInjector<GDetailCommAdapter> membersInjector, Provider<Context> contextProvider) {
    return new GDetailCommAdapter_Factory(membersInjector, contextProvider);
  }
}
