/*
 * Looks up the views of a RefundListActivity by resource id, casts each one to its field's type
 * and stores it on the activity. It also wires the back button to the activity's onBackClick
 * through a debouncing click listener. unbind clears the same six fields, so the activity stops
 * holding the views. bind has to run after the layout is set, because findRequiredView expects
 * every id to be present.
 */
package com.i5d5.salamu.WD.View.Activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.i5d5.salamu.R;
import com.i5d5.salamu.WD.View.CustomView.MainViewPager;

public class RefundListActivity$$ViewBinder<T extends RefundListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted string only labels the error that is thrown when the id is absent from the
    // layout.
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    // A second tap that arrives before the first has been handled is dropped, so a quick double
    // tap triggers one back navigation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    target.rgRefund = finder.castView(finder.findRequiredView(source, R.id.rg_refund, "field 'rgRefund'"), R.id.rg_refund, "field 'rgRefund'");
    target.radioRefund = finder.castView(finder.findRequiredView(source, R.id.radio_refund, "field 'radioRefund'"), R.id.radio_refund, "field 'radioRefund'");
    target.radioLock = finder.castView(finder.findRequiredView(source, R.id.radio_lock, "field 'radioLock'"), R.id.radio_lock, "field 'radioLock'");
    target.toolbarLift = finder.castView(finder.findRequiredView(source, R.id.toolbar_lift, "field 'toolbarLift'"), R.id.toolbar_lift, "field 'toolbarLift'");
    target.viewRefund = finder.castView(finder.findRequiredView(source, R.id.view_refund, "field 'viewRefund'"), R.id.view_refund, "field 'viewRefund'");
  }

  @Override
  public void unbind(T target) {
    // After unbind, each of these fields is null and must not be used until bind runs again.
    target.btnBack = null;
    target.rgRefund = null;
    target.radioRefund = null;
    target.radioLock = null;
    target.toolbarLift = null;
    target.viewRefund = null;
  }
}
