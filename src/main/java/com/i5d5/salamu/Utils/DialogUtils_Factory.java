/*
 * Dagger Factory for DialogUtils: every get() passes the Context the provider currently returns to
 * a new DialogUtils, and create() just wraps the constructor.
 */
package com.i5d5.salamu.Utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DialogUtils_Factory implements Factory<DialogUtils> {
  private final Provider<Context> contextProvider;

  public DialogUtils_Factory(Provider<Context> contextProvider) {  
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public DialogUtils get() {  
    return new DialogUtils(contextProvider.get());
  }

  public static Factory<DialogUtils> create(Provider<Context> contextProvider) {  
    return new DialogUtils_Factory(contextProvider);
  }
}
