/*
 * Fills GetRedPacketActivity's @Inject fields for Dagger. It holds an injector for BaseActivity's
 * members plus one provider per field, and each is assert-checked at construction. injectMembers
 * runs the base injector, then assigns the adapter, presenter, SPUtils and ToastUtils from their
 * providers. create is a static factory that takes the same arguments as the constructor.
 */
package com.i5d5.salamu.WD.View.Activity;

import com.i5d5.salamu.Utils.SPUtils;
import com.i5d5.salamu.Utils.ToastUtils;
import com.i5d5.salamu.WD.Presenter.GetRedPacPresenter;
import com.i5d5.salamu.WD.View.Adapter.GetRedPacAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetRedPacketActivity_MembersInjector implements MembersInjector<GetRedPacketActivity> {
  private final MembersInjector<BaseActivity> baseInjector;
  private final Provider<GetRedPacAdapter> getRedPacAdapterProvider;
  private final Provider<GetRedPacPresenter> getRedPacPresenterProvider;
  private final Provider<SPUtils> spUtilsProvider;
  private final Provider<ToastUtils> toastUtilsProvider;

  public GetRedPacketActivity_MembersInjector(
      MembersInjector<BaseActivity> baseInjector,
      Provider<GetRedPacAdapter> getRedPacAdapterProvider,
      Provider<GetRedPacPresenter> getRedPacPresenterProvider,
      Provider<SPUtils> spUtilsProvider,
      Provider<ToastUtils> toastUtilsProvider) {
    // Asserts run only when assertions are enabled. Otherwise a null provider surfaces later as a
    // NullPointerException in injectMembers.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert getRedPacAdapterProvider != null;
    this.getRedPacAdapterProvider = getRedPacAdapterProvider;
    assert getRedPacPresenterProvider != null;
    this.getRedPacPresenterProvider = getRedPacPresenterProvider;
    assert spUtilsProvider != null;
    this.spUtilsProvider = spUtilsProvider;
    assert toastUtilsProvider != null;
    this.toastUtilsProvider = toastUtilsProvider;
  }

  @Override
  public void injectMembers(GetRedPacketActivity instance) {
    // A null instance fails at once with a message instead of at the first field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // BaseActivity's members are injected first, so inherited fields are set before this class's
    // fields.
    baseInjector.injectMembers(instance);
    // Each injection calls get() on every provider, and whether that returns a new or a shared
    // object depends on how the provider is scoped.
    instance.getRedPacAdapter = getRedPacAdapterProvider.get();
    instance.getRedPacPresenter = getRedPacPresenterProvider.get();
    instance.spUtils = spUtilsProvider.get();
    instance.toastUtils = toastUtilsProvider.get();
  }

  public static MembersInjector<GetRedPacketActivity> create(
      MembersInjector<BaseActivity> baseInjector,
      Provider<GetRedPacAdapter> getRedPacAdapterProvider,
      Provider<GetRedPacPresenter> getRedPacPresenterProvider,
      Provider<SPUtils> spUtilsProvider,
      Provider<ToastUtils> toastUtilsProvider) {
    return new GetRedPacketActivity_MembersInjector(
        baseInjector,
        getRedPacAdapterProvider,
        getRedPacPresenterProvider,
        spUtilsProvider,
        toastUtilsProvider);
  }
}
