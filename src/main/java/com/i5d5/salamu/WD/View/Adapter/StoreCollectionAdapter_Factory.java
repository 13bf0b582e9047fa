/*
 * Supplies StoreCollectionAdapter instances to Dagger. get builds a new adapter on every call from
 * the Context given by contextProvider, then runs the members injector on it before returning it.
 * create is a static shortcut for the constructor. The asserts reject null arguments only when
 * Java assertions are enabled.
 */
package com.i5d5.salamu.WD.View.Adapter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreCollectionAdapter_Factory implements Factory<StoreCollectionAdapter> {
  private final MembersInjector<StoreCollectionAdapter> storeCollectionAdapterMembersInjector;
  private final Provider<Context> contextProvider;

  public StoreCollectionAdapter_Factory(
      MembersInjector<StoreCollectionAdapter> storeCollectionAdapterMembersInjector,
      Provider<Context> contextProvider) {  
    assert storeCollectionAdapterMembersInjector != null;
    this.storeCollectionAdapterMembersInjector = storeCollectionAdapterMembersInjector;  
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public StoreCollectionAdapter get() {  
    StoreCollectionAdapter adapter = new StoreCollectionAdapter(contextProvider.get());
    // Member injection runs after construction, so any injected members are set before the adapter
    // is handed out.
    storeCollectionAdapterMembersInjector.injectMembers(adapter);
    return adapter;
  }

  public static Factory<StoreCollectionAdapter> create(
      MembersInjector<StoreCollectionAdapter> storeCollectionAdapterMembersInjector,
      Provider<Context> contextProvider) {
    // Each call builds a separate factory around the same two providers.
    return new StoreCollectionAdapter_Factory(
        storeCollectionAdapterMembersInjector, contextProvider);           
  }
}
