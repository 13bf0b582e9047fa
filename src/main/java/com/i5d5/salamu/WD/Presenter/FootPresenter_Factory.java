/*
 * Dagger factory for FootPresenter. Each get() builds a new presenter with the MySalamApi from its
 * provider and then runs member injection, so no instance is shared.
 */
package com.i5d5.salamu.WD.Presenter;

import com.i5d5.salamu.WD.Model.Api.MySalamApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class FootPresenter_Factory implements Factory<FootPresenter> {
  private final MembersInjector<FootPresenter> membersInjector;
  private final Provider<MySalamApi> provider;

  /**
   * These null checks rely on assert and are skipped unless JVM assertions are enabled.
   */
  public FootPresenter_Factory(MembersInjector<FootPresenter> membersInjector, Provider<MySalamApi> provider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public FootPresenter get() {  
    return create();
  }
  public FootPresenter create() {
    FootPresenter instance = new FootPresenter(provider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Wraps the given injector and provider in a new factory instance.
   */
  public static Factory<FootPresenter> create(MembersInjector<FootPresenter> membersInjector, Provider<MySalamApi> provider) {  
    return new FootPresenter_Factory(membersInjector, provider);
  }
}
