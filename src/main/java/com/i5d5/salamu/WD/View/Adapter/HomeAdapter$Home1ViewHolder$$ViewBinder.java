/*
 * Connects the title and image views of a HomeAdapter.Home1ViewHolder. Both are required under
 * source, and unbind clears them.
 */
package com.i5d5.salamu.WD.View.Adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.i5d5.salamu.R;

public class HomeAdapter$Home1ViewHolder$$ViewBinder<T extends HomeAdapter.Home1ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Here the title is bound before the image, and a missing main_home1_title throws before the
    // image is looked up.
    view = finder.findRequiredView(source, R.id.main_home1_title, "field 'home1Title'");
    target.title = finder.castView(view, R.id.main_home1_title, "field 'home1Title'");
    view = finder.findRequiredView(source, R.id.main_home1_imgview, "field 'home1Img'");
    target.image = finder.castView(view, R.id.main_home1_imgview, "field 'home1Img'");
  }

  @Override
  public void unbind(T target) {
    target.title = null;
    target.image = null;
  }
}
