/*
 * Fills EvaluateActivity's five @Inject fields from Dagger providers. It first runs BaseActivity's
 * injector, so inherited members are set before the activity's own fields. Provider references are
 * fixed at construction, and each injectMembers call fetches fresh values from them.
 */
package com.i5d5.salamu.WD.View.Activity;

import com.i5d5.salamu.Utils.DensityUtils;
import com.i5d5.salamu.Utils.SPUtils;
import com.i5d5.salamu.Utils.ToastUtils;
import com.i5d5.salamu.WD.Presenter.EvalPresenter;
import com.i5d5.salamu.WD.View.Adapter.EvalAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EvaluateActivity_MembersInjector implements MembersInjector<EvaluateActivity> {
  private final MembersInjector<BaseActivity> superInjector;
  private final Provider<EvalAdapter> evalAdapterProvider;
  private final Provider<EvalPresenter> evalPresenterProvider;
  private final Provider<SPUtils> spUtilsProvider;
  private final Provider<ToastUtils> toastUtilsProvider;
  private final Provider<DensityUtils> densityUtilsProvider;

  public EvaluateActivity_MembersInjector(MembersInjector<BaseActivity> superInjector,
      Provider<EvalAdapter> evalAdapterProvider,
      Provider<EvalPresenter> evalPresenterProvider,
      Provider<SPUtils> spUtilsProvider,
      Provider<ToastUtils> toastUtilsProvider,
      Provider<DensityUtils> densityUtilsProvider) {
    // These asserts only check anything when the JVM runs with assertions enabled. Otherwise a
    // null provider is stored and fails at its first get() in injectMembers.
    assert superInjector != null;
    this.superInjector = superInjector;
    assert evalAdapterProvider != null;
    this.evalAdapterProvider = evalAdapterProvider;
    assert evalPresenterProvider != null;
    this.evalPresenterProvider = evalPresenterProvider;
    assert spUtilsProvider != null;
    this.spUtilsProvider = spUtilsProvider;
    assert toastUtilsProvider != null;
    this.toastUtilsProvider = toastUtilsProvider;
    assert densityUtilsProvider != null;
    this.densityUtilsProvider = densityUtilsProvider;
  }

  @Override
  public void injectMembers(EvaluateActivity instance) {
    // Rejects a null target before any provider is called, so no partial injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass fields come first, so the subclass assignments follow a fully injected
    // BaseActivity part.
    superInjector.injectMembers(instance);
    // Whether each get() returns a new or a shared instance depends on the provider's scope, not
    // on this class.
    instance.evalAdapter = evalAdapterProvider.get();
    instance.evalPresenter = evalPresenterProvider.get();
    instance.spUtils = spUtilsProvider.get();
    instance.toastUtils = toastUtilsProvider.get();
    instance.densityUtils = densityUtilsProvider.get();
  }

  public static MembersInjector<EvaluateActivity> create(MembersInjector<BaseActivity> superInjector,
      Provider<EvalAdapter> evalAdapterProvider,
      Provider<EvalPresenter> evalPresenterProvider,
      Provider<SPUtils> spUtilsProvider,
      Provider<ToastUtils> toastUtilsProvider,
      Provider<DensityUtils> densityUtilsProvider) {  
      // A static factory that builds the same injector as the constructor, with the same argument
      // order.
      return new EvaluateActivity_MembersInjector(superInjector, evalAdapterProvider, evalPresenterProvider, spUtilsProvider, toastUtilsProvider, densityUtilsProvider);
  }
}
