/*
 * Connects HomeFragment's view fields to the inflated layout. bind looks up each required view by
 * id in the source, casts it to the field's widget type and stores it on the target. For the
 * search text, scanner button, back-to-top button and sign button it also installs a click
 * listener that forwards to target.onClick. unbind undoes this by clearing the same ten fields, so
 * the fragment holds no views once its layout is gone.
 */
package com.i5d5.salamu.WD.View.Fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.i5d5.salamu.R;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the source and uses the quoted
    // description in its message, so every binding here is mandatory rather than nullable.
    view = finder.findRequiredView(source, R.id.toolbar_home, "field 'toolbar'");
    target.toolbar = finder.<LinearLayout>castView(view, R.id.toolbar_home, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.txt_serch, "field 'txtSearch' and method 'onClick'");
    target.txtSearch = finder.<TextView>castView(view, R.id.txt_serch, "field 'txtSearch'");
    // A DebouncingOnClickListener ignores clicks that arrive before the previous click's re-enable
    // has run on the main thread, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefresh'");
    target.swipeRefresh = finder.<SwipeRefreshLayout>castView(view, R.id.swipe_refresh, "field 'swipeRefresh'");
    view = finder.findRequiredView(source, R.id.btn_scaner, "field 'btnScanner' and method 'onClick'");
    target.btnScanner = finder.<ImageButton>castView(view, R.id.btn_scaner, "field 'btnScanner'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.float_top, "field 'floatTop' and method 'onClick'");
    target.floatTop = finder.<ImageButton>castView(view, R.id.float_top, "field 'floatTop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recy_main, "field 'recyMain'");
    target.recyMain = finder.<RecyclerView>castView(view, R.id.recy_main, "field 'recyMain'");
    view = finder.findRequiredView(source, R.id.layout_loadmore, "field 'layoutLoadMore'");
    target.layoutLoadMore = finder.<LinearLayout>castView(view, R.id.layout_loadmore, "field 'layoutLoadMore'");
    view = finder.findRequiredView(source, R.id.float_sign, "field 'floatSign' and method 'onClick'");
    target.floatSign = finder.<ImageButton>castView(view, R.id.float_sign, "field 'floatSign'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_flake, "field 'txtFlake'");
    target.txtFlake = finder.<TextView>castView(view, R.id.txt_flake, "field 'txtFlake'");
    // getRedpac is bound without a listener here; its click handling is set up in the fragment's
    // initViews.
    view = finder.findRequiredView(source, R.id.get_redpac, "field 'getRedpac'");
    target.getRedpac = finder.<ImageButton>castView(view, R.id.get_redpac, "field 'getRedpac'");
  }

  @Override
  public void unbind(T target) {
    // Runs from the fragment's onDestroyView through ButterKnife.unbind; code that reads these
    // fields afterwards, such as delayed UI work, sees null.
    target.toolbar = null;
    target.txtSearch = null;
    target.swipeRefresh = null;
    target.btnScanner = null;
    target.floatTop = null;
    target.recyMain = null;
    target.layoutLoadMore = null;
    target.floatSign = null;
    target.txtFlake = null;
    target.getRedpac = null;
  }
}
