/*
 * Dagger Factory for UpdateAppUtils: every get() asks both providers again and builds a new
 * UpdateAppUtils from the Context and UpdateApi they return.
 */
package com.i5d5.salamu.Utils;

import android.content.Context;

import com.i5d5.salamu.WD.Model.Api.UpdateApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateAppUtils_Factory implements Factory<UpdateAppUtils> {
  private final Provider<Context> contextProvider;
  private final Provider<UpdateApi> updateApiProvider;

  public UpdateAppUtils_Factory(Provider<Context> contextProvider, Provider<UpdateApi> updateApiProvider) {  
    // The asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails only when get() is called.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert updateApiProvider != null;
    this.updateApiProvider = updateApiProvider;
  }

  @Override
  public UpdateAppUtils get() {  
    return new UpdateAppUtils(contextProvider.get(), updateApiProvider.get());
  }

  public static Factory<UpdateAppUtils> create(Provider<Context> contextProvider, Provider<UpdateApi> updateApiProvider) {  
    return new UpdateAppUtils_Factory(contextProvider, updateApiProvider);
  }
}
