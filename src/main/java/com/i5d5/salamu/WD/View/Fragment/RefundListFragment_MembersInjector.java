/*
 * Fills the injectable fields of a RefundListFragment: BaseFragment's injector runs first, then
 * the presenter, the list adapter and SPUtils are each taken from their provider and assigned.
 * create is the static factory a component calls with the same four providers.
 */
package com.i5d5.salamu.WD.View.Fragment;

import com.i5d5.salamu.Utils.SPUtils;
import com.i5d5.salamu.WD.Presenter.RefundListPresenter;
import com.i5d5.salamu.WD.View.Adapter.RefundAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RefundListFragment_MembersInjector implements MembersInjector<RefundListFragment> {
  private final MembersInjector<BaseFragment> baseInjector;
  private final Provider<RefundListPresenter> presenterProvider;
  private final Provider<RefundAdapter> adapterProvider;
  private final Provider<SPUtils> spUtilsProvider;

  public RefundListFragment_MembersInjector(MembersInjector<BaseFragment> baseInjector,
      Provider<RefundListPresenter> presenterProvider,
      Provider<RefundAdapter> adapterProvider,
      Provider<SPUtils> spUtilsProvider) {  
    // These asserts check the providers only when Java assertions are enabled; without them a null
    // provider goes unnoticed until injectMembers calls it.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert spUtilsProvider != null;
    this.spUtilsProvider = spUtilsProvider;
  }

  @Override
  public void injectMembers(RefundListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
    // The fragment does not construct its adapter; this assignment is where it gets one, before
    // onCreateView sets it on the list.
    instance.adapter = adapterProvider.get();
    instance.spUtils = spUtilsProvider.get();
  }

  public static MembersInjector<RefundListFragment> create(
      MembersInjector<BaseFragment> baseInjector,
      Provider<RefundListPresenter> presenterProvider,
      Provider<RefundAdapter> adapterProvider,
      Provider<SPUtils> spUtilsProvider) {  
      return new RefundListFragment_MembersInjector(
          baseInjector, presenterProvider, adapterProvider, spUtilsProvider);
  }
}
