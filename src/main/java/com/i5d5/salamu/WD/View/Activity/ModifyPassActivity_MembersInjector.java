/*
 * Fills a ModifyPassActivity's injected fields. It runs the BaseActivity injector first, then sets
 * spUtils, toastUtils and presenter, each taken from its own Provider on every injectMembers call.
 * create is a static factory that wraps the four arguments.
 */
package com.i5d5.salamu.WD.View.Activity;

import com.i5d5.salamu.Utils.SPUtils;
import com.i5d5.salamu.Utils.ToastUtils;
import com.i5d5.salamu.WD.Presenter.ModifyPassPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModifyPassActivity_MembersInjector implements MembersInjector<ModifyPassActivity> {
  private final MembersInjector<BaseActivity> baseInjector;
  private final Provider<SPUtils> spUtilsProvider;
  private final Provider<ToastUtils> toastUtilsProvider;
  private final Provider<ModifyPassPresenter> presenterProvider;

  public ModifyPassActivity_MembersInjector(MembersInjector<BaseActivity> baseInjector,
      Provider<SPUtils> spUtilsProvider,
      Provider<ToastUtils> toastUtilsProvider,
      Provider<ModifyPassPresenter> presenterProvider) {  
    // These asserts only run when Java assertions are enabled. Otherwise a null argument is stored
    // and fails later, when its Provider is used.
    assert baseInjector != null;
    this.baseInjector = baseInjector;  
    assert spUtilsProvider != null;
    this.spUtilsProvider = spUtilsProvider;  
    assert toastUtilsProvider != null;
    this.toastUtilsProvider = toastUtilsProvider;  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ModifyPassActivity instance) {  
    // A null instance is rejected before any Provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are injected before this class's own fields.
    baseInjector.injectMembers(instance);
    instance.spUtils = spUtilsProvider.get();
    instance.toastUtils = toastUtilsProvider.get();
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<ModifyPassActivity> create(MembersInjector<BaseActivity> baseInjector,
      Provider<SPUtils> spUtilsProvider,
      Provider<ToastUtils> toastUtilsProvider,
      Provider<ModifyPassPresenter> presenterProvider) {  
      return new ModifyPassActivity_MembersInjector(baseInjector, spUtilsProvider, toastUtilsProvider, presenterProvider);
  }
}
