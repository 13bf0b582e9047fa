/*
 * Builds ShopcartExpendListViewAdapter instances for Dagger. get() takes the activity Context from
 * the provider, calls the @Inject constructor with it, and then runs the members injector on the
 * new object before returning it. create() is the static entry point that wraps both dependencies.
 * The asserts reject null dependencies only when assertions are enabled.
 */
package com.i5d5.salamu.WD.View.Adapter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopcartExpendListViewAdapter_Factory implements Factory<ShopcartExpendListViewAdapter> {
  private final MembersInjector<ShopcartExpendListViewAdapter> membersInjector;
  private final Provider<Context> contextProvider;

  public ShopcartExpendListViewAdapter_Factory(MembersInjector<ShopcartExpendListViewAdapter> membersInjector, Provider<Context> contextProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ShopcartExpendListViewAdapter get() {
    ShopcartExpendListViewAdapter instance = new ShopcartExpendListViewAdapter(contextProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ShopcartExpendListViewAdapter> create(MembersInjector<ShopcartExpendListViewAdapter> membersInjector, Provider<Context> contextProvider) {
    return new ShopcartExpendListViewAdapter_Factory(membersInjector, contextProvider);
  }
}
