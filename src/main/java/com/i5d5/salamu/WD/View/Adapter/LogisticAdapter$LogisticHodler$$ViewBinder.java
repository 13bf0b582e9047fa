/*
 * Fills LogisticAdapter.LogisticHodler's six view fields from the timeline row when
 * ButterKnife.bind runs, and nulls them all on unbind. The state icon and the two texts are cast
 * to their field types. The three line views go straight into View fields. Every view is required,
 * so a row without any of them makes binding throw.
 */
package com.i5d5.salamu.WD.View.Adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.i5d5.salamu.R;

public class LogisticAdapter$LogisticHodler$$ViewBinder<T extends LogisticAdapter.LogisticHodler> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.up_line, "field 'upLine'");
    // The field is a plain View, so no cast is needed.
    target.upLine = view;
    view = finder.findRequiredView(source, R.id.iv_state, "field 'ivState'");
    target.stateImage = finder.castView(view, R.id.iv_state, "field 'ivState'");
    view = finder.findRequiredView(source, R.id.txt_info, "field 'txtInfo'");
    target.infoText = finder.castView(view, R.id.txt_info, "field 'txtInfo'");
    view = finder.findRequiredView(source, R.id.txt_phone, "field 'txtPhone'");
    target.phoneText = finder.castView(view, R.id.txt_phone, "field 'txtPhone'");
    view = finder.findRequiredView(source, R.id.heng, "field 'heng'");
    target.hengLine = view;
    view = finder.findRequiredView(source, R.id.down_line, "field 'downLine'");
    target.downLine = view;
  }

  /**
   * Drops all six references so the holder stops keeping the row views alive.
   */
  @Override public void unbind(T target) {
    target.upLine = null;
    target.stateImage = null;
    target.infoText = null;
    target.phoneText = null;
    target.hengLine = null;
    target.downLine = null;
  }
}
