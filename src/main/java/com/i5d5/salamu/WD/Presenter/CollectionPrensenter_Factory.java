/*
 * Builds CollectionPrensenter instances for Dagger: each get() call constructs a new presenter
 * with the MySalamApi taken from the provider, then runs member injection on it before returning
 * it, so no instance is cached.
 */
package com.i5d5.salamu.WD.Presenter;

import com.i5d5.salamu.WD.Model.Api.MySalamApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CollectionPrensenter_Factory implements Factory<CollectionPrensenter> {
  private final MembersInjector<CollectionPrensenter> membersInjector;
  private final Provider<MySalamApi> provider;

  public CollectionPrensenter_Factory(MembersInjector<CollectionPrensenter> membersInjector, Provider<MySalamApi> provider) {  
    // Java assert statements run only when the JVM has assertions enabled, so with them off a null
    // provider shows up later as a NullPointerException inside create().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public CollectionPrensenter get() {  
    return create();
  }
  public CollectionPrensenter create() {
    CollectionPrensenter instance = new CollectionPrensenter(provider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CollectionPrensenter> create(MembersInjector<CollectionPrensenter> membersInjector, Provider<MySalamApi> provider) {  
    return new CollectionPrensenter_Factory(membersInjector, provider);
  }
}
