/*
 * Fills the injected fields of a StoreListActivity. It runs the BaseActivity injector first, then
 * stores the SPUtils, presenter and adapter obtained from their Providers. The static create
 * factory passes its arguments straight to the constructor.
 */
package com.i5d5.salamu.WD.View.Activity;

import com.i5d5.salamu.Utils.SPUtils;
import com.i5d5.salamu.WD.Presenter.StoreListPresenter;
import com.i5d5.salamu.WD.View.Adapter.StoreListAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreListActivity_MembersInjector implements MembersInjector<StoreListActivity> {
  private final MembersInjector<BaseActivity> baseInjector;
  private final Provider<SPUtils> spUtilsProvider;
  private final Provider<StoreListPresenter> presenterProvider;
  private final Provider<StoreListAdapter> adapterProvider;

  public StoreListActivity_MembersInjector(
      MembersInjector<BaseActivity> baseInjector,
      Provider<SPUtils> spUtilsProvider,
      Provider<StoreListPresenter> presenterProvider,
      Provider<StoreListAdapter> adapterProvider) {  
    // These checks run only with JVM assertions on. Otherwise a null provider is accepted and only
    // fails when injectMembers calls get on it.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert spUtilsProvider != null;
    this.spUtilsProvider = spUtilsProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public void injectMembers(StoreListActivity instance) {
    // Rejects a null activity before any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are injected first, so BaseActivity's dependencies are already set when
    // these three fields are assigned.
    baseInjector.injectMembers(instance);
    instance.spUtils = spUtilsProvider.get();
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
  }

  public static MembersInjector<StoreListActivity> create(
      MembersInjector<BaseActivity> baseInjector,
      Provider<SPUtils> spUtilsProvider,
      Provider<StoreListPresenter> presenterProvider,
      Provider<StoreListAdapter> adapterProvider) {  
      return new StoreListActivity_MembersInjector(
      baseInjector, spUtilsProvider, presenterProvider, adapterProvider);
  }
}
