/*
 * Dagger factory that builds a new StoreHomePresenter on each get() call. It pulls a StoreApi from
 * the held provider, passes it to the constructor, and lets the members injector finish injection
 * before returning. The static create method bundles both dependencies for the component.
 */
package com.i5d5.salamu.WD.Presenter;

import com.i5d5.salamu.WD.Model.Api.StoreApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final  class StoreHomePresenter_Factory implements Factory<StoreHomePresenter> {
  private final MembersInjector<StoreHomePresenter> membersInjector;

  private final Provider<StoreApi> storeApiProvider;

  public StoreHomePresenter_Factory(
      MembersInjector<StoreHomePresenter> membersInjector, Provider<StoreApi> storeApiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert storeApiProvider != null;
    this.storeApiProvider = storeApiProvider;
  }

  @Override
  public StoreHomePresenter get() {
    StoreHomePresenter instance =
        new StoreHomePresenter(
            storeApiProvider.get()
    );
    // Members injection runs only after construction, so injected fields or methods are not yet
    // set while the constructor runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<StoreHomePresenter> create(
      MembersInjector<StoreHomePresenter> membersInjector,
      Provider<StoreApi> storeApiProvider) {
    return new StoreHomePresenter_Factory(membersInjector, storeApiProvider);
  }
}
