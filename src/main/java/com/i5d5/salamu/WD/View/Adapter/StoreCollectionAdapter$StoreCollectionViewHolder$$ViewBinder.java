/*
 * Attaches each view field of a StoreCollectionViewHolder to its view in an inflated row. bind
 * looks up six required ids under source, casts each view to the field's declared type and stores
 * it on the holder. unbind sets those same six fields back to null so the holder no longer refers
 * to the row's views. bind has to run before any field is read, which the holder's constructor
 * does through ButterKnife.bind.
 */
package com.i5d5.salamu.WD.View.Adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.i5d5.salamu.R;

public class StoreCollectionAdapter$StoreCollectionViewHolder$$ViewBinder<T extends StoreCollectionAdapter.StoreCollectionViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails on an id absent from the layout instead of leaving the field null,
    // and the quoted field name appears in that failure message.
    view = finder.findRequiredView(source, R.id.delete_btn, "field 'delete'");
    target.delete = finder.castView(view, R.id.delete_btn, "field 'delete'");
    view = finder.findRequiredView(source, R.id.store_intro_img, "field 'storeImg'");
    target.storeImg = finder.castView(view, R.id.store_intro_img, "field 'storeImg'");
    view = finder.findRequiredView(source, R.id.store_intro_storename, "field 'storeName'");
    target.storeName = finder.castView(view, R.id.store_intro_storename, "field 'storeName'");
    view = finder.findRequiredView(source, R.id.store_intro_fans, "field 'storeFans'");
    target.storeFans = finder.castView(view, R.id.store_intro_fans, "field 'storeFans'");
    view = finder.findRequiredView(source, R.id.store_intro_sgoods, "field 'storeGoods'");
    target.storeGoods = finder.castView(view, R.id.store_intro_sgoods, "field 'storeGoods'");
    view = finder.findRequiredView(source, R.id.recy_store_coll, "field 'recyStoreColl'");
    target.recyStoreColl = finder.castView(view, R.id.recy_store_coll, "field 'recyStoreColl'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields that bind assigned, one for one.
    target.delete = null;
    target.storeImg = null;
    target.storeName = null;
    target.storeFans = null;
    target.storeGoods = null;
    target.recyStoreColl = null;
  }
}
