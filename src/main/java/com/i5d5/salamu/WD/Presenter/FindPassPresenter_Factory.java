/*
 * Dagger factory that creates a new FindPassPresenter on every get(), passing the UserSetApi from
 * its provider to the constructor and then injecting members.
 */
package com.i5d5.salamu.WD.Presenter;

import com.i5d5.salamu.WD.Model.Api.UserSetApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindPassPresenter_Factory implements Factory<FindPassPresenter> {
  private final MembersInjector<FindPassPresenter> membersInjector;
  private final Provider<UserSetApi> provider;

  /**
   * These asserts reject null arguments only when the JVM runs with assertions enabled.
   */
  public FindPassPresenter_Factory(MembersInjector<FindPassPresenter> membersInjector, Provider<UserSetApi> provider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public FindPassPresenter get() {  
    return create();
  }
  public FindPassPresenter create() {
    FindPassPresenter instance = new FindPassPresenter(provider.get());
    // Member injection runs after construction, on the finished instance.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<FindPassPresenter> create(MembersInjector<FindPassPresenter> membersInjector, Provider<UserSetApi> provider) {  
    return new FindPassPresenter_Factory(membersInjector, provider);
  }
}
