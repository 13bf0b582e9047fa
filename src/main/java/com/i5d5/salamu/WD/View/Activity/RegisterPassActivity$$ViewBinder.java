/*
 * Binds RegisterPassActivity's views through ButterKnife: the two password boxes, the register and
 * back buttons, and the title text are looked up by id and cast into the target's fields. Both
 * buttons get a listener that forwards to target.onClick, which tells them apart by view id.
 * unbind nulls the five fields but leaves those listeners on the views.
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

public class RegisterPassActivity$$ViewBinder<T extends com.i5d5.salamu.WD.View.Activity.RegisterPassActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_pw, "field 'editPw'");
    target.pwEdit = finder.<EditText>castView(view, R.id.edit_pw, "field 'editPw'");
    view = finder.findRequiredView(source, R.id.edit_pwtwo, "field 'editPwtwo'");
    target.pwConfirmEdit = finder.<EditText>castView(view, R.id.edit_pwtwo, "field 'editPwtwo'");
    view = finder.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onClick'");
    target.registerButton = finder.<Button>castView(view, R.id.btn_register, "field 'btnRegister'");
    // DebouncingOnClickListener ignores further clicks until a reset posted to the main thread
    // runs, so a fast double tap on register is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
    // Same forwarding as the register button, so one onClick serves both ids.
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.backButton = finder.<ImageButton>castView(view, R.id.btn_back, "field 'btnBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.titleText = finder.<TextView>castView(view, R.id.txt_title, "field 'txtTitle'");
  }

  @Override public void unbind(T target) {
    // Only fields are cleared here. The click listeners still hold the target, so a click after
    // unbind still reaches onClick.
    target.pwEdit = null;
    target.pwConfirmEdit = null;
    target.registerButton = null;
    target.backButton = null;
    target.titleText = null;
  }
}
