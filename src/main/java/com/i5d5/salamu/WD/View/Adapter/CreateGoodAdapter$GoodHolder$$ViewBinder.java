/*
 * Fills the four view fields of a CreateGoodAdapter.GoodHolder from its item view by resource id,
 * and clears them on unbind. bind requires each id to be present in the view and casts each found
 * view to the declared type of its field. unbind nulls every field so the holder no longer refers
 * to the views.
 */
package com.i5d5.salamu.WD.View.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.i5d5.salamu.R;

public class CreateGoodAdapter$GoodHolder$$ViewBinder<T extends CreateGoodAdapter.GoodHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_order, "field 'imgOrder'");
    target.imgOrder = finder.castView(view, R.id.img_order, "field 'imgOrder'");
    view = finder.findRequiredView(source, R.id.txt_order_main, "field 'txtOrderMain'");
    target.txtOrderMain = finder.castView(view, R.id.txt_order_main, "field 'txtOrderMain'");
    view = finder.findRequiredView(source, R.id.txt_order_price, "field 'txtOrderPrice'");
    target.txtOrderPrice = finder.castView(view, R.id.txt_order_price, "field 'txtOrderPrice'");
    view = finder.findRequiredView(source, R.id.txt_order_num, "field 'txtOrderNum'");
    target.txtOrderNum = finder.castView(view, R.id.txt_order_num, "field 'txtOrderNum'");
  }

  @Override public void unbind(T target) {
    target.imgOrder = null;
    target.txtOrderMain = null;
    target.txtOrderPrice = null;
    target.txtOrderNum = null;
  }
}
