/*
 * Connects a HomeAdapter.Home3ViewHolder's title view and the view with id main_home3_gridview,
 * stored in grid. Both are required, and castView checks each against its field's type. unbind
 * clears both fields.
 */
package com.i5d5.salamu.WD.View.Adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.i5d5.salamu.R;

public class HomeAdapter$Home3ViewHolder$$ViewBinder<T extends HomeAdapter.Home3ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_home3_title, "field 'home3Title'");
    target.title = finder.castView(view, R.id.main_home3_title, "field 'home3Title'");
    view = finder.findRequiredView(source, R.id.main_home3_gridview, "field 'home3GridView'");
    target.grid = finder.castView(view, R.id.main_home3_gridview, "field 'home3GridView'");
  }

  @Override
  public void unbind(T target) {
    target.title = null;
    target.grid = null;
  }
}
