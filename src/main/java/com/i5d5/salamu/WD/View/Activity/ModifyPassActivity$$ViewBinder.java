/*
 * Attaches the password-change screen's views to a ModifyPassActivity instance. bind looks up each
 * required id in the source, casts the view to its field's type and stores it on the target.
 * unbind clears those same eleven fields. The back, code and verify buttons also get a click
 * listener that forwards to the target's single onClick, which tells them apart by view id. The
 * modify button is only stored here, and initView gives it its own listener. bind must run before
 * the activity reads any of these fields.
 */
package com.i5d5.salamu.WD.View.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.i5d5.salamu.R;

public class ModifyPassActivity$$ViewBinder<T extends ModifyPassActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup passes a description of the field, and of the method where one applies, so that
     * a failed lookup can name what was missing. findRequiredView fails rather than returning null
     * when the id is absent from the layout.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The same found view is used twice: it is cast for the field and then given the listener,
        // so the view is only looked up once.
        view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
        target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
        // The debouncing listener lets one click through and ignores repeats that arrive right
        // after it, so a fast double tap does not reach onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onClick(p0);
          }
        });
        target.txtTitle = finder.castView(finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'"), R.id.txt_title, "field 'txtTitle'");
        target.txtPhone = finder.castView(finder.findRequiredView(source, R.id.txt_phone, "field 'txtPhone'"), R.id.txt_phone, "field 'txtPhone'");
        target.editCode = finder.castView(finder.findRequiredView(source, R.id.edit_code, "field 'editCode'"), R.id.edit_code, "field 'editCode'");
        view = finder.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'onClick'");
        target.btnCode = finder.castView(view, R.id.btn_code, "field 'btnCode'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onClick(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.btn_verify, "field 'btnVerify' and method 'onClick'");
        target.btnVerify = finder.castView(view, R.id.btn_verify, "field 'btnVerify'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onClick(p0);
          }
        });
        target.layoutCode = finder.castView(finder.findRequiredView(source, R.id.layout_code, "field 'layoutCode'"), R.id.layout_code, "field 'layoutCode'");
        target.editPw = finder.castView(finder.findRequiredView(source, R.id.edit_pw, "field 'editPw'"), R.id.edit_pw, "field 'editPw'");
        target.editPwtwo = finder.castView(finder.findRequiredView(source, R.id.edit_pwtwo, "field 'editPwtwo'"), R.id.edit_pwtwo, "field 'editPwtwo'");
        target.btnModify = finder.castView(finder.findRequiredView(source, R.id.btn_modify, "field 'btnModify'"), R.id.btn_modify, "field 'btnModify'");
        target.layoutPass = finder.castView(finder.findRequiredView(source, R.id.layout_pass, "field 'layoutPass'"), R.id.layout_pass, "field 'layoutPass'");
      }

  /**
   * Only the field references are dropped. The click listeners set in bind stay on the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.btnBack = null;
    target.txtTitle = null;
    target.txtPhone = null;
    target.editCode = null;
    target.btnCode = null;
    target.btnVerify = null;
    target.layoutCode = null;
    target.editPw = null;
    target.editPwtwo = null;
    target.btnModify = null;
    target.layoutPass = null;
  }
}
