/*
 * Binds the evaluation screen's layout views to the fields of an EvaluateActivity target and sends
 * clicks on the back and submit buttons to the target's onClick. bind looks up each view by id in
 * source through the ButterKnife finder, and the required lookup fails if the id is absent. It
 * then casts the view to the field's declared type. Because bind searches the inflated hierarchy,
 * the target must have set its content view first, as EvaluateActivity.onCreate does. unbind
 * clears the same nine fields.
 */
package com.i5d5.salamu.WD.View.Activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.i5d5.salamu.R;

public class EvaluateActivity$$ViewBinder<T extends EvaluateActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names both the field and the method, so a failed lookup reports every
    // binding that depends on this id.
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    // The listener is a debouncing one, so a burst of taps produces a single onClick rather than
    // one call per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that only need a field are found and cast in one expression, with no click listener
    // attached.
    target.txtTitle = finder.castView(finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'"), R.id.txt_title, "field 'txtTitle'");
    target.recyEval = finder.castView(finder.findRequiredView(source, R.id.recy_eval, "field 'recyEval'"), R.id.recy_eval, "field 'recyEval'");
    view = finder.findRequiredView(source, R.id.btn_eval, "field 'btnEval' and method 'onClick'");
    target.btnEval = finder.castView(view, R.id.btn_eval, "field 'btnEval'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtShops = finder.castView(finder.findRequiredView(source, R.id.txt_shops, "field 'txtShops'"), R.id.txt_shops, "field 'txtShops'");
    target.ratingBarMs = finder.castView(finder.findRequiredView(source, R.id.ratingBar_ms, "field 'ratingBarMs'"), R.id.ratingBar_ms, "field 'ratingBarMs'");
    target.ratingBarWl = finder.castView(finder.findRequiredView(source, R.id.ratingBar_wl, "field 'ratingBarWl'"), R.id.ratingBar_wl, "field 'ratingBarWl'");
    target.ratingBarFw = finder.castView(finder.findRequiredView(source, R.id.ratingBar_fw, "field 'ratingBarFw'"), R.id.ratingBar_fw, "field 'ratingBarFw'");
    // viewGray is declared as a plain View, so it is assigned directly without castView.
    target.viewGray = finder.findRequiredView(source, R.id.view_gray, "field 'viewGray'");
  }

  @Override
  public void unbind(T target) {
    // unbind only drops the activity's references to the views. The click listeners set in bind
    // stay attached to the views themselves.
    target.btnBack = null;
    target.txtTitle = null;
    target.recyEval = null;
    target.btnEval = null;
    target.txtShops = null;
    target.ratingBarMs = null;
    target.ratingBarWl = null;
    target.ratingBarFw = null;
    target.viewGray = null;
  }
}
