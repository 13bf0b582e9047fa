/*
 * Dagger factory producing a fresh StoreIntroducePresenter per get() call. The StoreApi comes from
 * its provider and goes to the constructor, and the members injector then completes injection on
 * the built instance. create wraps both providers for the generated component.
 */
package com.i5d5.salamu.WD.Presenter;

import com.i5d5.salamu.WD.Model.Api.StoreApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final  class StoreIntroducePresenter_Factory implements Factory<StoreIntroducePresenter> {
  private final MembersInjector<StoreIntroducePresenter> membersInjector;

  private final Provider<StoreApi> storeApiProvider;

  public StoreIntroducePresenter_Factory(
      MembersInjector<StoreIntroducePresenter> membersInjector,
      Provider<StoreApi> storeApiProvider) {
    // These null checks run only when Java assertions are enabled. Otherwise a null provider
    // surfaces as a NullPointerException at get() time.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert storeApiProvider != null;
    this.storeApiProvider = storeApiProvider;
  }

  @Override
  public StoreIntroducePresenter get() {
    StoreIntroducePresenter instance =
        new StoreIntroducePresenter(
            storeApiProvider.get()
    );
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<StoreIntroducePresenter> create(
      MembersInjector<StoreIntroducePresenter> membersInjector,
      Provider<StoreApi> storeApiProvider) {
    return new StoreIntroducePresenter_Factory(membersInjector, storeApiProvider);
  }
}
