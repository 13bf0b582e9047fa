/*
 * Supplies StoreFlashScaleAdapter instances to Dagger. get builds a new adapter on every call from
 * the Context given by contextProvider, then runs the members injector on it before returning it.
 * create wraps the constructor. The null asserts only take effect when Java assertions are
 * enabled.
 */
package com.i5d5.salamu.WD.View.Adapter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreFlashScaleAdapter_Factory implements Factory<StoreFlashScaleAdapter> {
  private final MembersInjector<StoreFlashScaleAdapter> storeFlashScaleAdapterMembersInjector;
  private final Provider<Context> contextProvider;

  public StoreFlashScaleAdapter_Factory(
      MembersInjector<StoreFlashScaleAdapter> storeFlashScaleAdapterMembersInjector,
      Provider<Context> contextProvider) {  
    assert storeFlashScaleAdapterMembersInjector != null;
    this.storeFlashScaleAdapterMembersInjector = storeFlashScaleAdapterMembersInjector;  
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public StoreFlashScaleAdapter get() {  
    StoreFlashScaleAdapter adapter = new StoreFlashScaleAdapter(contextProvider.get());
    // Member injection follows construction, so any injected members are in place before the
    // adapter is returned.
    storeFlashScaleAdapterMembersInjector.injectMembers(adapter);
    return adapter;
  }

  public static Factory<StoreFlashScaleAdapter> create(
      MembersInjector<StoreFlashScaleAdapter> storeFlashScaleAdapterMembersInjector,
      Provider<Context> contextProvider) {
    // Each call builds a new factory over the two given providers.
    return new StoreFlashScaleAdapter_Factory(
        storeFlashScaleAdapterMembersInjector, contextProvider);           
  }
}
