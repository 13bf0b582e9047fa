/*
 * Connects the five views of a HomeAdapter.Goods2ViewHolder: image, name, price, old price and buy
 * time. Each id is looked up under source and cast to its field's type, so a missing or mistyped
 * view throws during bind. unbind sets the same five fields back to null.
 */
package com.i5d5.salamu.WD.View.Adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.i5d5.salamu.R;

public class HomeAdapter$Goods2ViewHolder$$ViewBinder<T extends HomeAdapter.Goods2ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_good, "field 'imgGood'");
    target.image = finder.castView(view, R.id.img_good, "field 'imgGood'");
    // Name and price use txt_name and txt_price, not the txt_good_* ids used by GoodsViewHolder
    // and OneGoodsViewHolder. A row for this holder must contain these ids.
    view = finder.findRequiredView(source, R.id.txt_name, "field 'txtName'");
    target.name = finder.castView(view, R.id.txt_name, "field 'txtName'");
    view = finder.findRequiredView(source, R.id.txt_price, "field 'txtPrice'");
    target.price = finder.castView(view, R.id.txt_price, "field 'txtPrice'");
    view = finder.findRequiredView(source, R.id.txt_oldprice, "field 'txtOldprice'");
    target.oldPrice = finder.castView(view, R.id.txt_oldprice, "field 'txtOldprice'");
    view = finder.findRequiredView(source, R.id.txt_buytime, "field 'txtBuytime'");
    target.buyTime = finder.castView(view, R.id.txt_buytime, "field 'txtBuytime'");
  }

  @Override
  public void unbind(T target) {
    target.image = null;
    target.name = null;
    target.price = null;
    target.oldPrice = null;
    target.buyTime = null;
  }
}
