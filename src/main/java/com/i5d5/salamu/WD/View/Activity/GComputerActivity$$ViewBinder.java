/*
 * Binds GComputerActivity's web view, back button and title text to the views with the matching
 * ids. It makes a debounced click on the back button call onBackClick, and unbind clears the three
 * fields again.
 */
package com.i5d5.salamu.WD.View.Activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.i5d5.salamu.R;

public class GComputerActivity$$ViewBinder<T extends GComputerActivity> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout, and the quoted text names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.web_detail, "field 'webBody'");
    target.webBody = finder.castView(view, R.id.web_detail, "field 'webBody'");
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onBackClick();
        }
      });
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
  }

  /**
   * Clearing the fields drops the activity's references to its views after the layout is released.
   */
  @Override public void unbind(T target) {
    target.webBody = null;
    target.btnBack = null;
    target.txtTitle = null;
  }
}
