/*
 * Finds eleven views of a RefundListDetailActivity by id: the back button, the title text and one
 * TextView for each refund detail entry. It casts each view to its field's type and assigns it,
 * and unbind sets those same fields back to null. No listener is attached here; the activity sets
 * the back button's click handler itself in onCreate. findRequiredView fails if an id is missing
 * from the inflated layout, so bind must run after setContentView.
 */
package com.i5d5.salamu.WD.View.Activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.i5d5.salamu.R;

public class RefundListDetailActivity$$ViewBinder<T extends RefundListDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // The quoted description is used only in the error message for a missing view, and it may
    // differ from the Java field name ('backButton' here for btnBack). castView throws if the
    // found view does not match the field's type.
    target.btnBack = finder.castView(finder.findRequiredView(source, R.id.btn_back, "field 'backButton'"), R.id.btn_back, "field 'backButton'");
    target.titleText = finder.castView(finder.findRequiredView(source, R.id.txt_title, "field 'title'"), R.id.txt_title, "field 'title'");
    target.refundNum = finder.castView(finder.findRequiredView(source, R.id.refund_num, "field 'refund_num'"), R.id.refund_num, "field 'refund_num'");
    target.refundReason = finder.castView(finder.findRequiredView(source, R.id.refund_reson, "field 'refund_reson'"), R.id.refund_reson, "field 'refund_reson'");
    target.refundAmount = finder.castView(finder.findRequiredView(source, R.id.refund_amount, "field 'refund_amount'"), R.id.refund_amount, "field 'refund_amount'");
    target.refundDescribe = finder.castView(finder.findRequiredView(source, R.id.refund_describe, "field 'refund_describe'"), R.id.refund_describe, "field 'refund_describe'");
    target.refundCertificate = finder.castView(finder.findRequiredView(source, R.id.refund_certificate, "field 'refund_certificate'"), R.id.refund_certificate, "field 'refund_certificate'");
    target.verifyState = finder.castView(finder.findRequiredView(source, R.id.verify_state, "field 'verify_state'"), R.id.verify_state, "field 'verify_state'");
    target.shoperSay = finder.castView(finder.findRequiredView(source, R.id.shoper_say, "field 'shoper_say'"), R.id.shoper_say, "field 'shoper_say'");
    target.platformConfirm = finder.castView(finder.findRequiredView(source, R.id.platform_confirm, "field 'platform_confirm'"), R.id.platform_confirm, "field 'platform_confirm'");
    target.platformSay = finder.castView(finder.findRequiredView(source, R.id.platform_say, "field 'platform_say'"), R.id.platform_say, "field 'platform_say'");
  }

  @Override
  public void unbind(T target) {
    // unbind clears every field that bind set, so the activity drops its view references. The
    // fields are null afterwards and must not be read.
    target.btnBack = null;
    target.titleText = null;
    target.refundNum = null;
    target.refundReason = null;
    target.refundAmount = null;
    target.refundDescribe = null;
    target.refundCertificate = null;
    target.verifyState = null;
    target.shoperSay = null;
    target.platformConfirm = null;
    target.platformSay = null;
  }
}
