/*
 * Looks up the views of StoreCollectionActivity's layout by id and stores each one in the
 * activity's matching field, then clears those fields on unbind. Each findRequiredView call throws
 * if the id is absent from the source, and its message names the quoted field. castView then casts
 * the found view to the field's type.
 */
package com.i5d5.salamu.WD.View.Activity;

import android.view.View;

import butterknife.ButterKnife;

import com.i5d5.salamu.R;

public class StoreCollectionActivity$$ViewBinder<T extends StoreCollectionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.storecollec_recy, "field 'recy_storecoll'");
    target.recyclerView = finder.castView(view, R.id.storecollec_recy, "field 'recy_storecoll'");
    view = finder.findRequiredView(source, R.id.layout_loadmore, "field 'layoutLoadmore'");
    target.loadMoreLayout = finder.castView(view, R.id.layout_loadmore, "field 'layoutLoadmore'");
    view = finder.findRequiredView(source, R.id.btn_back, "field 'backReturn'");
    target.backButton = finder.castView(view, R.id.btn_back, "field 'backReturn'");
    view = finder.findRequiredView(source, R.id.txt_title, "field 'title'");
    target.titleView = finder.castView(view, R.id.txt_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.view_empty, "field 'layoutEmpty'");
    target.emptyLayout = finder.castView(view, R.id.view_empty, "field 'layoutEmpty'");
  }

  @Override
  public void unbind(T target) {
    // Only the references are dropped and the views are left as they are, so the activity must not
    // read these fields after unbind.
    target.recyclerView = null;
    target.loadMoreLayout = null;
    target.backButton = null;
    target.titleView = null;
    target.emptyLayout = null;
  }
}
