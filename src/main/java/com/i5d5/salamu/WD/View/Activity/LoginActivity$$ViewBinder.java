/*
 * Binds LoginActivity's layout views into its fields and sends six of those views' clicks to its
 * onClick. bind looks up each view by id in source through the Finder, casts it to the field's
 * type and assigns it. Six of the widgets also get a DebouncingOnClickListener that forwards to
 * target.onClick. unbind sets the same nine fields back to null, so bind must run before any of
 * them is read.
 */
package com.i5d5.salamu.WD.View.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.i5d5.salamu.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {


  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // The description string only names the field in the error that the Finder raises when the id
    // is absent from source or the view cannot be cast to the field's type.
    target.editLusername = finder.castView((View) finder.findRequiredView(source, R.id.edit_lusername, "field 'editLusername'"), R.id.edit_lusername, "field 'editLusername'");
    target.editLpassword = finder.castView((View) finder.findRequiredView(source, R.id.edit_lpassword, "field 'editLpassword'"), R.id.edit_lpassword, "field 'editLpassword'");
    target.btnLogin = finder.castView((View) finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin'"), R.id.btn_login, "field 'btnLogin'");
   // One local is reused for each clickable widget so that the same found instance gets both the
   // field assignment and the click listener.
   View view;
    view = (View) finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
      target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
    // pending, so a fast double tap reaches onClick once. All six listeners call the same
    // target.onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.txt_register, "field 'txtRegister' and method 'onClick'");
      target.txtRegister = finder.castView(view, R.id.txt_register, "field 'txtRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.txt_forgetpw, "field 'txtForgetpw' and method 'onClick'");
    target.txtForgetpw = finder.castView(view, R.id.txt_forgetpw, "field 'txtForgetpw'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.img_qq, "field 'imgQq' and method 'onClick'");
      target.imgQq = finder.castView(view, R.id.img_qq, "field 'imgQq'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.img_wx, "field 'imgWx' and method 'onClick'");
      target.imgWx = finder.castView(view, R.id.img_wx, "field 'imgWx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.img_wb, "field 'imgWb' and method 'onClick'");
     target.imgWb = finder.castView(view, R.id.img_wb, "field 'imgWb'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
   
  }

  /**
   * Clears exactly the fields bind assigned; the click listeners set on the views are not removed
   * here.
   */
  @Override public void unbind(T target) {
    target.editLusername = null;
    target.editLpassword = null;
    target.btnLogin = null;
    target.btnBack = null;
    target.txtRegister = null;
    target.txtForgetpw = null;
    target.imgQq = null;
    target.imgWx = null;
    target.imgWb = null;
  
  }
}
