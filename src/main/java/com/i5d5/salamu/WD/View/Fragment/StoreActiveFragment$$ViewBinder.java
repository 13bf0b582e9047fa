/*
 * Binds the flash-sale RecyclerView and the empty-promotion layout of StoreActiveFragment by id,
 * failing if either is missing. unbind nulls both fields, which is what the null check at the
 * start of showFlashSale relies on to detect that the views are gone.
 */
package com.i5d5.salamu.WD.View.Fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.i5d5.salamu.R;

public class StoreActiveFragment$$ViewBinder<T extends StoreActiveFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recy_storeFlashScale, "field 'recyStoreFlashScale'");
    target.storeFlashScaleRecycler = finder.castView(view, R.id.recy_storeFlashScale, "field 'recyStoreFlashScale'");
    view = finder.findRequiredView(source, R.id.layout_shop_noscale, "field 'layoutNoOnSale'");
    target.noScaleLayout = finder.castView(view, R.id.layout_shop_noscale, "field 'layoutNoOnSale'");
  }

  @Override public void unbind(T target) {
    target.storeFlashScaleRecycler = null;
    target.noScaleLayout = null;
  }
}
