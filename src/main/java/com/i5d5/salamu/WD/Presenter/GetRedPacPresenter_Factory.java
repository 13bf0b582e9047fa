/*
 * Dagger factory that returns a new GetRedPacPresenter on every get(), built from the MySalamApi
 * provider and then passed through member injection.
 */
package com.i5d5.salamu.WD.Presenter;

import com.i5d5.salamu.WD.Model.Api.MySalamApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetRedPacPresenter_Factory implements Factory<GetRedPacPresenter> {
  private final MembersInjector<GetRedPacPresenter> membersInjector;
  private final Provider<MySalamApi> provider;

  /**
   * These asserts check for null only when JVM assertions are enabled; otherwise a null provider
   * fails later in create().
   */
  public GetRedPacPresenter_Factory(MembersInjector<GetRedPacPresenter> membersInjector, Provider<MySalamApi> provider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public GetRedPacPresenter get() {  
    return create();
  }
  public GetRedPacPresenter create() {
    GetRedPacPresenter instance = new GetRedPacPresenter(provider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static helper that wraps the injector and provider in a new factory.
   */
  public static Factory<GetRedPacPresenter> create(MembersInjector<GetRedPacPresenter> membersInjector, Provider<MySalamApi> provider) {  
    return new GetRedPacPresenter_Factory(membersInjector, provider);
  }
}
