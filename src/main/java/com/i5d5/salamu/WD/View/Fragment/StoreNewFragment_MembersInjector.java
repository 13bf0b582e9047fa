package com.i5d5.salamu.WD.View.Fragment;

import com.i5d5.salamu.WD.Presenter.StoreNewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills a StoreNewFragment's injected fields. injectMembers rejects a null fragment, runs the
 * BaseFragment injector first so inherited fields are set, then assigns the presenter field a
 * value from the presenter provider. create builds an instance from the two collaborators it
 * wraps.
 */
public final class StoreNewFragment_MembersInjector implements MembersInjector<StoreNewFragment> {
  private final MembersInjector<BaseFragment> baseMembersInjector;
  private final Provider<StoreNewPresenter> presenterProvider;

  public StoreNewFragment_MembersInjector(
      MembersInjector<BaseFragment> baseMembersInjector,
      Provider<StoreNewPresenter> presenterProvider) {
    // Both collaborators are required; the checks run only when Java assertions are enabled.
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(StoreNewFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseMembersInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<StoreNewFragment> create(
      MembersInjector<BaseFragment> baseMembersInjector,
      Provider<StoreNewPresenter> presenterProvider) {
    return new StoreNewFragment_MembersInjector(baseMembersInjector, presenterProvider);
  }
}
