/*
 * Dagger factory for EvalPresenter. get() delegates to create(), which constructs a new presenter
 * from the Context and OrderApi providers and then runs member injection on it.
 */
package com.i5d5.salamu.WD.Presenter;

import android.content.Context;

import com.i5d5.salamu.WD.Model.Api.OrderApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class EvalPresenter_Factory implements Factory<EvalPresenter> {
  private final MembersInjector<EvalPresenter> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<OrderApi> orderApiProvider;

  public EvalPresenter_Factory(MembersInjector<EvalPresenter> membersInjector, Provider<Context> contextProvider, Provider<OrderApi> orderApiProvider) {  
    // These null checks are assert statements, so they only take effect when JVM assertions are
    // enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert orderApiProvider != null;
    this.orderApiProvider = orderApiProvider;
  }

  @Override
  public EvalPresenter get() {  
    return create();
  }
  public EvalPresenter create() {
    EvalPresenter instance = new EvalPresenter(contextProvider.get(), orderApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static helper that wraps the given injector and providers in a new factory, returned as the
   * Factory interface type.
   */
  public static Factory<EvalPresenter> create(MembersInjector<EvalPresenter> membersInjector, Provider<Context> contextProvider, Provider<OrderApi> orderApiProvider) {  
    return new EvalPresenter_Factory(membersInjector, contextProvider, orderApiProvider);
  }
}
