/*
 * Fills the four view fields of a CollGAdapter.ViewHolder from its item view by resource id, and
 * clears them again on unbind. bind requires each id to be present and casts each found view to
 * the declared type of its field. unbind sets every field back to null so the holder stops
 * referencing the views.
 */
package com.i5d5.salamu.WD.View.Adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.i5d5.salamu.R;

public class CollGAdapter$ViewHolder$$ViewBinder<T extends CollGAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_good, "field 'imgGood'");
    target.imgGood = finder.castView(view, R.id.img_good, "field 'imgGood'");
    view = finder.findRequiredView(source, R.id.txt_name, "field 'txtName'");
    target.txtName = finder.castView(view, R.id.txt_name, "field 'txtName'");
    view = finder.findRequiredView(source, R.id.txt_price, "field 'txtPrice'");
    target.txtPrice = finder.castView(view, R.id.txt_price, "field 'txtPrice'");
    view = finder.findRequiredView(source, R.id.txt_delete, "field 'txtDelete'");
    target.txtDelete = finder.castView(view, R.id.txt_delete, "field 'txtDelete'");
  }

  @Override public void unbind(T target) {
    target.imgGood = null;
    target.txtName = null;
    target.txtPrice = null;
    target.txtDelete = null;
  }
}
