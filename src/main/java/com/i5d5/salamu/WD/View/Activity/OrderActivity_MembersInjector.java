/*
 * Fills OrderActivity's injected fields. It runs the BaseActivity injector first, then sets
 * toastUtils from its Provider. create is a static factory over the same two arguments.
 */
package com.i5d5.salamu.WD.View.Activity;

import com.i5d5.salamu.Utils.ToastUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderActivity_MembersInjector implements MembersInjector<OrderActivity> {
  private final MembersInjector<BaseActivity> baseInjector;
  private final Provider<ToastUtils> toastUtilsProvider;

  public OrderActivity_MembersInjector(MembersInjector<BaseActivity> baseInjector,
      Provider<ToastUtils> toastUtilsProvider) {  
    assert baseInjector != null;
    this.baseInjector = baseInjector;  
    assert toastUtilsProvider != null;
    this.toastUtilsProvider = toastUtilsProvider;
  }

  @Override
  public void injectMembers(OrderActivity instance) {  
    // A null instance fails here, before either injector or Provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are injected before toastUtils is set.
    baseInjector.injectMembers(instance);
    instance.toastUtils = toastUtilsProvider.get();
  }

  public static MembersInjector<OrderActivity> create(MembersInjector<BaseActivity> baseInjector,
      Provider<ToastUtils> toastUtilsProvider) {  
      return new OrderActivity_MembersInjector(baseInjector, toastUtilsProvider);
  }
}
