/*
 * Fills MyFragment's injected fields for Dagger. It first injects what BaseFragment declares, then
 * gives each of four fields a value taken from its own Provider. The providers are fixed when the
 * injector is built, and each call to injectMembers asks them for values again.
 */
package com.i5d5.salamu.WD.View.Fragment;

import com.i5d5.salamu.Utils.DensityUtils;
import com.i5d5.salamu.Utils.SPUtils;
import com.i5d5.salamu.Utils.ToastUtils;
import com.i5d5.salamu.WD.Presenter.MyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyFragment_MembersInjector implements MembersInjector<MyFragment> {
  private final MembersInjector<BaseFragment> baseInjector;

  private final Provider<SPUtils> spUtilsProvider;

  private final Provider<MyPresenter> presenterProvider;

  private final Provider<ToastUtils> toastUtilsProvider;

  private final Provider<DensityUtils> densityUtilsProvider;

  public MyFragment_MembersInjector(
      MembersInjector<BaseFragment> baseInjector,
      Provider<SPUtils> spUtilsProvider,
      Provider<MyPresenter> presenterProvider,
      Provider<ToastUtils> toastUtilsProvider,
      Provider<DensityUtils> densityUtilsProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored and only fails later, in injectMembers.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert spUtilsProvider != null;
    this.spUtilsProvider = spUtilsProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert toastUtilsProvider != null;
    this.toastUtilsProvider = toastUtilsProvider;
    assert densityUtilsProvider != null;
    this.densityUtilsProvider = densityUtilsProvider;
  }

  @Override
  public void injectMembers(MyFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class members are injected first, so anything BaseFragment gets is already set
    // before this class's own fields are filled.
    baseInjector.injectMembers(instance);
    // get() is called on every injection, so whether two fragments share an instance depends on
    // how each provider is scoped.
    instance.spUtils = spUtilsProvider.get();
    instance.presenter = presenterProvider.get();
    instance.toastUtils = toastUtilsProvider.get();
    instance.densityUtils = densityUtilsProvider.get();
  }

  /**
   * A static factory that passes its arguments unchanged to the constructor, with the same
   * non-null expectations.
   */
  public static MembersInjector<MyFragment> create(
      MembersInjector<BaseFragment> baseInjector,
      Provider<SPUtils> spUtilsProvider,
      Provider<MyPresenter> presenterProvider,
      Provider<ToastUtils> toastUtilsProvider,
      Provider<DensityUtils> densityUtilsProvider) {
    return new MyFragment_MembersInjector(
        baseInjector, spUtilsProvider, presenterProvider, toastUtilsProvider, densityUtilsProvider);
  }
}
