/*
 * Fills the four injected fields of a ShopcartFrgment (presenter, list adapter, toast helper and
 * preference helper) from Dagger providers. It first runs the BaseFragment injector so that
 * base-class fields are set before this subclass's own. create and the constructor only store the
 * providers, and values are fetched on each injectMembers call.
 */
package com.i5d5.salamu.WD.View.Fragment;

import com.i5d5.salamu.Utils.SPUtils;
import com.i5d5.salamu.Utils.ToastUtils;
import com.i5d5.salamu.WD.Presenter.ShopPresenter;
import com.i5d5.salamu.WD.View.Adapter.ShopcartExpendListViewAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopcartFrgment_MembersInjector implements MembersInjector<ShopcartFrgment> {
  private final MembersInjector<BaseFragment> baseMembersInjector;
  private final Provider<ShopPresenter> shopPresenterProvider;
  private final Provider<ShopcartExpendListViewAdapter> adapterProvider;
  private final Provider<ToastUtils> toastUtilsProvider;
  private final Provider<SPUtils> spUtilsProvider;

  public ShopcartFrgment_MembersInjector(MembersInjector<BaseFragment> baseMembersInjector,
      Provider<ShopPresenter> shopPresenterProvider,
      Provider<ShopcartExpendListViewAdapter> adapterProvider,
      Provider<ToastUtils> toastUtilsProvider,
      Provider<SPUtils> spUtilsProvider) {  
    // These asserts only act when assertions are enabled; otherwise a null provider surfaces later
    // as a NullPointerException inside injectMembers.
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert shopPresenterProvider != null;
    this.shopPresenterProvider = shopPresenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert toastUtilsProvider != null;
    this.toastUtilsProvider = toastUtilsProvider;
    assert spUtilsProvider != null;
    this.spUtilsProvider = spUtilsProvider;
  }

  @Override
  public void injectMembers(ShopcartFrgment instance) {
    // Explicit check, because the asserts above cannot guard the instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields first, so nothing the subclass receives can be overwritten by base injection.
    baseMembersInjector.injectMembers(instance);
    // Each get() asks the provider again, and whether the same instance comes back depends on how
    // it is scoped in the component.
    instance.shopPresenter = shopPresenterProvider.get();
    instance.shopAdapter = adapterProvider.get();
    instance.toastUtils = toastUtilsProvider.get();
    instance.spUtils = spUtilsProvider.get();
  }

  public static MembersInjector<ShopcartFrgment> create(
      MembersInjector<BaseFragment> baseMembersInjector,
      Provider<ShopPresenter> shopPresenterProvider,
      Provider<ShopcartExpendListViewAdapter> adapterProvider,
      Provider<ToastUtils> toastUtilsProvider,
      Provider<SPUtils> spUtilsProvider) {  
      return new ShopcartFrgment_MembersInjector(
          baseMembersInjector, shopPresenterProvider, adapterProvider, toastUtilsProvider, spUtilsProvider);
  }
}
