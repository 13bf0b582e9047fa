/*
 * Fills a StoreActiveFragment's preference helper, toast helper, flash-sale presenter and adapter
 * from Dagger providers, after running the BaseFragment injector first. The fragment calls this
 * through its StoreComponent in onCreate, before attachView, because the presenter field is null
 * until then.
 */
package com.i5d5.salamu.WD.View.Fragment;

import com.i5d5.salamu.Utils.SPUtils;
import com.i5d5.salamu.Utils.ToastUtils;
import com.i5d5.salamu.WD.Presenter.StoreFlashSaclePresenter;
import com.i5d5.salamu.WD.View.Adapter.StoreFlashScaleAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreActiveFragment_MembersInjector implements MembersInjector<StoreActiveFragment> {
  private final MembersInjector<BaseFragment> baseMembersInjector;
  private final Provider<SPUtils> spUtilsProvider;
  private final Provider<ToastUtils> toastUtilsProvider;
  private final Provider<StoreFlashSaclePresenter> presenterProvider;
  private final Provider<StoreFlashScaleAdapter> adapterProvider;

  public StoreActiveFragment_MembersInjector(MembersInjector<BaseFragment> baseMembersInjector,
      Provider<SPUtils> spUtilsProvider,
      Provider<ToastUtils> toastUtilsProvider,
      Provider<StoreFlashSaclePresenter> presenterProvider,
      Provider<StoreFlashScaleAdapter> adapterProvider) {  
    // Asserts only run with assertions enabled; without them a null provider fails later, on the
    // first injectMembers call.
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert spUtilsProvider != null;
    this.spUtilsProvider = spUtilsProvider;
    assert toastUtilsProvider != null;
    this.toastUtilsProvider = toastUtilsProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public void injectMembers(StoreActiveFragment instance) {
    // Rejects a null fragment outright instead of failing partway through assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are injected before the subclass's four, matching Dagger's
    // superclass-first order.
    baseMembersInjector.injectMembers(instance);
    instance.spUtils = spUtilsProvider.get();
    instance.toastUtils = toastUtilsProvider.get();
    // The presenter comes from the provider on each injection; whether two fragments share one
    // depends on its scope in the component.
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
  }

  public static MembersInjector<StoreActiveFragment> create(
      MembersInjector<BaseFragment> baseMembersInjector,
      Provider<SPUtils> spUtilsProvider,
      Provider<ToastUtils> toastUtilsProvider,
      Provider<StoreFlashSaclePresenter> presenterProvider,
      Provider<StoreFlashScaleAdapter> adapterProvider) {  
      return new StoreActiveFragment_MembersInjector(
          baseMembersInjector, spUtilsProvider, toastUtilsProvider, presenterProvider, adapterProvider);
  }
}
