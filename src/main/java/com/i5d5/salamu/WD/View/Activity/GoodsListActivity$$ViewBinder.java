/*
 * Looks up each view the activity needs in the layout by resource id, casts it to the field's
 * declared type and stores it on the activity. Six of these views also get a debounced click
 * listener that forwards to the activity's single onClick handler. Bind must run after the layout
 * is set and before any field is read, and unbind undoes the assignments.
 */
package com.i5d5.salamu.WD.View.Activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.i5d5.salamu.R;

public class GoodsListActivity$$ViewBinder<T extends GoodsListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup fails with an exception when the id is missing from the layout, and the
    // quoted text names the field and method in that error.
    view = finder.findRequiredView(source, R.id.txt_serch, "field 'txtSerch' and method 'onClick'");
    target.searchText = finder.castView(view, R.id.txt_serch, "field 'txtSerch'");
    // The debouncing listener drops a click that comes too soon after the previous one, so a
    // double tap does not start the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_key, "field 'txtKey' and method 'onClick'");
    target.keywordText = finder.castView(view, R.id.txt_key, "field 'txtKey'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_order, "field 'txtOrder' and method 'onClick'");
    target.orderText = finder.castView(view, R.id.txt_order, "field 'txtOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_screen, "field 'txtScreen' and method 'onClick'");
    target.screenText = finder.castView(view, R.id.txt_screen, "field 'txtScreen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_style, "field 'imgStyle' and method 'onClick'");
    target.styleButton = finder.castView(view, R.id.img_style, "field 'imgStyle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list, the gray overlay, the load-more row and the empty view are stored as fields only
    // and get no listener.
    view = finder.findRequiredView(source, R.id.recy_goods, "field 'recyGoods'");
    target.goodsRecycler = finder.castView(view, R.id.recy_goods, "field 'recyGoods'");
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.backButton = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_gray, "field 'viewGray'");
    // The field's type is plain View, so the found view is stored without a cast.
    target.grayView = view;
    view = finder.findRequiredView(source, R.id.layout_loadmore, "field 'layoutLaodmore'");
    target.loadMoreLayout = finder.castView(view, R.id.layout_loadmore, "field 'layoutLaodmore'");
    view = finder.findRequiredView(source, R.id.view_empty, "field 'viewEmpty'");
    target.emptyLayout = finder.castView(view, R.id.view_empty, "field 'viewEmpty'");
  }

  /**
   * Clears all ten bound fields so the activity holds no view references, while the click
   * listeners stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.searchText = null;
    target.keywordText = null;
    target.orderText = null;
    target.screenText = null;
    target.styleButton = null;
    target.goodsRecycler = null;
    target.backButton = null;
    target.grayView = null;
    target.loadMoreLayout = null;
    target.emptyLayout = null;
  }
}
