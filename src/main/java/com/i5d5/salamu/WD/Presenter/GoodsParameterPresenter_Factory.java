/*
 * Creates a new GoodsParameterPresenter on each get() from the GoodsApi provider and then applies
 * the MembersInjector to it. The null asserts take effect only when Java assertions are enabled.
 */
package com.i5d5.salamu.WD.Presenter;

import com.i5d5.salamu.WD.Model.Api.GoodsApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for creating a {@link GoodsParameterPresenter}.
 */
public final class GoodsParameterPresenter_Factory implements Factory<GoodsParameterPresenter> {
  private final MembersInjector<GoodsParameterPresenter> membersInjector;
  private final Provider<GoodsApi> goodsApiProvider;

  public GoodsParameterPresenter_Factory(
      MembersInjector<GoodsParameterPresenter> membersInjector,
      Provider<GoodsApi> goodsApiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert goodsApiProvider != null;
    this.goodsApiProvider = goodsApiProvider;
  }

  @Override
  public GoodsParameterPresenter get() {
    // The provider is queried on every call rather than once.
    GoodsParameterPresenter instance =
        new GoodsParameterPresenter(goodsApiProvider.get());
    // Injection runs after the constructor has stored goodsApi.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point equivalent to the constructor, returned as the Factory interface.
   */
  public static Factory<GoodsParameterPresenter> create(
      MembersInjector<GoodsParameterPresenter> membersInjector,
      Provider<GoodsApi> goodsApiProvider) {
    return new GoodsParameterPresenter_Factory(membersInjector, goodsApiProvider);
  }
}
