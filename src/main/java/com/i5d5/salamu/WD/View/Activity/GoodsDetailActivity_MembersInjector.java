/*
 * Fills a GoodsDetailActivity's injected fields. The BaseActivity injector runs first, then five
 * fields each receive a get() from their own Provider. The providers are fixed at construction,
 * usually through create, so one injector can be applied to many activity instances.
 */
package com.i5d5.salamu.WD.View.Activity;

import com.i5d5.salamu.Utils.ClientUtils;
import com.i5d5.salamu.Utils.SPUtils;
import com.i5d5.salamu.Utils.ToastUtils;
import com.i5d5.salamu.WD.Presenter.GoodDetailPresenter;
import com.i5d5.salamu.WD.View.Adapter.GDetailCommAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsDetailActivity_MembersInjector implements MembersInjector<GoodsDetailActivity> {
  /**
   * Handles the members declared on BaseActivity, so this class only sets the fields
   * GoodsDetailActivity adds.
   */
  private final MembersInjector<BaseActivity> baseInjector;
  private final Provider<ToastUtils> toastUtilsProvider;
  private final Provider<SPUtils> spUtilsProvider;
  private final Provider<GDetailCommAdapter> adapterProvider;
  private final Provider<ClientUtils> clientUtilsProvider;
  private final Provider<GoodDetailPresenter> goodDetailPresenterProvider;

  public GoodsDetailActivity_MembersInjector(MembersInjector<BaseActivity> baseInjector,
      Provider<ToastUtils> toastUtilsProvider, Provider<SPUtils> spUtilsProvider, Provider<GDetailCommAdapter> adapterProvider, Provider<ClientUtils> clientUtilsProvider, Provider<GoodDetailPresenter> goodDetailPresenterProvider) {  
    // These asserts only run when Java assertions are enabled. Otherwise a null provider surfaces
    // later, as a NullPointerException inside injectMembers.
    assert baseInjector != null;
    this.baseInjector = baseInjector;  
    assert toastUtilsProvider != null;
    this.toastUtilsProvider = toastUtilsProvider;  
    assert spUtilsProvider != null;
    this.spUtilsProvider = spUtilsProvider;  
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;  
    assert clientUtilsProvider != null;
    this.clientUtilsProvider = clientUtilsProvider;  
    assert goodDetailPresenterProvider != null;
    this.goodDetailPresenterProvider = goodDetailPresenterProvider;  
  }

  @Override
  public void injectMembers(GoodsDetailActivity instance) {
    // A null activity is rejected with an explicit message before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Runs first so inherited members are set before the activity's own. Whether each get() below
    // returns a shared or a new object depends on how its provider is scoped.
    baseInjector.injectMembers(instance);
    instance.toastUtils = toastUtilsProvider.get();
    instance.spUtils = spUtilsProvider.get();
    instance.adapter = adapterProvider.get();
    instance.clientUtils = clientUtilsProvider.get();
    instance.goodDetailPresenter = goodDetailPresenterProvider.get();
  }

  /**
   * Static factory equivalent to the constructor. It returns the result typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<GoodsDetailActivity> create(MembersInjector<BaseActivity> baseInjector, 
      Provider<ToastUtils> toastUtilsProvider, Provider<SPUtils> spUtilsProvider, Provider<GDetailCommAdapter> adapterProvider, Provider<ClientUtils> clientUtilsProvider, Provider<GoodDetailPresenter> goodDetailPresenterProvider) {
    return new GoodsDetailActivity_MembersInjector(baseInjector, toastUtilsProvider, spUtilsProvider, adapterProvider, clientUtilsProvider, goodDetailPresenterProvider);
  }

}
