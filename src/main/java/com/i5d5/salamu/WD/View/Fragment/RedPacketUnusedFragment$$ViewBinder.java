/*
 * Binds the three views of the unused red packet layout to RedPacketUnusedFragment's fields and
 * nulls them on unbind.
 */
package com.i5d5.salamu.WD.View.Fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.i5d5.salamu.R;

public class RedPacketUnusedFragment$$ViewBinder<T extends com.i5d5.salamu.WD.View.Fragment.RedPacketUnusedFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text appears only in the error raised when the id is absent, and it uses the
    // id-based name rather than the Java field name.
    view = finder.findRequiredView(source, R.id.recy_redpac_unused, "field 'recyRedpacUnused'");
    target.redPacRecyclerView = finder.castView(view, R.id.recy_redpac_unused, "field 'recyRedpacUnused'");
    view = finder.findRequiredView(source, R.id.layout_loadmore, "field 'layoutLoadmore'");
    target.loadMoreLayout = finder.castView(view, R.id.layout_loadmore, "field 'layoutLoadmore'");
    view = finder.findRequiredView(source, R.id.view_empty, "field 'viewEmpty'");
    target.emptyLayout = finder.castView(view, R.id.view_empty, "field 'viewEmpty'");
  }

  @Override
  public void unbind(T target) {
    // Nulling these lets the fragment's callbacks detect, through their null checks, that the view
    // is gone.
    target.redPacRecyclerView = null;
    target.loadMoreLayout = null;
    target.emptyLayout = null;
  }
}
