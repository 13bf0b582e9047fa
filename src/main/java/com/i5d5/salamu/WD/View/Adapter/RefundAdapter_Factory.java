/*
 * Builds RefundAdapter instances for Dagger. get() takes a Context from the provider and passes it
 * to the constructor, then hands the new object to the members injector before returning it, so
 * any injected fields are filled only after construction. The asserts reject null dependencies
 * only when assertions are enabled.
 */
package com.i5d5.salamu.WD.View.Adapter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefundAdapter_Factory implements Factory<RefundAdapter> {
  private final MembersInjector<RefundAdapter> membersInjector;
  private final Provider<Context> contextProvider;

  public RefundAdapter_Factory(MembersInjector<RefundAdapter> membersInjector, Provider<Context> contextProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public RefundAdapter get() {
    RefundAdapter instance = new RefundAdapter(contextProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<RefundAdapter> create(MembersInjector<RefundAdapter> membersInjector, Provider<Context> contextProvider) {
    return new RefundAdapter_Factory(membersInjector, contextProvider);
  }
}
