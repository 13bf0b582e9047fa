/*
 * Connects four image views, img_item1 to img_item4, to fields item1 to item4 of a
 * HomeAdapter.Home6ViewHolder. bind looks up and casts each view in order. unbind nulls the four
 * fields.
 */
package com.i5d5.salamu.WD.View.Adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.i5d5.salamu.R;

public class HomeAdapter$Home6ViewHolder$$ViewBinder<T extends HomeAdapter.Home6ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // img_item1 and img_item2 are also bound by Home5ViewHolder, so one row can hold a Home5 or a
    // Home6 holder only if it contains the ids that holder needs.
    view = finder.findRequiredView(source, R.id.img_item1, "field 'imageItem1'");
    target.item1 = finder.castView(view, R.id.img_item1, "field 'imageItem1'");
    view = finder.findRequiredView(source, R.id.img_item2, "field 'imageItem2'");
    target.item2 = finder.castView(view, R.id.img_item2, "field 'imageItem2'");
    view = finder.findRequiredView(source, R.id.img_item3, "field 'imageItem3'");
    target.item3 = finder.castView(view, R.id.img_item3, "field 'imageItem3'");
    view = finder.findRequiredView(source, R.id.img_item4, "field 'imageItem4'");
    target.item4 = finder.castView(view, R.id.img_item4, "field 'imageItem4'");
  }

  @Override
  public void unbind(T target) {
    target.item1 = null;
    target.item2 = null;
    target.item3 = null;
    target.item4 = null;
  }
}
