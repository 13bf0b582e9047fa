/*
 * Binds the eight views of an order-detail goods row onto a GoodHolder and releases them again.
 * bind looks up each view id in the source with findRequiredView, casts it to the field's type
 * with castView, and stores it. unbind nulls the same eight fields so the holder no longer
 * references the row's views.
 */
package com.i5d5.salamu.WD.View.Adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.i5d5.salamu.R;

public class OrderDetailGoodAdapter$GoodHolder$$ViewBinder<T extends OrderDetailGoodAdapter.GoodHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each description string appears only in the error ButterKnife raises when an id is missing or
   * the view has the wrong type. The strings use the id-style names (for example 'txtOrderMain')
   * while the assigned fields are mainText and so on.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_order, "field 'imgOrder'");
    target.imgOrder = finder.castView(view, R.id.img_order, "field 'imgOrder'");
    view = finder.findRequiredView(source, R.id.txt_order_main, "field 'txtOrderMain'");
    target.mainText = finder.castView(view, R.id.txt_order_main, "field 'txtOrderMain'");
    view = finder.findRequiredView(source, R.id.txt_order_price, "field 'txtOrderPrice'");
    target.priceText = finder.castView(view, R.id.txt_order_price, "field 'txtOrderPrice'");
    view = finder.findRequiredView(source, R.id.txt_order_num, "field 'txtOrderNum'");
    target.numText = finder.castView(view, R.id.txt_order_num, "field 'txtOrderNum'");
    view = finder.findRequiredView(source, R.id.layout_click, "field 'layoutClick'");
    target.layoutClick = finder.castView(view, R.id.layout_click, "field 'layoutClick'");
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.btn_backgoods, "field 'btnBacGoods'");
    target.btnBackGoods = finder.castView(view, R.id.btn_backgoods, "field 'btnBacGoods'");
    view = finder.findRequiredView(source, R.id.layout_btn, "field 'layoutBtn'");
    target.layoutBtn = finder.castView(view, R.id.layout_btn, "field 'layoutBtn'");
  }

  /**
   * Mirrors bind: every field set there is cleared here, so a view added to one method needs the
   * matching line in the other.
   */
  @Override public void unbind(T target) {
    target.imgOrder = null;
    target.mainText = null;
    target.priceText = null;
    target.numText = null;
    target.layoutClick = null;
    target.btnBack = null;
    target.btnBackGoods = null;
    target.layoutBtn = null;
  }
}
