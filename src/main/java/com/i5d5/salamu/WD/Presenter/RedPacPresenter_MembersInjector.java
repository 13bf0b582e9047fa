/*
 * Fills the injected fields of a RedPacPresenter. It first runs the base presenter's injector on
 * the instance and then assigns mySalamApi from its provider, so each injection takes a fresh
 * provider value.
 */
package com.i5d5.salamu.WD.Presenter;

import com.i5d5.salamu.WD.Model.Api.MySalamApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RedPacPresenter_MembersInjector
    implements MembersInjector<RedPacPresenter> {
  private final MembersInjector<BasePresenter<RedPacPresenter.RedPacView>> presenterInjector;
  private final Provider<MySalamApi> mySalamApiProvider;

  public RedPacPresenter_MembersInjector(
      MembersInjector<BasePresenter<RedPacPresenter.RedPacView>> presenterInjector,
      Provider<MySalamApi> mySalamApiProvider) {
    // Java assert statements, active only when assertions are enabled.
    assert presenterInjector != null;
    this.presenterInjector = presenterInjector;
    assert mySalamApiProvider != null;
    this.mySalamApiProvider = mySalamApiProvider;
  }

  @Override
  public void injectMembers(RedPacPresenter instance) {
    // A null instance is rejected up front, so the failure is not deferred to a field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are injected before the subclass field, matching the order of construction
    // from base to subclass.
    presenterInjector.injectMembers(instance);
    instance.mySalamApi = mySalamApiProvider.get();
  }

  public static MembersInjector<RedPacPresenter> create(
      MembersInjector<BasePresenter<RedPacPresenter.RedPacView>> presenterInjector,
      Provider<MySalamApi> mySalamApiProvider) {
    return new RedPacPresenter_MembersInjector(presenterInjector, mySalamApiProvider);
  }
}
