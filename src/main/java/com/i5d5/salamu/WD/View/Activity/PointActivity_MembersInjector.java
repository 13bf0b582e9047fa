/*
 * Fills the @Inject fields of PointActivity: BaseActivity's members first through parentInjector,
 * then presenter and spUtils, each taken from its Provider at injection time.
 */
package com.i5d5.salamu.WD.View.Activity;

import com.i5d5.salamu.Utils.SPUtils;
import com.i5d5.salamu.WD.Presenter.PointPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PointActivity_MembersInjector implements MembersInjector<PointActivity> {
  private final MembersInjector<BaseActivity> parentInjector;
  private final Provider<PointPresenter> presenterProvider;
  private final Provider<SPUtils> spUtilsProvider;

  public PointActivity_MembersInjector(
      MembersInjector<BaseActivity> parentInjector,
      Provider<PointPresenter> presenterProvider,
      Provider<SPUtils> spUtilsProvider) {
    // These null checks only run when JVM assertions are enabled.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert spUtilsProvider != null;
    this.spUtilsProvider = spUtilsProvider;
  }

  @Override
  public void injectMembers(PointActivity instance) {
    // A null instance is rejected with NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Parent fields are filled before this class's own fields.
    parentInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
    instance.spUtils = spUtilsProvider.get();
  }

  /**
   * Static factory that simply forwards to the constructor.
   */
  public static MembersInjector<PointActivity> create(
      MembersInjector<BaseActivity> parentInjector,
      Provider<PointPresenter> presenterProvider,
      Provider<SPUtils> spUtilsProvider) {
    return new PointActivity_MembersInjector(parentInjector, presenterProvider, spUtilsProvider);
  }
}
