/*
 * Builds a new GoodDetailPresenter on each get(). It draws a Context and a GoodsApi from their
 * providers, passes them to the constructor, and then lets the MembersInjector fill any injected
 * fields or methods. The null asserts take effect only when Java assertions are enabled.
 */
package com.i5d5.salamu.WD.Presenter;

import android.content.Context;

import com.i5d5.salamu.WD.Model.Api.GoodsApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for creating a {@link GoodDetailPresenter}.
 */
public final class GoodDetailPresenter_Factory implements Factory<GoodDetailPresenter> {
  private final MembersInjector<GoodDetailPresenter> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<GoodsApi> goodsApiProvider;

  public GoodDetailPresenter_Factory(
      MembersInjector<GoodDetailPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<GoodsApi> goodsApiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert goodsApiProvider != null;
    this.goodsApiProvider = goodsApiProvider;
  }

  @Override
  public GoodDetailPresenter get() {
    // Both providers are queried on every call, so the scope of the Context and the GoodsApi
    // depends on whatever backs those providers.
    GoodDetailPresenter instance =
        new GoodDetailPresenter(
            contextProvider.get(), goodsApiProvider.get());
    // Member injection runs after construction, once context and goodsApi are already set.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point equivalent to the constructor, returned as the Factory interface.
   */
  public static Factory<GoodDetailPresenter> create(
      MembersInjector<GoodDetailPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<GoodsApi> goodsApiProvider) {
    return new GoodDetailPresenter_Factory(
        membersInjector, contextProvider, goodsApiProvider);
  }
}
