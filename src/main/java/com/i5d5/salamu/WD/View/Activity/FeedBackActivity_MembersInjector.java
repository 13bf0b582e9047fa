/*
 * Fills FeedBackActivity's two @Inject fields from Dagger providers, after running BaseActivity's
 * injector so inherited members are set first. The providers are fixed when the injector is built.
 */
package com.i5d5.salamu.WD.View.Activity;

import com.i5d5.salamu.Utils.SPUtils;
import com.i5d5.salamu.Utils.ToastUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedBackActivity_MembersInjector implements MembersInjector<FeedBackActivity> {
  private final MembersInjector<BaseActivity> superInjector;
  private final Provider<SPUtils> spUtilsProvider;
  private final Provider<ToastUtils> toastUtilsProvider;

  public FeedBackActivity_MembersInjector(MembersInjector<BaseActivity> superInjector,
      Provider<SPUtils> spUtilsProvider,
      Provider<ToastUtils> toastUtilsProvider) {
    // The null checks are asserts, so they only run with assertions enabled.
    assert superInjector != null;
    this.superInjector = superInjector;
    assert spUtilsProvider != null;
    this.spUtilsProvider = spUtilsProvider;
    assert toastUtilsProvider != null;
    this.toastUtilsProvider = toastUtilsProvider;
  }

  @Override
  public void injectMembers(FeedBackActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass is injected first, then spUtils and toastUtils.
    superInjector.injectMembers(instance);
    instance.spUtils = spUtilsProvider.get();
    instance.toastUtils = toastUtilsProvider.get();
  }

  public static MembersInjector<FeedBackActivity> create(
      MembersInjector<BaseActivity> superInjector,
      Provider<SPUtils> spUtilsProvider,
      Provider<ToastUtils> toastUtilsProvider) {  
      return new FeedBackActivity_MembersInjector(superInjector, spUtilsProvider, toastUtilsProvider);
  }
}
