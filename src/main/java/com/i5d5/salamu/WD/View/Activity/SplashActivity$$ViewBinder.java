/*
 * Binds SplashActivity's single guide-banner view by resource id in bind, failing if the layout
 * lacks it, and nulls that field again in unbind.
 */
package com.i5d5.salamu.WD.View.Activity;

import android.view.View;

import butterknife.ButterKnife;

import com.i5d5.salamu.R;
import com.i5d5.salamu.WD.View.CustomView.SimpleGuideBanner;

public class SplashActivity$$ViewBinder<T extends SplashActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.banner_guide, "field 'bannerGuide'");
    target.guideBanner = finder.castView(view, R.id.banner_guide, "field 'bannerGuide'");
  }

  @Override public void unbind(T target) {
    target.guideBanner = null;
  }
}
