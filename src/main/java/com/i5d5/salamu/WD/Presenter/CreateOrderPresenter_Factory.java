/*
 * Dagger factory for CreateOrderPresenter. Each get() builds a fresh presenter from the current
 * Context and GoodsApi providers and then applies member injection, so no instance is cached here.
 */
package com.i5d5.salamu.WD.Presenter;

import android.content.Context;

import com.i5d5.salamu.WD.Model.Api.GoodsApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateOrderPresenter_Factory implements Factory<CreateOrderPresenter> {
  private final MembersInjector<CreateOrderPresenter> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<GoodsApi> goodsApiProvider;

  /**
   * The asserts guard against null arguments only when JVM assertions are enabled.
   */
  public CreateOrderPresenter_Factory(MembersInjector<CreateOrderPresenter> membersInjector, Provider<Context> contextProvider, Provider<GoodsApi> goodsApiProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert goodsApiProvider != null;
    this.goodsApiProvider = goodsApiProvider;
  }

  @Override
  public CreateOrderPresenter get() {  
    return create();
  }
  public CreateOrderPresenter create() {
    // Constructor injection happens first and member injection second, so injected fields are not
    // yet set while the constructor runs.
    CreateOrderPresenter instance = new CreateOrderPresenter(contextProvider.get(), goodsApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CreateOrderPresenter> create(MembersInjector<CreateOrderPresenter> membersInjector, Provider<Context> contextProvider, Provider<GoodsApi> goodsApiProvider) {  
    return new CreateOrderPresenter_Factory(membersInjector, contextProvider, goodsApiProvider);
  }
}
