/*
 * Fills InVioceActivity's injected fields as a dagger MembersInjector. The BaseActivity members
 * come first through the parent injector, then presenter, adapter, spUtils and toastUtils each
 * come from their own provider. The constructor asserts that all five arguments are non-null. The
 * activity needs every field set before onCreate continues, because it calls the presenter, the
 * adapter and spUtils right after injection.
 */
package com.i5d5.salamu.WD.View.Activity;

import com.i5d5.salamu.Utils.SPUtils;
import com.i5d5.salamu.Utils.ToastUtils;
import com.i5d5.salamu.WD.Presenter.InvoicePresenter;
import com.i5d5.salamu.WD.View.Adapter.InvoiceAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InVioceActivity_MembersInjector implements MembersInjector<InVioceActivity> {
  private final MembersInjector<BaseActivity> parentInjector;
  private final Provider<InvoicePresenter> presenterProvider;
  private final Provider<InvoiceAdapter> adapterProvider;
  private final Provider<SPUtils> spUtilsProvider;
  private final Provider<ToastUtils> toastUtilsProvider;

  public InVioceActivity_MembersInjector(
      MembersInjector<BaseActivity> parentInjector,
      Provider<InvoicePresenter> presenterProvider,
      Provider<InvoiceAdapter> adapterProvider,
      Provider<SPUtils> spUtilsProvider,
      Provider<ToastUtils> toastUtilsProvider) {
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert spUtilsProvider != null;
    this.spUtilsProvider = spUtilsProvider;
    assert toastUtilsProvider != null;
    this.toastUtilsProvider = toastUtilsProvider;
  }

  @Override
  public void injectMembers(InVioceActivity instance) {
    // A null activity is rejected with NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The parent's members are injected before this class's own four fields.
    parentInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
    instance.spUtils = spUtilsProvider.get();
    instance.toastUtils = toastUtilsProvider.get();
  }

  /**
   * A static factory that passes its five arguments straight to the constructor.
   */
  public static MembersInjector<InVioceActivity> create(
      MembersInjector<BaseActivity> parentInjector,
      Provider<InvoicePresenter> presenterProvider,
      Provider<InvoiceAdapter> adapterProvider,
      Provider<SPUtils> spUtilsProvider,
      Provider<ToastUtils> toastUtilsProvider) {
    return new InVioceActivity_MembersInjector(
        parentInjector, presenterProvider, adapterProvider, spUtilsProvider, toastUtilsProvider);
  }
}
