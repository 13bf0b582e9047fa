/*
 * Binds the feedback screen's back button, title, text field and submit button to a
 * FeedBackActivity target, and sends clicks on both buttons to the target's onClick. Each lookup
 * is a required one, so a missing id fails the bind. unbind clears the four fields.
 */
package com.i5d5.salamu.WD.View.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.i5d5.salamu.R;

public class FeedBackActivity$$ViewBinder<T extends FeedBackActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    // A debouncing listener, so rapid repeated taps produce a single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtTitle = finder.castView(finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'"), R.id.txt_title, "field 'txtTitle'");
    target.editFeed = finder.castView(finder.findRequiredView(source, R.id.edit_feed, "field 'editFeed'"), R.id.edit_feed, "field 'editFeed'");
    // FeedBackActivity.onCreate calls setOnClickListener on this button after ButterKnife.bind,
    // which replaces the listener installed here.
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears the same four fields that bind assigned.
    target.btnBack = null;
    target.txtTitle = null;
    target.editFeed = null;
    target.btnSubmit = null;
  }
}
