/*
 * Fills the injectable fields of a RedPacketUnusedFragment from Dagger providers. The BaseFragment
 * injector runs first, then one presenter and one SPUtils instance are fetched and assigned to the
 * fragment. The static create method is the factory a component uses to build this injector.
 */
package com.i5d5.salamu.WD.View.Fragment;

import com.i5d5.salamu.Utils.SPUtils;
import com.i5d5.salamu.WD.Presenter.RedPacPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RedPacketUnusedFragment_MembersInjector implements MembersInjector<RedPacketUnusedFragment> {
  private final MembersInjector<BaseFragment> baseInjector;
  private final Provider<RedPacPresenter> presenterProvider;
  private final Provider<SPUtils> spUtilsProvider;

  public RedPacketUnusedFragment_MembersInjector(MembersInjector<BaseFragment> baseInjector,
      Provider<RedPacPresenter> presenterProvider,
      Provider<SPUtils> spUtilsProvider) {  
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert spUtilsProvider != null;
    this.spUtilsProvider = spUtilsProvider;
  }

  @Override
  public void injectMembers(RedPacketUnusedFragment instance) {
    // A null target is rejected with a NullPointerException before any provider is called, so no
    // partial injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are filled first, so the fragment's own fields are assigned only after
    // BaseFragment's injection completes.
    baseInjector.injectMembers(instance);
    instance.redPacPresenter = presenterProvider.get();
    instance.spUtils = spUtilsProvider.get();
  }

  public static MembersInjector<RedPacketUnusedFragment> create(
      MembersInjector<BaseFragment> baseInjector,
      Provider<RedPacPresenter> presenterProvider,
      Provider<SPUtils> spUtilsProvider) {  
      return new RedPacketUnusedFragment_MembersInjector(
          baseInjector, presenterProvider, spUtilsProvider);
  }
}
