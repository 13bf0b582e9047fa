/*
 * Connects RegisterNameFragment's four input fields and register button to views of an inflated
 * layout and routes button taps to onRegisterClick. bind resolves and casts each id as a required
 * view and installs the click listener; unbind nulls the five field references.
 */
package com.i5d5.salamu.WD.View.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.i5d5.salamu.R;

public class RegisterNameFragment$$ViewBinder<T extends com.i5d5.salamu.WD.View.Fragment.RegisterNameFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_name, "field 'editName'");
    target.edtName = finder.castView(view, R.id.edit_name, "field 'editName'");
    view = finder.findRequiredView(source, R.id.edit_pw, "field 'editPw'");
    target.edtPassword = finder.castView(view, R.id.edit_pw, "field 'editPw'");
    view = finder.findRequiredView(source, R.id.edit_pwtwo, "field 'editPwtwo'");
    target.edtPasswordConfirm = finder.castView(view, R.id.edit_pwtwo, "field 'editPwtwo'");
    view = finder.findRequiredView(source, R.id.edit_email, "field 'editEmail'");
    target.edtEmail = finder.castView(view, R.id.edit_email, "field 'editEmail'");
    // One lookup serves both the field and the click handler, so the message names both for the
    // error raised when the id is missing.
    view = finder.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onClick'");
    target.btnRegister = finder.castView(view, R.id.btn_register, "field 'btnRegister'");
    // DebouncingOnClickListener ignores a tap arriving while an earlier one is still being
    // handled, so a quick double tap does not send two registrations.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegisterClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.edtName = null;
    target.edtPassword = null;
    target.edtPasswordConfirm = null;
    target.edtEmail = null;
    target.btnRegister = null;
  }
}
