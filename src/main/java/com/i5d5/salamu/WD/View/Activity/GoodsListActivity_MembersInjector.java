/*
 * Fills the activity's injected fields. Each call runs the base activity's injector first, then
 * takes one instance from each of five providers, for the two helpers, the presenter and the two
 * adapters. Each field receives whatever its provider returns on that call, so whether instances
 * are shared depends on how each provider is bound.
 */
package com.i5d5.salamu.WD.View.Activity;

import com.i5d5.salamu.Utils.SPUtils;
import com.i5d5.salamu.Utils.ToastUtils;
import com.i5d5.salamu.WD.Presenter.GoodsListPresenter;
import com.i5d5.salamu.WD.View.Adapter.GoodGridAdapter;
import com.i5d5.salamu.WD.View.Adapter.GoodListAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsListActivity_MembersInjector implements MembersInjector {
  private final MembersInjector<BaseActivity> baseInjector;
  private final Provider<SPUtils> spUtilsProvider;
  private final Provider<ToastUtils> toastUtilsProvider;
  private final Provider<GoodsListPresenter> presenterProvider;
  private final Provider<GoodListAdapter> listAdapterProvider;
  private final Provider<GoodGridAdapter> gridAdapterProvider;

  @Override
  public void injectMembers(Object target) {
    // The cast throws ClassCastException for a target of any other type.
    injectActivityMembers((GoodsListActivity) target);
  }

  public GoodsListActivity_MembersInjector(MembersInjector<BaseActivity> baseInjector, Provider<SPUtils> spUtilsProvider, Provider<ToastUtils> toastUtilsProvider, Provider<GoodsListPresenter> presenterProvider, Provider<GoodListAdapter> listAdapterProvider, Provider<GoodGridAdapter> gridAdapterProvider) {  
    // These checks run only when the JVM has assertions enabled.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert spUtilsProvider != null;
    this.spUtilsProvider = spUtilsProvider;
    assert toastUtilsProvider != null;
    this.toastUtilsProvider = toastUtilsProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert listAdapterProvider != null;
    this.listAdapterProvider = listAdapterProvider;
    assert gridAdapterProvider != null;
    this.gridAdapterProvider = gridAdapterProvider;
  }

  public void injectActivityMembers(GoodsListActivity instance) {
    // A null target is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class fields are set first, then the five fields of this class.
    baseInjector.injectMembers(instance);
    instance.spUtils = spUtilsProvider.get();
    instance.toastUtils = toastUtilsProvider.get();
    instance.presenter = presenterProvider.get();
    instance.listAdapter = listAdapterProvider.get();
    instance.gridAdapter = gridAdapterProvider.get();
  }

  /**
   * Static factory that passes its six arguments to the constructor.
   */
  public static MembersInjector<GoodsListActivity> createInjector(MembersInjector<BaseActivity> baseInjector, Provider<SPUtils> spUtilsProvider, Provider<ToastUtils> toastUtilsProvider, Provider<GoodsListPresenter> presenterProvider, Provider<GoodListAdapter> listAdapterProvider, Provider<GoodGridAdapter> gridAdapterProvider) {  
      return new GoodsListActivity_MembersInjector(baseInjector, spUtilsProvider, toastUtilsProvider, presenterProvider, listAdapterProvider, gridAdapterProvider);
  }
}
