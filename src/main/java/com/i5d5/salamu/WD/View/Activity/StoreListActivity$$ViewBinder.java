/*
 * Connects the views of a StoreListActivity layout to the activity's fields and later disconnects
 * them. bind looks up each view by id through the Finder, casts it to the field's type and stores
 * it. The five header controls also get a DebouncingOnClickListener that forwards the click to
 * target.onClick, which then branches on the view id. unbind sets all nine bound fields back to
 * null, so the activity stops holding the view tree.
 */
package com.i5d5.salamu.WD.View.Activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.i5d5.salamu.R;

public class StoreListActivity$$ViewBinder<T extends StoreListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when source has no view with this id. The string describes the field
    // and method in that failure message.
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    // The debouncing listener suppresses rapid repeat clicks, so a double tap reaches onClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Search, key and order reuse the same pattern as the back button. All of them share the
    // activity's single onClick, which tells them apart by getId.
    view = finder.findRequiredView(source, R.id.txt_serch, "field 'txtSerch' and method 'onClick'");
    target.txtSerch = finder.castView(view, R.id.txt_serch, "field 'txtSerch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_key, "field 'txtKey' and method 'onClick'");
    target.txtKey = finder.castView(view, R.id.txt_key, "field 'txtKey'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_order, "field 'txtOrder' and method 'onClick'");
    target.txtOrder = finder.castView(view, R.id.txt_order, "field 'txtOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_screen, "field 'txtScreen' and method 'onClick'");
    target.txtScreen = finder.castView(view, R.id.txt_screen, "field 'txtScreen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The last four views get no click listener. viewGray is stored as a plain View, so no cast is
    // done for it.
    target.recyStore = finder.castView(finder.findRequiredView(source, R.id.recy_store, "field 'recyStore'"), R.id.recy_store, "field 'recyStore'");
    target.viewEmpty = finder.castView(finder.findRequiredView(source, R.id.view_empty, "field 'viewEmpty'"), R.id.view_empty, "field 'viewEmpty'");
    target.viewGray = finder.findRequiredView(source, R.id.view_gray, "field 'viewGray'");
    target.layoutLoadmore = finder.castView(finder.findRequiredView(source, R.id.layout_loadmore, "field 'layoutLoadmore'"), R.id.layout_loadmore, "field 'layoutLoadmore'");
  }

  /**
   * Nulling the fields lets the views be released even while the activity object is still
   * referenced.
   */
  @Override public void unbind(T target) {
    target.btnBack = null;
    target.txtSerch = null;
    target.txtKey = null;
    target.txtOrder = null;
    target.txtScreen = null;
    target.recyStore = null;
    target.viewEmpty = null;
    target.viewGray = null;
    target.layoutLoadmore = null;
  }
}
