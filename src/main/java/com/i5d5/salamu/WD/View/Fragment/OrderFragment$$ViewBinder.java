/*
 * Copies views from the inflated order layout into OrderFragment's widget fields and clears them
 * again. bind finds each id as a required view and casts it to its field's type. unbind nulls the
 * same six fields, so the fragment keeps no views after its view is torn down.
 */
package com.i5d5.salamu.WD.View.Fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.i5d5.salamu.R;

public class OrderFragment$$ViewBinder<T extends com.i5d5.salamu.WD.View.Fragment.OrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description only names the field in the error ButterKnife raises when the id is
    // missing from the layout.
    view = finder.findRequiredView(source, R.id.view_empty, "field 'viewEmpty'");
    target.viewEmpty = finder.castView(view, R.id.view_empty, "field 'viewEmpty'");
    view = finder.findRequiredView(source, R.id.txt_errpr, "field 'txtErrpr'");
    target.errorText = finder.castView(view, R.id.txt_errpr, "field 'txtErrpr'");
    view = finder.findRequiredView(source, R.id.recy_order, "field 'recyOrder'");
    target.orderRecyclerView = finder.castView(view, R.id.recy_order, "field 'recyOrder'");
    view = finder.findRequiredView(source, R.id.layout_loadmore, "field 'layoutLoadmore'");
    target.loadMoreLayout = finder.castView(view, R.id.layout_loadmore, "field 'layoutLoadmore'");
    view = finder.findRequiredView(source, R.id.layout_data, "field 'layoutData'");
    target.dataLayout = finder.castView(view, R.id.layout_data, "field 'layoutData'");
    view = finder.findRequiredView(source, R.id.view_gray, "field 'viewGray'");
    // No cast is needed here, because grayView is declared as a plain View.
    target.grayView = view;
  }

  @Override
  public void unbind(T target) {
    target.viewEmpty = null;
    target.errorText = null;
    target.orderRecyclerView = null;
    target.loadMoreLayout = null;
    target.dataLayout = null;
    target.grayView = null;
  }
}
