/*
 * Binds the one image view of a home-section holder from the img_home3 id and resets it to null on
 * unbind, so the holder drops its reference to the view.
 */
package com.i5d5.salamu.WD.View.Adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.i5d5.salamu.R;

public class SpecialAdapter$Home3ViewHolder$$ViewBinder<T extends SpecialAdapter.Home3ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_home3, "field 'imgHome3'");
    target.image = finder.castView(view, R.id.img_home3, "field 'imgHome3'");
  }

  @Override public void unbind(T target) {
    target.image = null;
  }
}
