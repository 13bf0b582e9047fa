/*
 * Binds seven views of a RefundOrderActivity by id. Clicks on both the back button and the submit
 * button go to the single onClick(View) method, which tells them apart by view id. Each click
 * listener debounces, so a second tap arriving before the first is handled is dropped. unbind sets
 * all seven fields to null.
 */
package com.i5d5.salamu.WD.View.Activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.i5d5.salamu.R;

public class RefundOrderActivity$$ViewBinder<T extends RefundOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view holds the raw View before the cast, so the click listener can be attached to it. It is
    // reused for both clickable views.
    View view;
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the tapped view, p0, lets onClick switch on its id.
        target.onClick(p0);
      }
    });
    target.txtTitle = finder.castView(finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'"), R.id.txt_title, "field 'txtTitle'");
    target.recyGoods = finder.castView(finder.findRequiredView(source, R.id.recy_goods, "field 'recyGoods'"), R.id.recy_goods, "field 'recyGoods'");
    target.txtMoney = finder.castView(finder.findRequiredView(source, R.id.txt_money, "field 'txtMoney'"), R.id.txt_money, "field 'txtMoney'");
    target.editContent = finder.castView(finder.findRequiredView(source, R.id.edit_content, "field 'editContent'"), R.id.edit_content, "field 'editContent'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    // Debouncing means a quick double tap on submit produces one call to onClick, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtStore = finder.castView(finder.findRequiredView(source, R.id.txt_store, "field 'txtStore'"), R.id.txt_store, "field 'txtStore'");
  }

  @Override
  public void unbind(T target) {
    // All seven fields are null after this and must not be used until bind runs again.
    target.btnBack = null;
    target.txtTitle = null;
    target.recyGoods = null;
    target.txtMoney = null;
    target.editContent = null;
    target.btnSubmit = null;
    target.txtStore = null;
  }
}
