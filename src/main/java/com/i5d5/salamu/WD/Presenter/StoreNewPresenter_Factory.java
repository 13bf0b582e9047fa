/*
 * Dagger factory creating a StoreNewPresenter per get() call. The StoreApi comes from the held
 * provider into the constructor, and the members injector then completes the instance. create
 * bundles the two dependencies for the component.
 */
package com.i5d5.salamu.WD.Presenter;

import com.i5d5.salamu.WD.Model.Api.StoreApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final  class StoreNewPresenter_Factory implements Factory<StoreNewPresenter> {
  private final MembersInjector<StoreNewPresenter> membersInjector;

  private final Provider<StoreApi> storeApiProvider;

  public StoreNewPresenter_Factory(
      MembersInjector<StoreNewPresenter> membersInjector, Provider<StoreApi> storeApiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert storeApiProvider != null;
    this.storeApiProvider = storeApiProvider;
  }

  @Override
  public StoreNewPresenter get() {
    StoreNewPresenter instance =
        new StoreNewPresenter(
            storeApiProvider.get()
    );
    // Members injection happens after construction, so the constructor sees only the StoreApi
    // argument.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<StoreNewPresenter> create(
      MembersInjector<StoreNewPresenter> membersInjector,
      Provider<StoreApi> storeApiProvider) {
    return new StoreNewPresenter_Factory(membersInjector, storeApiProvider);
  }
}
