/*
 * Fills LockListFragment's injected fields for Dagger: it first runs the BaseFragment injector,
 * then sets adapter, spUtils and presenter from their providers. A provider's get is called on
 * every injection, so whether instances are shared depends on how those providers are scoped.
 */
package com.i5d5.salamu.WD.View.Fragment;

import com.i5d5.salamu.Utils.SPUtils;
import com.i5d5.salamu.WD.Presenter.LockListPresenter;
import com.i5d5.salamu.WD.View.Adapter.LockListAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LockListFragment_MembersInjector implements MembersInjector<LockListFragment> {
  private final MembersInjector<BaseFragment> baseInjector;
  private final Provider<LockListAdapter> adapterProvider;
  private final Provider<SPUtils> spUtilsProvider;
  private final Provider<LockListPresenter> presenterProvider;

  public LockListFragment_MembersInjector(
      MembersInjector<BaseFragment> baseInjector,
      Provider<LockListAdapter> adapterProvider,
      Provider<SPUtils> spUtilsProvider,
      Provider<LockListPresenter> presenterProvider) {
    // These asserts check for null only when Java assertions are enabled at runtime.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert spUtilsProvider != null;
    this.spUtilsProvider = spUtilsProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(LockListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are injected before the fragment's own fields.
    baseInjector.injectMembers(instance);
    instance.adapter = adapterProvider.get();
    instance.spUtils = spUtilsProvider.get();
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static factory the generated component can use, passing the four dependencies straight to the
   * constructor.
   */
  public static MembersInjector<LockListFragment> create(
      MembersInjector<BaseFragment> baseInjector,
      Provider<LockListAdapter> adapterProvider,
      Provider<SPUtils> spUtilsProvider,
      Provider<LockListPresenter> presenterProvider) {
    return new LockListFragment_MembersInjector(
        baseInjector, adapterProvider, spUtilsProvider, presenterProvider);
  }
}
