/*
 * Fills the @Inject fields of RequestActivity: BaseActivity's members first through
 * parentInjector, then presenter and spUtils from their Providers.
 */
package com.i5d5.salamu.WD.View.Activity;

import com.i5d5.salamu.Utils.SPUtils;
import com.i5d5.salamu.WD.Presenter.RequestPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RequestActivity_MembersInjector implements MembersInjector<RequestActivity> {
  private final MembersInjector<BaseActivity> parentInjector;
  private final Provider<RequestPresenter> presenterProvider;
  private final Provider<SPUtils> spUtilsProvider;

  public RequestActivity_MembersInjector(
      MembersInjector<BaseActivity> parentInjector,
      Provider<RequestPresenter> presenterProvider,
      Provider<SPUtils> spUtilsProvider) {
    // These null checks run only with assertions enabled.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert spUtilsProvider != null;
    this.spUtilsProvider = spUtilsProvider;
  }

  @Override
  public void injectMembers(RequestActivity instance) {
    // Null instances are rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Parent members first, so the subclass fields are assigned last.
    parentInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
    instance.spUtils = spUtilsProvider.get();
  }

  /**
   * Static factory that forwards to the constructor.
   */
  public static MembersInjector<RequestActivity> create(
      MembersInjector<BaseActivity> parentInjector,
      Provider<RequestPresenter> presenterProvider,
      Provider<SPUtils> spUtilsProvider) {
    return new RequestActivity_MembersInjector(parentInjector, presenterProvider, spUtilsProvider);
  }
}
