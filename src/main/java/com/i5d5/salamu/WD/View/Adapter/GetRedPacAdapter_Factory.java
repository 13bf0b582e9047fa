/*
 * Dagger factory for GetRedPacAdapter: get obtains a Context from the provider, builds the adapter
 * with it, and applies the members injector before returning, so each call yields a new instance.
 */
package com.i5d5.salamu.WD.View.Adapter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetRedPacAdapter_Factory implements Factory<GetRedPacAdapter> {
  private final MembersInjector<GetRedPacAdapter> membersInjector;
  private final Provider<Context> contextProvider;

  public GetRedPacAdapter_Factory(
      MembersInjector<GetRedPacAdapter> membersInjector, Provider<Context> contextProvider) {
    // These null checks only run when assertions are enabled in the runtime.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public GetRedPacAdapter get() {
    GetRedPacAdapter instance = new GetRedPacAdapter(contextProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<GetRedPacAdapter> create(
      MembersInjector<GetRedPacAdapter> membersInjector, Provider<Context> contextProvider) {
    return new GetRedPacAdapter_Factory(membersInjector, contextProvider);
  }
}
