/*
 * Fills LoginActivity's @Inject fields. The constructor keeps one Provider per dependency plus the
 * injector for BaseActivity. injectMembers runs the base injector first, then asks each provider
 * for a value and assigns it to the matching field. Whether get returns a new or shared instance
 * depends on each provider's binding, not on this class. create is a static factory that builds
 * the same object.
 */
package com.i5d5.salamu.WD.View.Activity;

import com.i5d5.salamu.Utils.ClientUtils;
import com.i5d5.salamu.Utils.SPUtils;
import com.i5d5.salamu.Utils.ToastUtils;
import com.i5d5.salamu.WD.Presenter.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final MembersInjector<BaseActivity> baseMembersInjector;
  private final Provider<SPUtils> spUtilsProvider;
  private final Provider<LoginPresenter> loginPresenterProvider;
  private final Provider<ToastUtils> toastUtilsProvider;
  private final Provider<ClientUtils> clientUtilsProvider;

  /**
   * The asserts run only when the runtime enables assertions, so without them a null argument is
   * stored as given.
   */
  public LoginActivity_MembersInjector(
      MembersInjector<BaseActivity> baseMembersInjector,
      Provider<SPUtils> spUtilsProvider,
      Provider<LoginPresenter> loginPresenterProvider,
      Provider<ToastUtils> toastUtilsProvider,
      Provider<ClientUtils> clientUtilsProvider) {  assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
  assert spUtilsProvider != null;
    this.spUtilsProvider = spUtilsProvider;
  assert loginPresenterProvider != null;
    this.loginPresenterProvider = loginPresenterProvider;
  assert toastUtilsProvider != null;
    this.toastUtilsProvider = toastUtilsProvider;
  assert clientUtilsProvider != null;
    this.clientUtilsProvider = clientUtilsProvider;
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // A null instance is rejected with an explicit NullPointerException before any field is
    // touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // BaseActivity's members are injected first, then the four fields declared on LoginActivity.
    baseMembersInjector.injectMembers(instance);
    instance.spUtils = spUtilsProvider.get();
    instance.loginPresenter = loginPresenterProvider.get();
    instance.toastUtils = toastUtilsProvider.get();
    instance.clientUtils = clientUtilsProvider.get();
  }

  public static MembersInjector<LoginActivity> create(
      MembersInjector<BaseActivity> baseMembersInjector,
      Provider<SPUtils> spUtilsProvider,
      Provider<LoginPresenter> loginPresenterProvider,
      Provider<ToastUtils> toastUtilsProvider,
      Provider<ClientUtils> clientUtilsProvider) {  return new LoginActivity_MembersInjector(
        baseMembersInjector, spUtilsProvider, loginPresenterProvider, toastUtilsProvider, clientUtilsProvider);
  }
}
