package com.i5d5.salamu.WD.View.Activity;

import com.i5d5.salamu.Utils.SPUtils;
import com.i5d5.salamu.Utils.ToastUtils;
import com.i5d5.salamu.WD.Presenter.AddressAddEditPrenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected fields of AddressAddEditActivity. It first runs parentInjector for everything
 * BaseActivity needs. It then sets presenter, spUtils and toastUtils, each taken from its Provider
 * on every injectMembers call. The providers are fixed at construction, and create is a factory
 * that forwards to the constructor.
 */
public final class AddressAddEditActivity_MembersInjector implements MembersInjector<AddressAddEditActivity> {
  private final MembersInjector<BaseActivity> parentInjector;
  private final Provider<AddressAddEditPrenter> presenterProvider;
  private final Provider<SPUtils> spUtilsProvider;
  private final Provider<ToastUtils> toastUtilsProvider;

  public AddressAddEditActivity_MembersInjector(
      MembersInjector<BaseActivity> parentInjector,
      Provider<AddressAddEditPrenter> presenterProvider,
      Provider<SPUtils> spUtilsProvider,
      Provider<ToastUtils> toastUtilsProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored and fails later inside injectMembers.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert spUtilsProvider != null;
    this.spUtilsProvider = spUtilsProvider;
    assert toastUtilsProvider != null;
    this.toastUtilsProvider = toastUtilsProvider;
  }

  @Override
  public void injectMembers(AddressAddEditActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Parent fields go first, so the subclass fields are set on an instance whose base part is
    // already injected.
    parentInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
    instance.spUtils = spUtilsProvider.get();
    instance.toastUtils = toastUtilsProvider.get();
  }

  public static MembersInjector<AddressAddEditActivity> create(
      MembersInjector<BaseActivity> parentInjector,
      Provider<AddressAddEditPrenter> presenterProvider,
      Provider<SPUtils> spUtilsProvider,
      Provider<ToastUtils> toastUtilsProvider) {
    return new AddressAddEditActivity_MembersInjector(
        parentInjector, presenterProvider, spUtilsProvider, toastUtilsProvider);
  }
}
