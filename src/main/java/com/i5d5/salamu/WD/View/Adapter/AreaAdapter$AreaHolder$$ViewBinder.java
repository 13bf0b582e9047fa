/*
 * Binds the single area-name TextView of an AreaAdapter.AreaHolder, requiring the view to exist
 * and to be a TextView, and clears that field again on unbind.
 */
package com.i5d5.salamu.WD.View.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.i5d5.salamu.R;

public class AreaAdapter$AreaHolder$$ViewBinder<T extends AreaAdapter.AreaHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.txt_ad_area, "field 'txtAdArea'");
    target.nameView = (TextView) finder.castView(view, R.id.txt_ad_area, "field 'txtAdArea'");
  }

  @Override
  public void unbind(T target) {
    target.nameView = null;
  }
}
