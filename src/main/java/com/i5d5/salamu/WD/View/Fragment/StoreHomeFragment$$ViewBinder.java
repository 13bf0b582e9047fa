/*
 * Binds StoreHomeFragment's single RecyclerView field by id from the inflated layout, failing if
 * recy_home is absent; unbind sets the field back to null.
 */
package com.i5d5.salamu.WD.View.Fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.i5d5.salamu.R;

public class StoreHomeFragment$$ViewBinder<T extends StoreHomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recy_home, "field 'recyHome'");
    target.recyHome = finder.castView(view, R.id.recy_home, "field 'recyHome'");
  }

  @Override
  public void unbind(T target) {
    target.recyHome = null;
  }
}
