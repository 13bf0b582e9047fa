/*
 * Binds the seven views of an order-list goods row onto a GoodHolder, looking each one up by id
 * with findRequiredView and casting it to the field type with castView. unbind sets the same seven
 * fields back to null so the holder no longer references the row's views.
 */
package com.i5d5.salamu.WD.View.Adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.i5d5.salamu.R;

public class OrderGoodAdapter$GoodHolder$$ViewBinder<T extends OrderGoodAdapter.GoodHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the given description if the inflated row lacks one of these ids,
   * so the layout must contain all seven.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_order, "field 'imgOrder'");
    target.imgOrder = finder.castView(view, R.id.img_order, "field 'imgOrder'");
    view = finder.findRequiredView(source, R.id.txt_order_main, "field 'txtOrderMain'");
    target.mainText = finder.castView(view, R.id.txt_order_main, "field 'txtOrderMain'");
    view = finder.findRequiredView(source, R.id.txt_order_nature, "field 'txtOrderNature'");
    target.natureText = finder.castView(view, R.id.txt_order_nature, "field 'txtOrderNature'");
    view = finder.findRequiredView(source, R.id.txt_order_yang, "field 'txtOrderYang'");
    target.yangText = finder.castView(view, R.id.txt_order_yang, "field 'txtOrderYang'");
    view = finder.findRequiredView(source, R.id.txt_order_price, "field 'txtOrderPrice'");
    target.priceText = finder.castView(view, R.id.txt_order_price, "field 'txtOrderPrice'");
    view = finder.findRequiredView(source, R.id.txt_order_num, "field 'txtOrderNum'");
    target.numText = finder.castView(view, R.id.txt_order_num, "field 'txtOrderNum'");
    view = finder.findRequiredView(source, R.id.layout_click, "field 'layoutClick'");
    target.layoutClick = finder.castView(view, R.id.layout_click, "field 'layoutClick'");
  }

  /**
   * Every field assigned in bind is cleared here; keep both lists in step when adding a view.
   */
  @Override public void unbind(T target) {
    target.imgOrder = null;
    target.mainText = null;
    target.natureText = null;
    target.yangText = null;
    target.priceText = null;
    target.numText = null;
    target.layoutClick = null;
  }
}
