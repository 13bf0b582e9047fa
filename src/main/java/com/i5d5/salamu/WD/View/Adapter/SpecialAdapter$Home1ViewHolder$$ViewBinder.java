/*
 * Binds the single image view of a home-section holder by id and clears it on unbind; a layout
 * without that id makes bind fail instead of leaving the field null.
 */
package com.i5d5.salamu.WD.View.Adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.i5d5.salamu.R;

public class SpecialAdapter$Home1ViewHolder$$ViewBinder<T extends SpecialAdapter.Home1ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_home1_imgview, "field 'home1Img'");
    target.image = finder.castView(view, R.id.main_home1_imgview, "field 'home1Img'");
  }

  @Override public void unbind(T target) {
    target.image = null;
  }
}
