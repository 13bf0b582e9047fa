/*
 * Fills AddressManageActivity's injected fields. The BaseActivity injector runs first, then one
 * get per provider supplies the presenter, shared-preferences helper, adapter, toast helper and
 * dialog helper. Whether each get returns a new or shared object depends on that provider's scope.
 * The static create method builds the same injector as the constructor.
 */
package com.i5d5.salamu.WD.View.Activity;

import com.i5d5.salamu.Utils.DialogUtils;
import com.i5d5.salamu.Utils.SPUtils;
import com.i5d5.salamu.Utils.ToastUtils;
import com.i5d5.salamu.WD.Presenter.AddressPresenter;
import com.i5d5.salamu.WD.View.Adapter.AddressAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressManageActivity_MembersInjector implements MembersInjector<AddressManageActivity> {
  private final MembersInjector<BaseActivity> baseInjector;
  private final Provider<AddressPresenter> presenterProvider;
  private final Provider<SPUtils> spUtilsProvider;
  private final Provider<AddressAdapter> adapterProvider;
  private final Provider<ToastUtils> toastUtilsProvider;
  private final Provider<DialogUtils> dialogUtilsProvider;

  public AddressManageActivity_MembersInjector(MembersInjector<BaseActivity> baseInjector,
      Provider<AddressPresenter> presenterProvider, Provider<SPUtils> spUtilsProvider,
      Provider<AddressAdapter> adapterProvider, Provider<ToastUtils> toastUtilsProvider,
      Provider<DialogUtils> dialogUtilsProvider) {  
    // These asserts check only when Java assertions are enabled; otherwise a null provider is
    // stored and fails on its first get.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;  
    assert spUtilsProvider != null;
    this.spUtilsProvider = spUtilsProvider;  
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;  
    assert toastUtilsProvider != null;
    this.toastUtilsProvider = toastUtilsProvider;  
    assert dialogUtilsProvider != null;
    this.dialogUtilsProvider = dialogUtilsProvider;
  }

  @Override
  public void injectMembers(AddressManageActivity instance) {  
    // A null instance is rejected before the base injector or any field assignment runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are filled before this class's fields, so BaseActivity's injected state
    // exists first.
    baseInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
    instance.spUtils = spUtilsProvider.get();
    instance.adapter = adapterProvider.get();
    instance.toastUtils = toastUtilsProvider.get();
    instance.dialogUtils = dialogUtilsProvider.get();
  }

  public static MembersInjector<AddressManageActivity> create(
      MembersInjector<BaseActivity> baseInjector,
      Provider<AddressPresenter> presenterProvider, Provider<SPUtils> spUtilsProvider,
      Provider<AddressAdapter> adapterProvider, Provider<ToastUtils> toastUtilsProvider,
      Provider<DialogUtils> dialogUtilsProvider) {  
      // Arguments are passed in the constructor's declared order; swapping two providers of
      // different types would not compile.
      return new AddressManageActivity_MembersInjector(baseInjector, presenterProvider, spUtilsProvider, adapterProvider, toastUtilsProvider, dialogUtilsProvider);
  }
}
