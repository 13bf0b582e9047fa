/*
 * Connects five image views to fields item1 to item5 of a HomeAdapter.Home7ViewHolder. bind
 * resolves each view under source and casts it to its field's type. unbind clears the five fields.
 */
package com.i5d5.salamu.WD.View.Adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.i5d5.salamu.R;

public class HomeAdapter$Home7ViewHolder$$ViewBinder<T extends HomeAdapter.Home7ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This holder uses its own img7_itemN ids, not the img_itemN ids that Home5ViewHolder and
    // Home6ViewHolder bind. Its row layout must therefore declare the img7 names.
    view = finder.findRequiredView(source, R.id.img7_item1, "field 'imageItem1'");
    target.item1 = finder.castView(view, R.id.img7_item1, "field 'imageItem1'");
    view = finder.findRequiredView(source, R.id.img7_item2, "field 'imageItem2'");
    target.item2 = finder.castView(view, R.id.img7_item2, "field 'imageItem2'");
    view = finder.findRequiredView(source, R.id.img7_item3, "field 'imageItem3'");
    target.item3 = finder.castView(view, R.id.img7_item3, "field 'imageItem3'");
    view = finder.findRequiredView(source, R.id.img7_item4, "field 'imageItem4'");
    target.item4 = finder.castView(view, R.id.img7_item4, "field 'imageItem4'");
    view = finder.findRequiredView(source, R.id.img7_item5, "field 'imageItem5'");
    target.item5 = finder.castView(view, R.id.img7_item5, "field 'imageItem5'");
  }

  @Override
  public void unbind(T target) {
    target.item1 = null;
    target.item2 = null;
    target.item3 = null;
    target.item4 = null;
    target.item5 = null;
  }
}
