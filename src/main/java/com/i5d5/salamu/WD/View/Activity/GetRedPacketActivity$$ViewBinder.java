/*
 * Binds GetRedPacketActivity's back button, title text, red-packet list and bottom button to the
 * views with the matching ids. Each view is required, and unbind nulls all four fields so the
 * activity no longer refers to them.
 */
package com.i5d5.salamu.WD.View.Activity;

import android.view.View;

import butterknife.ButterKnife;

import com.i5d5.salamu.R;

public class GetRedPacketActivity$$ViewBinder<T extends GetRedPacketActivity> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // No click listener is attached here, because the activity sets its own listeners in initView.
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.get_redpac_recy, "field 'getRedpacRecy'");
    target.getRedpacRecy = finder.castView(view, R.id.get_redpac_recy, "field 'getRedpacRecy'");
    view = finder.findRequiredView(source, R.id.get_redpac, "field 'getRedpac'");
    target.getRedpac = finder.castView(view, R.id.get_redpac, "field 'getRedpac'");
  }

  @Override public void unbind(T target) {
    target.btnBack = null;
    target.txtTitle = null;
    target.getRedpacRecy = null;
    target.getRedpac = null;
  }
}
