/*
 * Builds CreateStoreAdapter instances for Dagger. get takes a Context from the provider, passes it
 * to the constructor, then runs the members injector on the new instance before returning it. Both
 * dependencies are asserted non-null when the factory is constructed, and create is a static
 * shortcut for that constructor.
 */
package com.i5d5.salamu.WD.View.Adapter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateStoreAdapter_Factory implements Factory<CreateStoreAdapter> {
  private final MembersInjector<CreateStoreAdapter> membersInjector;
  private final Provider<Context> contextProvider;

  public CreateStoreAdapter_Factory(MembersInjector<CreateStoreAdapter> membersInjector, Provider<Context> contextProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public CreateStoreAdapter get() {  
    CreateStoreAdapter instance = new CreateStoreAdapter(contextProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CreateStoreAdapter> create(MembersInjector<CreateStoreAdapter> membersInjector, Provider<Context> contextProvider) {
    return new CreateStoreAdapter_Factory(membersInjector, contextProvider);
  }
}
