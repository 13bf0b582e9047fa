/*
 * Dagger Factory for SPUtils: every get() takes a Context from the provider and opens a new
 * SPUtils over the same preferences file.
 */
package com.i5d5.salamu.Utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SPUtils_Factory implements Factory<SPUtils> {
  private final Provider<Context> contextProvider;

  public SPUtils_Factory(Provider<Context> contextProvider) {  
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public SPUtils get() {  
    return new SPUtils(contextProvider.get());
  }

  public static Factory<SPUtils> create(Provider<Context> contextProvider) {  
    return new SPUtils_Factory(contextProvider);
  }
}
