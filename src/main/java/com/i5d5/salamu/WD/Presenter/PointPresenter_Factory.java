/*
 * Creates PointPresenter objects for injection: get() constructs a new presenter with the
 * MySalamApi from its provider and then runs the members injector on it.
 */
package com.i5d5.salamu.WD.Presenter;

import com.i5d5.salamu.WD.Model.Api.MySalamApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class PointPresenter_Factory implements Factory<PointPresenter> {
  private final MembersInjector<PointPresenter> membersInjector;

  private final Provider<MySalamApi> mySalamApiProvider;

  @Override
  public PointPresenter get() {
    return createPresenter();
  }

  public PointPresenter_Factory(
      MembersInjector<PointPresenter> membersInjector, Provider<MySalamApi> mySalamApiProvider) {
    // Java assert checks apply only with assertions enabled; otherwise a null provider is stored
    // and fails on the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert mySalamApiProvider != null;
    this.mySalamApiProvider = mySalamApiProvider;
  }

  public PointPresenter createPresenter() {
    // The API is passed through the constructor, so the members injector has only inherited fields
    // left to fill.
    PointPresenter instance = new PointPresenter(mySalamApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PointPresenter> create(
      MembersInjector<PointPresenter> membersInjector,
      Provider<MySalamApi> mySalamApiProvider) {
    return new PointPresenter_Factory(membersInjector, mySalamApiProvider);
  }
}
