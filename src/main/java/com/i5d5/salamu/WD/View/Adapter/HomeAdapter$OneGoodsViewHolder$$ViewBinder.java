/*
 * Connects the image, name, price and sales views of a HomeAdapter.OneGoodsViewHolder. bind looks
 * up each required id under source and casts it to its field's type. unbind nulls the same four
 * fields.
 */
package com.i5d5.salamu.WD.View.Adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.i5d5.salamu.R;

public class HomeAdapter$OneGoodsViewHolder$$ViewBinder<T extends HomeAdapter.OneGoodsViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView throw, and the quoted field text appears in the error
    // message.
    view = finder.findRequiredView(source, R.id.img_good, "field 'imgGood'");
    target.image = finder.castView(view, R.id.img_good, "field 'imgGood'");
    view = finder.findRequiredView(source, R.id.txt_good_name, "field 'txtGoodName'");
    target.name = finder.castView(view, R.id.txt_good_name, "field 'txtGoodName'");
    view = finder.findRequiredView(source, R.id.txt_good_price, "field 'txtGoodPrice'");
    target.price = finder.castView(view, R.id.txt_good_price, "field 'txtGoodPrice'");
    view = finder.findRequiredView(source, R.id.txt_good_sale, "field 'txtGoodSale'");
    target.sales = finder.castView(view, R.id.txt_good_sale, "field 'txtGoodSale'");
  }

  @Override
  public void unbind(T target) {
    target.image = null;
    target.name = null;
    target.price = null;
    target.sales = null;
  }
}
