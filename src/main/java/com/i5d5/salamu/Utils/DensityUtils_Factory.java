/*
 * Dagger Factory for DensityUtils: every get() queries the Context provider again and builds a new
 * DensityUtils, while create() just wraps the constructor.
 */
package com.i5d5.salamu.Utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DensityUtils_Factory implements Factory<DensityUtils> {
  private final Provider<Context> contextProvider;

  public DensityUtils_Factory(Provider<Context> contextProvider) {  
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public DensityUtils get() {  
    return new DensityUtils(contextProvider.get());
  }

  public static Factory<DensityUtils> create(Provider<Context> contextProvider) {  
    return new DensityUtils_Factory(contextProvider);
  }
}
