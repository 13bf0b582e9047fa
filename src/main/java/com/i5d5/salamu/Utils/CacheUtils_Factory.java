/*
 * Dagger Factory for CacheUtils: every get() asks the Context provider again and constructs a new
 * CacheUtils, and create() is a static shortcut to the constructor.
 */
package com.i5d5.salamu.Utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CacheUtils_Factory implements Factory<CacheUtils> {
  private final Provider<Context> contextProvider;

  public CacheUtils_Factory(Provider<Context> contextProvider) {  
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public CacheUtils get() {  
    return new CacheUtils(contextProvider.get());
  }

  public static Factory<CacheUtils> create(Provider<Context> contextProvider) {  
    return new CacheUtils_Factory(contextProvider);
  }
}
