/*
 * Binds and unbinds the three view fields of FootAdapter.ViewHolder for ButterKnife: bind finds
 * each required view by id in the source and casts it into the holder's field, and unbind sets
 * those same fields back to null.
 */
package com.i5d5.salamu.WD.View.Adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.i5d5.salamu.R;

public class FootAdapter$ViewHolder$$ViewBinder<T extends FootAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted field, when an id is absent from the row layout,
    // so all three ids must exist there.
    view = finder.findRequiredView(source, R.id.img_good, "field 'imgGood'");
    target.goodImage = finder.castView(view, R.id.img_good, "field 'imgGood'");
    view = finder.findRequiredView(source, R.id.txt_good_name, "field 'txtGoodName'");
    target.goodName = finder.castView(view, R.id.txt_good_name, "field 'txtGoodName'");
    view = finder.findRequiredView(source, R.id.txt_good_price, "field 'txtGoodPrice'");
    target.goodPrice = finder.castView(view, R.id.txt_good_price, "field 'txtGoodPrice'");
  }

  @Override
  public void unbind(T target) {
    target.goodImage = null;
    target.goodName = null;
    target.goodPrice = null;
  }
}
