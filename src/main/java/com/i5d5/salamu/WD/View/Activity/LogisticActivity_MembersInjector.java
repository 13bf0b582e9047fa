/*
 * Fills the injected fields of LogisticActivity. injectMembers first runs the BaseActivity
 * injector for inherited members, then sets the adapter, SPUtils, presenter, DialogUtils and
 * ToastUtils fields from their providers. The static create method builds the injector from the
 * same six arguments as the constructor.
 */
package com.i5d5.salamu.WD.View.Activity;

import com.i5d5.salamu.Utils.DialogUtils;
import com.i5d5.salamu.Utils.SPUtils;
import com.i5d5.salamu.Utils.ToastUtils;
import com.i5d5.salamu.WD.Presenter.LogisticPresenter;
import com.i5d5.salamu.WD.View.Adapter.LogisticAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LogisticActivity_MembersInjector implements MembersInjector<LogisticActivity> {
  private final MembersInjector<BaseActivity> baseInjector;
  private final Provider<LogisticAdapter> adapterProvider;
  private final Provider<SPUtils> spUtilsProvider;
  private final Provider<LogisticPresenter> presenterProvider;
  private final Provider<DialogUtils> dialogUtilsProvider;
  private final Provider<ToastUtils> toastUtilsProvider;

  public LogisticActivity_MembersInjector(MembersInjector<BaseActivity> baseInjector, Provider<LogisticAdapter> adapterProvider, Provider<SPUtils> spUtilsProvider, Provider<LogisticPresenter> presenterProvider, Provider<DialogUtils> dialogUtilsProvider, Provider<ToastUtils> toastUtilsProvider) {  
    // These asserts run only when assertions are enabled; otherwise a null provider is stored
    // without any check.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert spUtilsProvider != null;
    this.spUtilsProvider = spUtilsProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert dialogUtilsProvider != null;
    this.dialogUtilsProvider = dialogUtilsProvider;
    assert toastUtilsProvider != null;
    this.toastUtilsProvider = toastUtilsProvider;
  }

  @Override
  public void injectMembers(LogisticActivity instance) {
    // A null instance is rejected before the base injector or any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base members are injected first so inherited fields are set before this class's own. Each
    // provider's get is called once per injection, so the provider's scope decides whether the
    // object is new or shared.
    baseInjector.injectMembers(instance);
    instance.adapter = adapterProvider.get();
    instance.spUtils = spUtilsProvider.get();
    instance.presenter = presenterProvider.get();
    instance.dialogUtils = dialogUtilsProvider.get();
    instance.toastUtils = toastUtilsProvider.get();
  }

  public static MembersInjector<LogisticActivity> create(MembersInjector<BaseActivity> baseInjector, Provider<LogisticAdapter> adapterProvider, Provider<SPUtils> spUtilsProvider, Provider<LogisticPresenter> presenterProvider, Provider<DialogUtils> dialogUtilsProvider, Provider<ToastUtils> toastUtilsProvider) {  
      return new LogisticActivity_MembersInjector(baseInjector, adapterProvider, spUtilsProvider, presenterProvider, dialogUtilsProvider, toastUtilsProvider);
  }
}
