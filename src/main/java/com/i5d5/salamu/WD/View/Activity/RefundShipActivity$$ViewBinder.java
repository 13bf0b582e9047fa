/*
 * Binds the views of a RefundShipActivity through the ButterKnife Finder. bind looks up each
 * required id in source, casts the view to its widget type and stores it on the target. unbind
 * clears the same five fields.
 */
package com.i5d5.salamu.WD.View.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.i5d5.salamu.R;

public class RefundShipActivity$$ViewBinder<T extends com.i5d5.salamu.WD.View.Activity.RefundShipActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted text names the
    // field in that failure. The text says txtShiper, but the view is stored in shipSpinner, so
    // match failure messages by id.
    view = finder.findRequiredView(source, R.id.txt_shiper, "field 'txtShiper'");
    target.shipSpinner = finder.<Spinner>castView(view, R.id.txt_shiper, "field 'txtShiper'");
    view = finder.findRequiredView(source, R.id.txt_shipnum, "field 'txtShipnum'");
    target.shipNumEdit = finder.<EditText>castView(view, R.id.txt_shipnum, "field 'txtShipnum'");
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
    target.backButton = finder.<ImageButton>castView(view, R.id.btn_back, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.titleText = finder.<TextView>castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.btn_confirmSend, "field 'btnConfirmSend'");
    target.confirmSendButton = finder.<Button>castView(view, R.id.btn_confirmSend, "field 'btnConfirmSend'");
  }

  @Override public void unbind(T target) {
    // These five assignments undo exactly what bind set. The activity reads null from these fields
    // after unbinding.
    target.shipSpinner = null;
    target.shipNumEdit = null;
    target.backButton = null;
    target.titleText = null;
    target.confirmSendButton = null;
  }
}
