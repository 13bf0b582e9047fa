/*
 * Fills the injectable fields of a StoreAllFragment from Dagger providers. The constructor, or the
 * static create factory, takes one provider per field plus the injector for BaseFragment's
 * members. injectMembers runs the base injector first, then assigns spUtils, toastUtils, presenter
 * and both adapters by calling each provider's get.
 */
package com.i5d5.salamu.WD.View.Fragment;

import com.i5d5.salamu.Utils.SPUtils;
import com.i5d5.salamu.Utils.ToastUtils;
import com.i5d5.salamu.WD.Presenter.StoreAllPresenter;
import com.i5d5.salamu.WD.View.Adapter.GoodGridAdapter;
import com.i5d5.salamu.WD.View.Adapter.GoodListAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreAllFragment_MembersInjector implements MembersInjector<StoreAllFragment> {
  /**
   * Supplies members declared on BaseFragment, which are injected ahead of this class's own
   * fields.
   */
  private final MembersInjector<BaseFragment> baseInjector;
  private final Provider<SPUtils> spUtilsProvider;
  private final Provider<ToastUtils> toastUtilsProvider;
  private final Provider<StoreAllPresenter> presenterProvider;
  private final Provider<GoodListAdapter> listAdapterProvider;
  private final Provider<GoodGridAdapter> gridAdapterProvider;

  public StoreAllFragment_MembersInjector(
      MembersInjector<BaseFragment> baseInjector,
      Provider<SPUtils> spUtilsProvider,
      Provider<ToastUtils> toastUtilsProvider,
      Provider<StoreAllPresenter> presenterProvider,
      Provider<GoodListAdapter> listAdapterProvider,
      Provider<GoodGridAdapter> gridAdapterProvider) {  
    // These checks run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails later, at get.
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

  @Override
  public void injectMembers(StoreAllFragment instance) {
    // A null fragment is rejected with an explicit NullPointerException before any provider is
    // called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    // Whether each get returns a new or a shared object depends on how that provider is scoped.
    instance.spUtils = spUtilsProvider.get();
    instance.toastUtils = toastUtilsProvider.get();
    instance.presenter = presenterProvider.get();
    instance.listAdapter = listAdapterProvider.get();
    instance.gridAdapter = gridAdapterProvider.get();
  }

  /**
   * Static factory that forwards to the constructor and returns the instance typed as
   * MembersInjector.
   */
  public static MembersInjector<StoreAllFragment> create(
      MembersInjector<BaseFragment> baseInjector,
      Provider<SPUtils> spUtilsProvider,
      Provider<ToastUtils> toastUtilsProvider,
      Provider<StoreAllPresenter> presenterProvider,
      Provider<GoodListAdapter> listAdapterProvider,
      Provider<GoodGridAdapter> gridAdapterProvider) {  
      return new StoreAllFragment_MembersInjector(
          baseInjector,
          spUtilsProvider,
          toastUtilsProvider,
          presenterProvider,
          listAdapterProvider,
          gridAdapterProvider);
  }
}
