/*
 * Dagger factory that constructs a StoreListPresenter from a provided StoreApi each time get() is
 * called. It then applies members injection to the new instance. create is the static entry point
 * the component uses.
 */
package com.i5d5.salamu.WD.Presenter;

import com.i5d5.salamu.WD.Model.Api.StoreApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final  class StoreListPresenter_Factory implements Factory<StoreListPresenter> {
  private final MembersInjector<StoreListPresenter> membersInjector;

  private final Provider<StoreApi> storeApiProvider;

  public StoreListPresenter_Factory(
      MembersInjector<StoreListPresenter> membersInjector, Provider<StoreApi> storeApiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert storeApiProvider != null;
    this.storeApiProvider = storeApiProvider;
  }

  @Override
  public StoreListPresenter get() {
    StoreListPresenter instance =
        new StoreListPresenter(
            storeApiProvider.get()
    );
    // Runs after the constructor, so anything the injector sets is unavailable during
    // construction.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<StoreListPresenter> create(
      MembersInjector<StoreListPresenter> membersInjector,
      Provider<StoreApi> storeApiProvider) {
    return new StoreListPresenter_Factory(membersInjector, storeApiProvider);
  }
}
