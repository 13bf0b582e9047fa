/*
 * Connects RefundListFragment's list, error text, empty placeholder and load-more footer to views
 * of an inflated layout. bind resolves each id as a required view and casts it to the field's
 * type; unbind nulls all four fields, after which those fields read as null.
 */
package com.i5d5.salamu.WD.View.Fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.i5d5.salamu.R;

public class RefundListFragment$$ViewBinder<T extends com.i5d5.salamu.WD.View.Fragment.RefundListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recy_refund, "field 'recyRefund'");
    target.recyclerView = finder.castView(view, R.id.recy_refund, "field 'recyRefund'");
    // The cast is checked against the field's declared type, so a layout whose txt_errpr is not a
    // TextView fails during bind.
    view = finder.findRequiredView(source, R.id.txt_errpr, "field 'txtErrpr'");
    target.txtError = finder.castView(view, R.id.txt_errpr, "field 'txtErrpr'");
    view = finder.findRequiredView(source, R.id.view_empty, "field 'viewEmpty'");
    target.emptyView = finder.castView(view, R.id.view_empty, "field 'viewEmpty'");
    view = finder.findRequiredView(source, R.id.layout_loadmore, "field 'layoutLoadmore'");
    target.layoutLoadMore = finder.castView(view, R.id.layout_loadmore, "field 'layoutLoadmore'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.txtError = null;
    target.emptyView = null;
    target.layoutLoadMore = null;
  }
}
