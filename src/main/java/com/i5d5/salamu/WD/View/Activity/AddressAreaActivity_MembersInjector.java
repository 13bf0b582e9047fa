/*
 * Fills AddressAreaActivity's injected fields. The BaseActivity injector runs first, then one get
 * per provider supplies the presenter, toast helper, shared-preferences helper and adapter.
 * Whether get returns a new or shared object depends on each provider's scope. The static create
 * method is just another way to call the constructor.
 */
package com.i5d5.salamu.WD.View.Activity;

import com.i5d5.salamu.Utils.SPUtils;
import com.i5d5.salamu.Utils.ToastUtils;
import com.i5d5.salamu.WD.Presenter.AddressAreaPrsenter;
import com.i5d5.salamu.WD.View.Adapter.AreaAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressAreaActivity_MembersInjector implements MembersInjector<AddressAreaActivity> {
  private final MembersInjector<BaseActivity> baseInjector;
  private final Provider<AddressAreaPrsenter> presenterProvider;
  private final Provider<ToastUtils> toastUtilsProvider;
  private final Provider<SPUtils> spUtilsProvider;
  private final Provider<AreaAdapter> adapterProvider;

  public AddressAreaActivity_MembersInjector(MembersInjector<BaseActivity> baseInjector,
      Provider<AddressAreaPrsenter> presenterProvider, Provider<ToastUtils> toastUtilsProvider,
      Provider<SPUtils> spUtilsProvider, Provider<AreaAdapter> adapterProvider) {  
    // These asserts only run when Java assertions are enabled; otherwise a null provider is stored
    // and fails later at get.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;  
    assert toastUtilsProvider != null;
    this.toastUtilsProvider = toastUtilsProvider;  
    assert spUtilsProvider != null;
    this.spUtilsProvider = spUtilsProvider;  
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public void injectMembers(AddressAreaActivity instance) {  
    // A null instance is rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base members are filled first so the superclass part is ready before the subclass fields are
    // assigned.
    baseInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
    instance.toastUtils = toastUtilsProvider.get();
    instance.spUtils = spUtilsProvider.get();
    instance.adapter = adapterProvider.get();
  }

  public static MembersInjector<AddressAreaActivity> create(
      MembersInjector<BaseActivity> baseInjector,
      Provider<AddressAreaPrsenter> presenterProvider, Provider<ToastUtils> toastUtilsProvider,
      Provider<SPUtils> spUtilsProvider, Provider<AreaAdapter> adapterProvider) {  
      // Arguments are passed in the same order the constructor declares them.
      return new AddressAreaActivity_MembersInjector(baseInjector, presenterProvider, toastUtilsProvider, spUtilsProvider, adapterProvider);
  }
}
