/*
 * Connects three image views to item0, item1 and item2 of a HomeAdapter.Home5ViewHolder. Each id
 * must be under source, and unbind clears all three fields.
 */
package com.i5d5.salamu.WD.View.Adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.i5d5.salamu.R;

public class HomeAdapter$Home5ViewHolder$$ViewBinder<T extends HomeAdapter.Home5ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Numbering starts at img_item0 here but at img_item1 in Home6ViewHolder, even though both use
    // the shared img_itemN ids.
    view = finder.findRequiredView(source, R.id.img_item0, "field 'imageItem0'");
    target.item0 = finder.castView(view, R.id.img_item0, "field 'imageItem0'");
    view = finder.findRequiredView(source, R.id.img_item1, "field 'imageItem1'");
    target.item1 = finder.castView(view, R.id.img_item1, "field 'imageItem1'");
    view = finder.findRequiredView(source, R.id.img_item2, "field 'imageItem2'");
    target.item2 = finder.castView(view, R.id.img_item2, "field 'imageItem2'");
  }

  @Override
  public void unbind(T target) {
    target.item0 = null;
    target.item1 = null;
    target.item2 = null;
  }
}
