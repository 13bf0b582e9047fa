/*
 * Fills SearchActivity's toastUtils field after BaseActivity's members have been injected through
 * parentInjector.
 */
package com.i5d5.salamu.WD.View.Activity;

import com.i5d5.salamu.Utils.ToastUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
  private final MembersInjector<BaseActivity> parentInjector;
  private final Provider<ToastUtils> toastUtilsProvider;

  public SearchActivity_MembersInjector(
      MembersInjector<BaseActivity> parentInjector,
      Provider<ToastUtils> toastUtilsProvider) {
    // Null checks here run only when assertions are enabled.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert toastUtilsProvider != null;
    this.toastUtilsProvider = toastUtilsProvider;
  }

  @Override
  public void injectMembers(SearchActivity instance) {
    // A null target is rejected with NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    parentInjector.injectMembers(instance);
    instance.toastUtils = toastUtilsProvider.get();
  }

  /**
   * Static factory forwarding to the constructor.
   */
  public static MembersInjector<SearchActivity> create(
      MembersInjector<BaseActivity> parentInjector,
      Provider<ToastUtils> toastUtilsProvider) {
    return new SearchActivity_MembersInjector(parentInjector, toastUtilsProvider);
  }
}
