/*
 * Binds five views of SpeicalActivity into its fields and clears them again. bind finds each view
 * by resource id with findRequiredView, so a layout that lacks any of these ids fails at bind time
 * instead of leaving a null field. castView then turns the view into the field's declared type.
 * unbind nulls the same five fields so the activity no longer holds the views.
 */
package com.i5d5.salamu.WD.View.Activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.i5d5.salamu.R;

public class SpeicalActivity$$ViewBinder<T extends SpeicalActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair of lines handles one view on its own. The quoted label is used only in the error
    // message when the view is missing or has the wrong type.
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
    target.backButton = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.titleText = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefresh'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh, "field 'swipeRefresh'");
    view = finder.findRequiredView(source, R.id.float_top, "field 'floatTop'");
    target.floatTopButton = finder.castView(view, R.id.float_top, "field 'floatTop'");
    view = finder.findRequiredView(source, R.id.recy_special, "field 'recySpecial'");
    target.specialRecycler = finder.castView(view, R.id.recy_special, "field 'recySpecial'");
  }

  /**
   * Clears exactly the fields that bind sets. A view added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.backButton = null;
    target.titleText = null;
    target.swipeRefreshLayout = null;
    target.floatTopButton = null;
    target.specialRecycler = null;
  }
}
