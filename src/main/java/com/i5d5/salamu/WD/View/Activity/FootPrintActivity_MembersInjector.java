/*
 * Fills FootPrintActivity's injected fields as a dagger MembersInjector. The BaseActivity members
 * come first through the parent injector, then presenter, adapter, spUtils and toastUtils each
 * come from their own provider. The constructor asserts that all five arguments are non-null. The
 * activity relies on this order, because onCreate reads spUtils and the adapter only after
 * injection.
 */
package com.i5d5.salamu.WD.View.Activity;

import com.i5d5.salamu.Utils.SPUtils;
import com.i5d5.salamu.Utils.ToastUtils;
import com.i5d5.salamu.WD.Presenter.FootPresenter;
import com.i5d5.salamu.WD.View.Adapter.FootAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FootPrintActivity_MembersInjector implements MembersInjector<FootPrintActivity> {
  private final MembersInjector<BaseActivity> parentInjector;
  private final Provider<FootPresenter> presenterProvider;
  private final Provider<FootAdapter> adapterProvider;
  private final Provider<SPUtils> spUtilsProvider;
  private final Provider<ToastUtils> toastUtilsProvider;

  public FootPrintActivity_MembersInjector(
      MembersInjector<BaseActivity> parentInjector,
      Provider<FootPresenter> presenterProvider,
      Provider<FootAdapter> adapterProvider,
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
  public void injectMembers(FootPrintActivity instance) {
    // A null target fails fast with NullPointerException before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The parent runs first, so any fields BaseActivity declares are set before the subclass
    // fields.
    parentInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
    instance.spUtils = spUtilsProvider.get();
    instance.toastUtils = toastUtilsProvider.get();
  }

  /**
   * A static factory equal to calling the constructor with the same five arguments.
   */
  public static MembersInjector<FootPrintActivity> create(
      MembersInjector<BaseActivity> parentInjector,
      Provider<FootPresenter> presenterProvider,
      Provider<FootAdapter> adapterProvider,
      Provider<SPUtils> spUtilsProvider,
      Provider<ToastUtils> toastUtilsProvider) {
    return new FootPrintActivity_MembersInjector(
      parentInjector, presenterProvider, adapterProvider, spUtilsProvider, toastUtilsProvider);
  }
}
