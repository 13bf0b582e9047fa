/*
 * Binds three image slots of a home-section holder, image0 to image2, from ids img_item0 to
 * img_item2 in matching order, and clears them on unbind. Each lookup is required, so a missing id
 * raises an error instead of leaving a field null.
 */
package com.i5d5.salamu.WD.View.Adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.i5d5.salamu.R;

public class SpecialAdapter$Home5ViewHolder$$ViewBinder<T extends SpecialAdapter.Home5ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_item0, "field 'imageItem0'");
    target.image0 = finder.castView(view, R.id.img_item0, "field 'imageItem0'");
    view = finder.findRequiredView(source, R.id.img_item1, "field 'imageItem1'");
    target.image1 = finder.castView(view, R.id.img_item1, "field 'imageItem1'");
    view = finder.findRequiredView(source, R.id.img_item2, "field 'imageItem2'");
    target.image2 = finder.castView(view, R.id.img_item2, "field 'imageItem2'");
  }

  @Override public void unbind(T target) {
    target.image0 = null;
    target.image1 = null;
    target.image2 = null;
  }
}
