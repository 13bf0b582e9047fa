/*
 * Creates a new GoodsListPresenter on each get() by passing the provided GoodsApi to the
 * constructor and then running the MembersInjector. The null asserts take effect only when Java
 * assertions are enabled.
 */
package com.i5d5.salamu.WD.Presenter;

import com.i5d5.salamu.WD.Model.Api.GoodsApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for creating a {@link GoodsListPresenter}.
 */
public final class GoodsListPresenter_Factory implements Factory<GoodsListPresenter> {
  private final MembersInjector<GoodsListPresenter> membersInjector;
  private final Provider<GoodsApi> goodsApiProvider;

  public GoodsListPresenter_Factory(
      MembersInjector<GoodsListPresenter> membersInjector,
      Provider<GoodsApi> goodsApiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert goodsApiProvider != null;
    this.goodsApiProvider = goodsApiProvider;
  }

  @Override
  public GoodsListPresenter get() {
    // The provider is queried on every call, so no instance is cached here.
    GoodsListPresenter instance =
        new GoodsListPresenter(goodsApiProvider.get());
    // Member injection follows construction, after goodsApi is already set.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point equivalent to the constructor, returned as the Factory interface.
   */
  public static Factory<GoodsListPresenter> create(
      MembersInjector<GoodsListPresenter> membersInjector,
      Provider<GoodsApi> goodsApiProvider) {
    return new GoodsListPresenter_Factory(membersInjector, goodsApiProvider);
  }
}
