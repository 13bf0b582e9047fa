package com.i5d5.salamu.WD.View.Adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.i5d5.salamu.R;

public class HomeAdapter$Home2ViewHolder$$ViewBinder<T extends HomeAdapter.Home2ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_home2_title, "field 'home2Title'");
    target.home2Title = finder.castView(view, R.id.main_home2_title, "field 'home2Title'");
    view = finder.findRequiredView(source, R.id.main_home2_leftimg, "field 'home2LeftImg'");
    target.home2LeftImg = finder.castView(view, R.id.main_home2_leftimg, "field 'home2LeftImg'");
    view = finder.findRequiredView(source, R.id.main_home2_rifhttopimg, "field 'home2RightTopImg'");
    target.home2RightTopImg = finder.castView(view, R.id.main_home2_rifhttopimg, "field 'home2RightTopImg'");
    view = finder.findRequiredView(source, R.id.main_home2_rightbottomimg, "field 'home2RightBottomImg'");
    target.home2RightBottomImg = finder.castView(view, R.id.main_home2_rightbottomimg, "field 'home2RightBottomImg'");
  }

  @Override
  public void unbind(T target) {
    target.home2Title = null;
    target.home2LeftImg = null;
    target.home2RightTopImg = null;
    target.home2RightBottomImg = null;
  }
}
