/*
 * Connects a HomeAdapter.Home4ViewHolder's title and three image slots: left-top, left-bottom and
 * right. bind requires all four ids under source and casts each view to its field's type. unbind
 * clears them.
 */
package com.i5d5.salamu.WD.View.Adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.i5d5.salamu.R;

public class HomeAdapter$Home4ViewHolder$$ViewBinder<T extends HomeAdapter.Home4ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_home4_title, "field 'home4Title'");
    target.title = finder.castView(view, R.id.main_home4_title, "field 'home4Title'");
    view = finder.findRequiredView(source, R.id.main_home4_lefttopimg, "field 'home4LeftTopImg'");
    target.leftTopImage = finder.castView(view, R.id.main_home4_lefttopimg, "field 'home4LeftTopImg'");
    view = finder.findRequiredView(source, R.id.main_home4_leftbottomimg, "field 'home4LeftBottomImg'");
    target.leftBottomImage = finder.castView(view, R.id.main_home4_leftbottomimg, "field 'home4LeftBottomImg'");
    // This layout mirrors the Home2 holder's: one tall image on the right here, on the left there.
    view = finder.findRequiredView(source, R.id.main_home4_rightimg, "field 'home4RightImg'");
    target.rightImage = finder.castView(view, R.id.main_home4_rightimg, "field 'home4RightImg'");
  }

  @Override
  public void unbind(T target) {
    target.title = null;
    target.leftTopImage = null;
    target.leftBottomImage = null;
    target.rightImage = null;
  }
}
