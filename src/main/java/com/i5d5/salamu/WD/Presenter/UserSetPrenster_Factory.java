/*
 * Dagger factory producing a UserSetPrenster for each get() call. It takes a UserSetApi from its
 * provider, constructs the presenter, and then lets the members injector complete it. create
 * packages both dependencies for the component.
 */
package com.i5d5.salamu.WD.Presenter;

import com.i5d5.salamu.WD.Model.Api.UserSetApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final  class UserSetPrenster_Factory implements Factory<UserSetPrenster> {
  private final MembersInjector<UserSetPrenster> membersInjector;

  private final Provider<UserSetApi> userSetApiProvider;

  public UserSetPrenster_Factory(
      MembersInjector<UserSetPrenster> membersInjector,
      Provider<UserSetApi> userSetApiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert userSetApiProvider != null;
    this.userSetApiProvider = userSetApiProvider;
  }

  @Override
  public UserSetPrenster get() {
    UserSetPrenster instance =
        new UserSetPrenster(userSetApiProvider.get());
    // Runs after construction, so the constructor sees only the UserSetApi argument.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<UserSetPrenster> create(
      MembersInjector<UserSetPrenster> membersInjector,
      Provider<UserSetApi> userSetApiProvider) {
    return new UserSetPrenster_Factory(membersInjector, userSetApiProvider);
  }
}
