/*
 * Fills the activity's injected fields. injectMembers first lets the BaseActivity injector fill
 * inherited members, then takes one value from each provider for toastUtils, spUtils,
 * orderDetailPresenter and clientUtils. The providers are supplied once, through create or the
 * constructor, and reused for every later injection.
 */
package com.i5d5.salamu.WD.View.Activity;

import com.i5d5.salamu.Utils.ClientUtils;
import com.i5d5.salamu.Utils.SPUtils;
import com.i5d5.salamu.Utils.ToastUtils;
import com.i5d5.salamu.WD.Presenter.OrderDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderDetailActivity_MembersInjector implements MembersInjector<OrderDetailActivity> {
  private final MembersInjector<BaseActivity> baseInjector;
  private final Provider<ToastUtils> toastUtilsProvider;
  private final Provider<SPUtils> spUtilsProvider;
  private final Provider<OrderDetailPresenter> orderDetailPresenterProvider;
  private final Provider<ClientUtils> clientUtilsProvider;

  public OrderDetailActivity_MembersInjector(MembersInjector<BaseActivity> baseInjector,
      Provider<ToastUtils> toastUtilsProvider, Provider<SPUtils> spUtilsProvider,
      Provider<OrderDetailPresenter> orderDetailPresenterProvider,
      Provider<ClientUtils> clientUtilsProvider) {  
    // These asserts run only when assertions are enabled. Otherwise a null provider shows up only
    // at the first injection.
    assert baseInjector != null;
    this.baseInjector = baseInjector;  
    assert toastUtilsProvider != null;
    this.toastUtilsProvider = toastUtilsProvider;  
    assert spUtilsProvider != null;
    this.spUtilsProvider = spUtilsProvider;  
    assert orderDetailPresenterProvider != null;
    this.orderDetailPresenterProvider = orderDetailPresenterProvider;  
    assert clientUtilsProvider != null;
    this.clientUtilsProvider = clientUtilsProvider;
  }

  @Override
  public void injectMembers(OrderDetailActivity instance) {  
    // A null instance is rejected before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base members are filled first, so inherited fields are ready before this class's fields are
    // set.
    baseInjector.injectMembers(instance);
    // Each get() returns whatever the provider's scope yields, which may be a shared or a fresh
    // instance.
    instance.toastUtils = toastUtilsProvider.get();
    instance.spUtils = spUtilsProvider.get();
    instance.orderDetailPresenter = orderDetailPresenterProvider.get();
    instance.clientUtils = clientUtilsProvider.get();  
  }

  public static MembersInjector<OrderDetailActivity> create(MembersInjector<BaseActivity> baseInjector,
      Provider<ToastUtils> toastUtilsProvider, Provider<SPUtils> spUtilsProvider,
      Provider<OrderDetailPresenter> orderDetailPresenterProvider,
      Provider<ClientUtils> clientUtilsProvider) {  
    return new OrderDetailActivity_MembersInjector(baseInjector, toastUtilsProvider,
        spUtilsProvider, orderDetailPresenterProvider, clientUtilsProvider);
  }
}
