/*
 * Creates a new InvoicePresenter on each get() from the GoodsApi provider and then applies the
 * MembersInjector to it. The null asserts take effect only when Java assertions are enabled.
 */
package com.i5d5.salamu.WD.Presenter;

import com.i5d5.salamu.WD.Model.Api.GoodsApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for creating a {@link InvoicePresenter}.
 */
public final class InvoicePresenter_Factory implements Factory<InvoicePresenter> {
  private final MembersInjector<InvoicePresenter> membersInjector;
  private final Provider<GoodsApi> goodsApiProvider;

  public InvoicePresenter_Factory(
      MembersInjector<InvoicePresenter> membersInjector,
      Provider<GoodsApi> goodsApiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert goodsApiProvider != null;
    this.goodsApiProvider = goodsApiProvider;
  }

  @Override
  public InvoicePresenter get() {
    // The provider is queried on every call rather than once.
    InvoicePresenter instance =
        new InvoicePresenter(goodsApiProvider.get());
    // Injection runs after the constructor has stored goodsApi.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point equivalent to the constructor, returned as the Factory interface.
   */
  public static Factory<InvoicePresenter> create(
      MembersInjector<InvoicePresenter> membersInjector,
      Provider<GoodsApi> goodsApiProvider) {
    return new InvoicePresenter_Factory(membersInjector, goodsApiProvider);
  }
}
