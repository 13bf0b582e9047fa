/*
 * Looks up sixteen views in the shopping-cart fragment's layout by resource id and stores each in
 * a field of the ShopcartFrgment target. Six of them (edit toggle, login, check-all, balance,
 * delete and collection) also get a click listener. Every listener forwards to the target's single
 * onClick method, so that method has to tell the clicks apart by the view it receives. unbind
 * clears every field that bind sets. bind must run on the inflated layout before any of these
 * fields are read, and unbind runs once that layout is being discarded.
 */
package com.i5d5.salamu.WD.View.Fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.i5d5.salamu.R;

public class ShopcartFrgment$$ViewBinder<T extends ShopcartFrgment> implements ButterKnife.ViewBinder<T> {
  /**
   * The finder searches source for each id; each lookup is required, so a layout without one of
   * these ids fails here rather than leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted descriptions only go into the error raised when an id is missing or a cast fails.
    // They name 'txtSpedit' and similar, not the target's real field names such as editToggle, so
    // trace a failure by the R.id value.
    view = finder.findRequiredView(source, R.id.txt_spedit, "field 'txtSpedit' and method 'onClick'");
    target.editToggle = finder.castView(view, R.id.txt_spedit, "field 'txtSpedit'");
    // DebouncingOnClickListener drops a click that arrives before an earlier debounced click has
    // been handled, which stops a double tap from running onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.loginButton = finder.castView(view, R.id.btn_login, "field 'btnLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on, views without a listener are only assigned, for example the login-less and
    // empty-cart layouts that the fragment toggles.
    view = finder.findRequiredView(source, R.id.layout_shop_nologin, "field 'layoutShopNologin'");
    target.noLoginLayout = finder.castView(view, R.id.layout_shop_nologin, "field 'layoutShopNologin'");
    view = finder.findRequiredView(source, R.id.expend_shop, "field 'expendShop'");
    target.expandList = finder.castView(view, R.id.expend_shop, "field 'expendShop'");
    view = finder.findRequiredView(source, R.id.check_all, "field 'checkAll' and method 'onClick'");
    target.checkAll = finder.castView(view, R.id.check_all, "field 'checkAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_shop_all, "field 'txtShopAll'");
    target.shopTotal = finder.castView(view, R.id.txt_shop_all, "field 'txtShopAll'");
    view = finder.findRequiredView(source, R.id.btn_balance, "field 'btnBalance' and method 'onClick'");
    target.balanceButton = finder.castView(view, R.id.btn_balance, "field 'btnBalance'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_balance, "field 'layoutBalance'");
    target.balanceLayout = finder.castView(view, R.id.layout_balance, "field 'layoutBalance'");
    view = finder.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onClick'");
    target.deleteButton = finder.castView(view, R.id.btn_delete, "field 'btnDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_collection, "field 'btnCollection' and method 'onClick'");
    target.collectionButton = finder.castView(view, R.id.btn_collection, "field 'btnCollection'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_edit, "field 'layoutEdit'");
    target.editLayout = finder.castView(view, R.id.layout_edit, "field 'layoutEdit'");
    view = finder.findRequiredView(source, R.id.layout_shop, "field 'layoutShop'");
    target.shopLayout = finder.castView(view, R.id.layout_shop, "field 'layoutShop'");
    view = finder.findRequiredView(source, R.id.txt_no, "field 'txtNo'");
    target.emptyText = finder.castView(view, R.id.txt_no, "field 'txtNo'");
    view = finder.findRequiredView(source, R.id.layout_shop_noshop, "field 'layoutShopNoshop'");
    target.noShopLayout = finder.castView(view, R.id.layout_shop_noshop, "field 'layoutShopNoshop'");
    view = finder.findRequiredView(source, R.id.txt_hesuan, "field 'txtHesuan'");
    target.totalText = finder.castView(view, R.id.txt_hesuan, "field 'txtHesuan'");
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefresh'");
    target.refreshLayout = finder.castView(view, R.id.swipe_refresh, "field 'swipeRefresh'");
  }

  /**
   * Nulls all sixteen fields so the fragment holds no views after its layout is gone; touching
   * them afterwards gives null.
   */
  @Override public void unbind(T target) {
    target.editToggle = null;
    target.loginButton = null;
    target.noLoginLayout = null;
    target.expandList = null;
    target.checkAll = null;
    target.shopTotal = null;
    target.balanceButton = null;
    target.balanceLayout = null;
    target.deleteButton = null;
    target.collectionButton = null;
    target.editLayout = null;
    target.shopLayout = null;
    target.emptyText = null;
    target.noShopLayout = null;
    target.totalText = null;
    target.refreshLayout = null;
  }
}
