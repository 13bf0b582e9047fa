/*
 * Creates a new GoodEvaluatePresenter on each get() from the GoodsApi provider and then applies
 * the MembersInjector to it. The null asserts take effect only when Java assertions are enabled.
 */
package com.i5d5.salamu.WD.Presenter;

import com.i5d5.salamu.WD.Model.Api.GoodsApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for creating a {@link GoodEvaluatePresenter}.
 */
public final class GoodEvaluatePresenter_Factory implements Factory<GoodEvaluatePresenter> {
  private final MembersInjector<GoodEvaluatePresenter> membersInjector;
  private final Provider<GoodsApi> goodsApiProvider;

  public GoodEvaluatePresenter_Factory(
      MembersInjector<GoodEvaluatePresenter> membersInjector,
      Provider<GoodsApi> goodsApiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert goodsApiProvider != null;
    this.goodsApiProvider = goodsApiProvider;
  }

  @Override
  public GoodEvaluatePresenter get() {
    // The provider is queried on every call rather than once.
    GoodEvaluatePresenter instance =
        new GoodEvaluatePresenter(goodsApiProvider.get());
    // Injection runs after the constructor has stored goodsApi.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point equivalent to the constructor, returned as the Factory interface.
   */
  public static Factory<GoodEvaluatePresenter> create(
      MembersInjector<GoodEvaluatePresenter> membersInjector,
      Provider<GoodsApi> goodsApiProvider) {
    return new GoodEvaluatePresenter_Factory(membersInjector, goodsApiProvider);
  }
}
