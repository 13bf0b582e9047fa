/*
 * Dagger members injector that fills ClassFragment's five @Inject fields from their providers. The
 * constructor stores the BaseFragment injector and one provider per field. injectMembers runs the
 * parent injector first, then calls get() on each provider and assigns the results in field
 * declaration order. create is a static factory that simply calls the constructor.
 */
package com.i5d5.salamu.WD.View.Fragment;

import com.i5d5.salamu.Utils.SPUtils;
import com.i5d5.salamu.Utils.ToastUtils;
import com.i5d5.salamu.WD.Presenter.ClassPresenter;
import com.i5d5.salamu.WD.View.Adapter.ClassChildAdapter;
import com.i5d5.salamu.WD.View.Adapter.ClassRootAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClassFragment_MembersInjector implements MembersInjector<ClassFragment> {
  private final MembersInjector<BaseFragment> parentInjector;
  private final Provider<SPUtils> spUtilsProvider;
  private final Provider<ClassPresenter> classPresenterProvider;
  private final Provider<ToastUtils> toastUtilsProvider;
  private final Provider<ClassRootAdapter> classRootAdapterProvider;
  private final Provider<ClassChildAdapter> classChildAdapterProvider;

  public ClassFragment_MembersInjector(
      MembersInjector<BaseFragment> parentInjector,
      Provider<SPUtils> spUtilsProvider,
      Provider<ClassPresenter> classPresenterProvider,
      Provider<ToastUtils> toastUtilsProvider,
      Provider<ClassRootAdapter> classRootAdapterProvider,
      Provider<ClassChildAdapter> classChildAdapterProvider) {  
    // These asserts only run when assertions are enabled. With them off, a null provider is stored
    // and fails later, when injectMembers calls it.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert spUtilsProvider != null;
    this.spUtilsProvider = spUtilsProvider;
    assert classPresenterProvider != null;
    this.classPresenterProvider = classPresenterProvider;
    assert toastUtilsProvider != null;
    this.toastUtilsProvider = toastUtilsProvider;
    assert classRootAdapterProvider != null;
    this.classRootAdapterProvider = classRootAdapterProvider;
    assert classChildAdapterProvider != null;
    this.classChildAdapterProvider = classChildAdapterProvider;
  }

  @Override
  public void injectMembers(ClassFragment instance) {
    // A null instance is rejected before the parent injector runs, so no partial injection takes
    // place.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    parentInjector.injectMembers(instance);
    // Whether each get() returns a fresh or a shared object depends on the binding's scope, which
    // is decided by the component and not by this class.
    instance.spUtils = spUtilsProvider.get();
    instance.classPresenter = classPresenterProvider.get();
    instance.toastUtils = toastUtilsProvider.get();
    instance.classRootAdapter = classRootAdapterProvider.get();
    instance.classChildAdapter = classChildAdapterProvider.get();
  }

  public static MembersInjector<ClassFragment> create(
      MembersInjector<BaseFragment> parentInjector,
      Provider<SPUtils> spUtilsProvider,
      Provider<ClassPresenter> classPresenterProvider,
      Provider<ToastUtils> toastUtilsProvider,
      Provider<ClassRootAdapter> classRootAdapterProvider,
      Provider<ClassChildAdapter> classChildAdapterProvider) {  
      return new ClassFragment_MembersInjector(parentInjector, spUtilsProvider, classPresenterProvider, toastUtilsProvider, classRootAdapterProvider, classChildAdapterProvider);
  }
}
