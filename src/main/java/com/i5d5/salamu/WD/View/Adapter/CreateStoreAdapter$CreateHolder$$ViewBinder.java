/*
 * Fills the five view fields of a CreateStoreAdapter.CreateHolder from its item view by resource
 * id, and clears them on unbind. bind requires each id to be present and casts each found view to
 * the declared type of its field: three TextViews, a RecyclerView and an EditText. unbind nulls
 * all five fields.
 */
package com.i5d5.salamu.WD.View.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.i5d5.salamu.R;

public class CreateStoreAdapter$CreateHolder$$ViewBinder<T extends CreateStoreAdapter.CreateHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_store, "field 'txtStore'");
    target.txtStore = finder.castView(view, R.id.txt_store, "field 'txtStore'");
    view = finder.findRequiredView(source, R.id.recy_order_good, "field 'recyOrderGood'");
    target.recyOrderGood = finder.castView(view, R.id.recy_order_good, "field 'recyOrderGood'");
    view = finder.findRequiredView(source, R.id.txt_freight, "field 'txtFreight'");
    target.txtFreight = finder.castView(view, R.id.txt_freight, "field 'txtFreight'");
    view = finder.findRequiredView(source, R.id.txt_total, "field 'txtTotal'");
    target.txtTotal = finder.castView(view, R.id.txt_total, "field 'txtTotal'");
    view = finder.findRequiredView(source, R.id.edit_message, "field 'editMessage'");
    target.editMessage = finder.castView(view, R.id.edit_message, "field 'editMessage'");
  }

  @Override public void unbind(T target) {
    target.txtStore = null;
    target.recyOrderGood = null;
    target.txtFreight = null;
    target.txtTotal = null;
    target.editMessage = null;
  }
}
