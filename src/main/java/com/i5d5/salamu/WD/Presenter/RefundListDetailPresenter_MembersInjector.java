/*
 * Fills the injected fields of a RefundListDetailPresenter. The base presenter's members are
 * injected first, then orderApi is taken from its provider, so each instance gets the provider's
 * current value.
 */
package com.i5d5.salamu.WD.Presenter;

import com.i5d5.salamu.WD.Model.Api.OrderApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RefundListDetailPresenter_MembersInjector
    implements
        MembersInjector<RefundListDetailPresenter> {
  private final MembersInjector<BasePresenter<RefundListDetailPresenter.RefundListDetailView>>
      presenterInjector;
  private final Provider<OrderApi> orderApiProvider;

  public RefundListDetailPresenter_MembersInjector(
      MembersInjector<BasePresenter<RefundListDetailPresenter.RefundListDetailView>>
      presenterInjector,
      Provider<OrderApi> orderApiProvider) {
    // Java assert checks, skipped unless assertions are enabled; a null argument would then fail
    // only when injectMembers runs.
    assert presenterInjector != null;
    this.presenterInjector = presenterInjector;
    assert orderApiProvider != null;
    this.orderApiProvider = orderApiProvider;
  }

  @Override
  public void injectMembers(RefundListDetailPresenter instance) {
    // Rejects null explicitly, so the error message names the cause instead of failing on a field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class fields come first, then the subclass field, the same order a constructor chain
    // would follow.
    presenterInjector.injectMembers(instance);
    instance.orderApi = orderApiProvider.get();
  }

  public static MembersInjector<RefundListDetailPresenter> create(
      MembersInjector<BasePresenter<RefundListDetailPresenter.RefundListDetailView>>
      presenterInjector,
      Provider<OrderApi> orderApiProvider) {
    return new RefundListDetailPresenter_MembersInjector(presenterInjector, orderApiProvider);
  }
}
