/*
 * Connects the rank card holder's nine view fields to the views of its inflated layout, and later
 * disconnects them. bind runs the same two steps for each field: findRequiredView looks the id up
 * under source and fails, naming the quoted field, when no such view exists; castView then
 * converts the view to the field's declared type. unbind sets all nine fields back to null, so the
 * holder stops referring to those views.
 */
package com.i5d5.salamu.WD.View.Adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.i5d5.salamu.R;

public class StoreHomeAdpter$RankHolder$$ViewBinder<T extends StoreHomeAdpter.RankHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The radio group and both radio buttons are looked up by separate ids, so the layout must
    // contain all three, along with the three image and name pairs.
    view = finder.findRequiredView(source, R.id.radio_storecoll, "field 'radioColl'");
    target.radioColl = finder.castView(view, R.id.radio_storecoll, "field 'radioColl'");
    view = finder.findRequiredView(source, R.id.radio_storesale, "field 'radioSale'");
    target.radioSale = finder.castView(view, R.id.radio_storesale, "field 'radioSale'");
    view = finder.findRequiredView(source, R.id.rg_rank, "field 'rgRank'");
    target.rgRank = finder.castView(view, R.id.rg_rank, "field 'rgRank'");
    view = finder.findRequiredView(source, R.id.img_good1, "field 'imgGood1'");
    target.imgGood1 = finder.castView(view, R.id.img_good1, "field 'imgGood1'");
    view = finder.findRequiredView(source, R.id.txt_name1, "field 'txtName1'");
    target.txtName1 = finder.castView(view, R.id.txt_name1, "field 'txtName1'");
    view = finder.findRequiredView(source, R.id.img_good2, "field 'imgGood2'");
    target.imgGood2 = finder.castView(view, R.id.img_good2, "field 'imgGood2'");
    view = finder.findRequiredView(source, R.id.txt_name2, "field 'txtName2'");
    target.txtName2 = finder.castView(view, R.id.txt_name2, "field 'txtName2'");
    view = finder.findRequiredView(source, R.id.img_good3, "field 'imgGood3'");
    target.imgGood3 = finder.castView(view, R.id.img_good3, "field 'imgGood3'");
    view = finder.findRequiredView(source, R.id.txt_name3, "field 'txtName3'");
    target.txtName3 = finder.castView(view, R.id.txt_name3, "field 'txtName3'");
  }

  @Override
  public void unbind(T target) {
    target.radioColl = null;
    target.radioSale = null;
    target.rgRank = null;
    target.imgGood1 = null;
    target.txtName1 = null;
    target.imgGood2 = null;
    target.txtName2 = null;
    target.imgGood3 = null;
    target.txtName3 = null;
  }
}
