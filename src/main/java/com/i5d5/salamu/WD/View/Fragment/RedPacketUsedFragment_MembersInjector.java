/*
 * Fills the injectable fields of a RedPacketUsedFragment: BaseFragment's injector runs first, then
 * the presenter and SPUtils providers each supply one instance for the fragment's fields. create
 * builds the injector from the three providers.
 */
package com.i5d5.salamu.WD.View.Fragment;

import com.i5d5.salamu.Utils.SPUtils;
import com.i5d5.salamu.WD.Presenter.RedPacPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RedPacketUsedFragment_MembersInjector implements MembersInjector<RedPacketUsedFragment> {
  private final MembersInjector<BaseFragment> baseInjector;
  private final Provider<RedPacPresenter> presenterProvider;
  private final Provider<SPUtils> spUtilsProvider;

  public RedPacketUsedFragment_MembersInjector(MembersInjector<BaseFragment> baseInjector,
      Provider<RedPacPresenter> presenterProvider,
      Provider<SPUtils> spUtilsProvider) {  
    // The asserts check for null providers only when Java assertions are enabled; otherwise a null
    // provider surfaces later as a NullPointerException in injectMembers.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert spUtilsProvider != null;
    this.spUtilsProvider = spUtilsProvider;
  }

  @Override
  public void injectMembers(RedPacketUsedFragment instance) {
    // A null target throws before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    // One get per injection, so each injected fragment receives whatever instance the provider
    // hands out at that moment.
    instance.presenter = presenterProvider.get();
    instance.spUtils = spUtilsProvider.get();
  }

  public static MembersInjector<RedPacketUsedFragment> create(
      MembersInjector<BaseFragment> baseInjector,
      Provider<RedPacPresenter> presenterProvider,
      Provider<SPUtils> spUtilsProvider) {  
      return new RedPacketUsedFragment_MembersInjector(
          baseInjector, presenterProvider, spUtilsProvider);
  }
}
