/*
 * Fills the injectable fields of a GoodEvaluateFragment through Dagger's MembersInjector contract.
 * The inherited BaseFragment members are injected first by the base injector, then the adapter,
 * presenter and SPUtils fields are each set from their own Provider. The four collaborators are
 * fixed at construction, and every injectMembers call asks each provider again.
 */
package com.i5d5.salamu.WD.View.Fragment;

import com.i5d5.salamu.Utils.SPUtils;
import com.i5d5.salamu.WD.Presenter.GoodEvaluatePresenter;
import com.i5d5.salamu.WD.View.Adapter.EvaluateAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodEvaluateFragment_MembersInjector
    implements MembersInjector<GoodEvaluateFragment> {
  private final MembersInjector<BaseFragment> baseInjector;

  private final Provider<EvaluateAdapter> adapterProvider;

  private final Provider<GoodEvaluatePresenter> presenterProvider;

  private final Provider<SPUtils> spUtilsProvider;

  public GoodEvaluateFragment_MembersInjector(
      MembersInjector<BaseFragment> baseInjector,
      Provider<EvaluateAdapter> adapterProvider,
      Provider<GoodEvaluatePresenter> presenterProvider,
      Provider<SPUtils> spUtilsProvider) {
    // These asserts run only when the JVM has assertions enabled, so otherwise a null argument is
    // stored and fails later, at injection.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert spUtilsProvider != null;
    this.spUtilsProvider = spUtilsProvider;
  }

  @Override
  public void injectMembers(GoodEvaluateFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields go first, so the subclass fields are set on an object whose inherited members
    // are already injected.
    baseInjector.injectMembers(instance);
    instance.evaluateAdapter = adapterProvider.get();
    instance.evaluatePresenter = presenterProvider.get();
    instance.spUtils = spUtilsProvider.get();
  }

  public static MembersInjector<GoodEvaluateFragment> create(
      MembersInjector<BaseFragment> baseInjector,
      Provider<EvaluateAdapter> adapterProvider,
      Provider<GoodEvaluatePresenter> presenterProvider,
      Provider<SPUtils> spUtilsProvider) {
    return new GoodEvaluateFragment_MembersInjector(
        baseInjector, adapterProvider, presenterProvider, spUtilsProvider);
  }
}
