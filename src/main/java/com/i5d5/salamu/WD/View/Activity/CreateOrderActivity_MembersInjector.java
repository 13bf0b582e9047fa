/*
 * Fills the dependencies of a CreateOrderActivity from Dagger providers. The constructor stores
 * the BaseActivity injector and five providers. injectMembers first delegates to that injector and
 * then assigns spUtils, toastUtils, presenter, storeAdapter and dialogUtils from their providers.
 * create builds the same object as the constructor.
 */
package com.i5d5.salamu.WD.View.Activity;

import com.i5d5.salamu.Utils.DialogUtils;
import com.i5d5.salamu.Utils.SPUtils;
import com.i5d5.salamu.Utils.ToastUtils;
import com.i5d5.salamu.WD.Presenter.CreateOrderPresenter;
import com.i5d5.salamu.WD.View.Adapter.CreateStoreAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateOrderActivity_MembersInjector implements MembersInjector<CreateOrderActivity> {
  private final MembersInjector<BaseActivity> membersInjector;
  private final Provider<SPUtils> spUtilsProvider;
  private final Provider<ToastUtils> toastUtilsProvider;
  private final Provider<CreateOrderPresenter> createOrderPresenterProvider;
  private final Provider<CreateStoreAdapter> createStoreAdapterProvider;
  private final Provider<DialogUtils> dialogUtilsProvider;

  /**
   * The asserts only run when assertions are enabled. Otherwise a null provider is accepted here
   * and only fails with a NullPointerException when injectMembers calls it.
   */
  public CreateOrderActivity_MembersInjector(MembersInjector<BaseActivity> membersInjector, Provider<SPUtils> spUtilsProvider, Provider<ToastUtils> toastUtilsProvider, Provider<CreateOrderPresenter> createOrderPresenterProvider, Provider<CreateStoreAdapter> createStoreAdapterProvider, Provider<DialogUtils> dialogUtilsProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert spUtilsProvider != null;
    this.spUtilsProvider = spUtilsProvider;
    assert toastUtilsProvider != null;
    this.toastUtilsProvider = toastUtilsProvider;
    assert createOrderPresenterProvider != null;
    this.createOrderPresenterProvider = createOrderPresenterProvider;
    assert createStoreAdapterProvider != null;
    this.createStoreAdapterProvider = createStoreAdapterProvider;
    assert dialogUtilsProvider != null;
    this.dialogUtilsProvider = dialogUtilsProvider;
  }

  @Override
  public void injectMembers(CreateOrderActivity instance) {
    // A null activity is rejected before any injector or provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are injected first, so BaseActivity's fields are set before this class's
    // five fields.
    membersInjector.injectMembers(instance);
    // Each injection calls get() again, so whether the activity receives a new or a shared object
    // depends on how each provider is scoped.
    instance.spUtils = spUtilsProvider.get();
    instance.toastUtils = toastUtilsProvider.get();
    instance.presenter = createOrderPresenterProvider.get();
    instance.storeAdapter = createStoreAdapterProvider.get();
    instance.dialogUtils = dialogUtilsProvider.get();
  }

  public static MembersInjector<CreateOrderActivity> create(MembersInjector<BaseActivity> membersInjector, Provider<SPUtils> spUtilsProvider, Provider<ToastUtils> toastUtilsProvider, Provider<CreateOrderPresenter> createOrderPresenterProvider, Provider<CreateStoreAdapter> createStoreAdapterProvider, Provider<DialogUtils> dialogUtilsProvider) {  
      return new CreateOrderActivity_MembersInjector(membersInjector, spUtilsProvider, toastUtilsProvider, createOrderPresenterProvider, createStoreAdapterProvider, dialogUtilsProvider);
  }
}
