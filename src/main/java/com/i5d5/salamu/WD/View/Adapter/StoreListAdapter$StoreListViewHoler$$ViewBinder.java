/*
 * Connects the store row holder's seven fields, from the avatar image to the enter-store button,
 * to the views of its layout, and sets them back to null in unbind. Each field is found with
 * findRequiredView, which fails and names the quoted field when the id is absent, and castView
 * turns the view into the field's declared type, such as RatingBar or GridView.
 */
package com.i5d5.salamu.WD.View.Adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.i5d5.salamu.R;

public class StoreListAdapter$StoreListViewHoler$$ViewBinder<T extends StoreListAdapter.StoreListViewHoler> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_store, "field 'imgStore'");
    target.imgStore = finder.castView(view, R.id.img_store, "field 'imgStore'");
    view = finder.findRequiredView(source, R.id.txt_store, "field 'txtStore'");
    target.txtStore = finder.castView(view, R.id.txt_store, "field 'txtStore'");
    // The field txtScaleNum is bound to the id txt_salenum; the quoted name follows the field, not
    // the id.
    view = finder.findRequiredView(source, R.id.txt_salenum, "field 'txtScaleNum'");
    target.txtScaleNum = finder.castView(view, R.id.txt_salenum, "field 'txtScaleNum'");
    view = finder.findRequiredView(source, R.id.txt_totalnum, "field 'txtTotalNum'");
    target.txtTotalNum = finder.castView(view, R.id.txt_totalnum, "field 'txtTotalNum'");
    view = finder.findRequiredView(source, R.id.ratingBar, "field 'ratingBar'");
    target.ratingBar = finder.castView(view, R.id.ratingBar, "field 'ratingBar'");
    view = finder.findRequiredView(source, R.id.grid_storelist_goods, "field 'gridStoreListGoods'");
    target.gridStoreListGoods = finder.castView(view, R.id.grid_storelist_goods, "field 'gridStoreListGoods'");
    view = finder.findRequiredView(source, R.id.btn_intostore, "field 'btnIntostore'");
    target.btnIntostore = finder.castView(view, R.id.btn_intostore, "field 'btnIntostore'");
  }

  @Override
  public void unbind(T target) {
    target.imgStore = null;
    target.txtStore = null;
    target.txtScaleNum = null;
    target.txtTotalNum = null;
    target.ratingBar = null;
    target.gridStoreListGoods = null;
    target.btnIntostore = null;
  }
}
