/*
 * Looks up five required child views of a goods item by resource id, casts each to the holder's
 * field type and stores it in the holder; unbind clears the same five fields. The holder's view
 * fields stay null until bind has run, so bind must come before they are read.
 */
package com.i5d5.salamu.WD.View.Adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.i5d5.salamu.R;

public class SpecialAdapter$Goods2ViewHolder$$ViewBinder<T extends SpecialAdapter.Goods2ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A view missing from the source fails here with the quoted description in the error, rather
    // than leaving the field null.
    view = finder.findRequiredView(source, R.id.img_good, "field 'imgGood'");
    target.image = finder.castView(view, R.id.img_good, "field 'imgGood'");
    view = finder.findRequiredView(source, R.id.txt_name, "field 'txtName'");
    target.nameText = finder.castView(view, R.id.txt_name, "field 'txtName'");
    view = finder.findRequiredView(source, R.id.txt_price, "field 'txtPrice'");
    target.priceText = finder.castView(view, R.id.txt_price, "field 'txtPrice'");
    view = finder.findRequiredView(source, R.id.txt_oldprice, "field 'txtOldprice'");
    target.oldPriceText = finder.castView(view, R.id.txt_oldprice, "field 'txtOldprice'");
    view = finder.findRequiredView(source, R.id.txt_buytime, "field 'txtBuytime'");
    target.buyTimeText = finder.castView(view, R.id.txt_buytime, "field 'txtBuytime'");
  }

  @Override public void unbind(T target) {
    target.image = null;
    target.nameText = null;
    target.priceText = null;
    target.oldPriceText = null;
    target.buyTimeText = null;
  }
}
