/*
 * Dagger factory that builds a StorePresenter on every get() call. It passes the provided StoreApi
 * to the constructor and then runs members injection on the result. create is the static way the
 * component obtains this factory.
 */
package com.i5d5.salamu.WD.Presenter;

import com.i5d5.salamu.WD.Model.Api.StoreApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final  class StorePresenter_Factory implements Factory<StorePresenter> {
  private final MembersInjector<StorePresenter> membersInjector;

  private final Provider<StoreApi> storeApiProvider;

  public StorePresenter_Factory(
      MembersInjector<StorePresenter> membersInjector, Provider<StoreApi> storeApiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert storeApiProvider != null;
    this.storeApiProvider = storeApiProvider;
  }

  @Override
  public StorePresenter get() {
    StorePresenter instance =
        new StorePresenter(
            storeApiProvider.get()
    );
    // Injection of members follows construction, so those members are not yet set inside the
    // constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<StorePresenter> create(
      MembersInjector<StorePresenter> membersInjector,
      Provider<StoreApi> storeApiProvider) {
    return new StorePresenter_Factory(membersInjector, storeApiProvider);
  }
}
