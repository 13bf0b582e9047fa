/*
 * Connects the banner view of a HomeAdapter.AdvViewHolder. bind finds the view with id
 * convenientBanner under source and fails if it is missing or of the wrong type. unbind clears the
 * field.
 */
package com.i5d5.salamu.WD.View.Adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.i5d5.salamu.R;

public class HomeAdapter$AdvViewHolder$$ViewBinder<T extends HomeAdapter.AdvViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.convenientBanner, "field 'simpleImageBanner'");
    target.banner = finder.castView(view, R.id.convenientBanner, "field 'simpleImageBanner'");
  }

  @Override
  public void unbind(T target) {
    target.banner = null;
  }
}
