/*
 * Fills MainActivity's injected fields. The BaseActivity injector runs first for inherited
 * members, then ToastUtils, UpdateAppUtils and SPUtils are taken from their providers. The static
 * create method builds the injector from the same four arguments as the constructor.
 */
package com.i5d5.salamu.WD.View.Activity;

import com.i5d5.salamu.Utils.SPUtils;
import com.i5d5.salamu.Utils.ToastUtils;
import com.i5d5.salamu.Utils.UpdateAppUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final MembersInjector<BaseActivity> baseInjector;
  private final Provider<ToastUtils> toastUtilsProvider;
  private final Provider<UpdateAppUtils> updateUtilsProvider;
  private final Provider<SPUtils> spUtilsProvider;

  public MainActivity_MembersInjector(MembersInjector<BaseActivity> baseInjector, Provider<ToastUtils> toastUtilsProvider, Provider<UpdateAppUtils> updateUtilsProvider, Provider<SPUtils> spUtilsProvider) {  
    // A null argument is caught here only when assertions are enabled; otherwise it is stored
    // without any check.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert toastUtilsProvider != null;
    this.toastUtilsProvider = toastUtilsProvider;
    assert updateUtilsProvider != null;
    this.updateUtilsProvider = updateUtilsProvider;
    assert spUtilsProvider != null;
    this.spUtilsProvider = spUtilsProvider;
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // A null activity throws before the base injector or any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited members are injected before this class's own fields. Each provider's get runs once
    // per injectMembers call.
    baseInjector.injectMembers(instance);
    instance.toastUtils = toastUtilsProvider.get();
    instance.updateUtils = updateUtilsProvider.get();
    instance.spUtils = spUtilsProvider.get();
  }

  public static MembersInjector<MainActivity> create(MembersInjector<BaseActivity> baseInjector, Provider<ToastUtils> toastUtilsProvider, Provider<UpdateAppUtils> updateUtilsProvider, Provider<SPUtils> spUtilsProvider) {  
      return new MainActivity_MembersInjector(baseInjector, toastUtilsProvider, updateUtilsProvider, spUtilsProvider);
  }
}
