/*
 * Connects a HomeAdapter.Home2ViewHolder's title and three image slots: left, right-top and
 * right-bottom. bind requires every id to be under source with a type that matches its field.
 * unbind nulls all four fields.
 */
package com.i5d5.salamu.WD.View.Adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.i5d5.salamu.R;

public class HomeAdapter$Home2ViewHolder$$ViewBinder<T extends HomeAdapter.Home2ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_home2_title, "field 'home2Title'");
    target.title = finder.castView(view, R.id.main_home2_title, "field 'home2Title'");
    view = finder.findRequiredView(source, R.id.main_home2_leftimg, "field 'home2LeftImg'");
    target.leftImage = finder.castView(view, R.id.main_home2_leftimg, "field 'home2LeftImg'");
    // The id is spelled main_home2_rifhttopimg, so the layout must use exactly that name.
    view = finder.findRequiredView(source, R.id.main_home2_rifhttopimg, "field 'home2RightTopImg'");
    target.rightTopImage = finder.castView(view, R.id.main_home2_rifhttopimg, "field 'home2RightTopImg'");
    view = finder.findRequiredView(source, R.id.main_home2_rightbottomimg, "field 'home2RightBottomImg'");
    target.rightBottomImage = finder.castView(view, R.id.main_home2_rightbottomimg, "field 'home2RightBottomImg'");
  }

  @Override
  public void unbind(T target) {
    target.title = null;
    target.leftImage = null;
    target.rightTopImage = null;
    target.rightBottomImage = null;
  }
}
