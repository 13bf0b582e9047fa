/*
 * Binds and releases the banner of an ad row holder: bind finds the banner by its id in the source
 * view and stores it in the holder, and unbind clears that field.
 */
package com.i5d5.salamu.WD.View.Adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.i5d5.salamu.R;
import com.i5d5.salamu.WD.View.CustomView.SimpleImageBanner;

/**
 * Butter Knife binder for the banner view of {@link SpecialAdapter.AdvViewHolder}.
 */
public class SpecialAdapter$AdvViewHolder$$ViewBinder<T extends SpecialAdapter.AdvViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails when the layout has no view with this id, so the ad row layout must
    // contain it.
    target.banner = (SimpleImageBanner) finder.castView((View) finder.findRequiredView(source, R.id.convenientBanner, "field 'simpleImageBanner'"), R.id.convenientBanner, "field 'simpleImageBanner'");
  }

  @Override
  public void unbind(T target) {
    target.banner = null;
  }
}
