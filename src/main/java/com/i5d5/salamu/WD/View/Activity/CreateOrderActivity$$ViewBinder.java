/*
 * Binds the order-creation screen's views to fields of the target activity and wires its click
 * handling. bind looks up each view by resource id in source, casts it to the field's type and
 * stores it on target. Five of these views (the back button and the no-area, area, payment and
 * invoice rows) also get a debouncing click listener that forwards to target.onClick. unbind
 * clears all 28 fields that bind set, so bind must run before the fields are read and unbind only
 * after the views are no longer used.
 */
package com.i5d5.salamu.WD.View.Activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.i5d5.salamu.R;

public class CreateOrderActivity$$ViewBinder<T extends com.i5d5.salamu.WD.View.Activity.CreateOrderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * finder decides how source is searched, so the same code serves an activity or a view root.
   * Each lookup is required: a missing id, or a view whose class does not match the cast, throws
   * and stops binding partway. The fields already assigned keep their views and the rest stay
   * null. The quoted text in each call only labels that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Holds a view that needs both a field and a listener, so it is looked up once and reused for
    // the cast and for setOnClickListener.
    View view;
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.backButton = (ImageButton) finder.castView(view, R.id.btn_back, "field 'btnBack'");
    // The debouncing listener ignores further clicks until it is re-enabled on a later pass of the
    // main thread, which keeps a double tap from firing onClick twice. All five listeners call the
    // same target.onClick with the clicked view v, so that method has to tell the rows apart
    // itself, for example by v's id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    // Views that only need a field are found and cast in a single expression. No listener is
    // attached to them, so clicks on them are not routed to onClick by this binder.
    target.titleText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'"), R.id.txt_title, "field 'txtTitle'");
    target.addresseeText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.addressee, "field 'addressee'"), R.id.addressee, "field 'addressee'");
    target.nameText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_name, "field 'txtName'"), R.id.txt_name, "field 'txtName'");
    target.areaText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_area, "field 'txtArea'"), R.id.txt_area, "field 'txtArea'");
    view = finder.findRequiredView(source, R.id.layout_nonearea, "field 'layoutNonearea' and method 'onClick'");
    target.noAreaLayout = (LinearLayout) finder.castView(view, R.id.layout_nonearea, "field 'layoutNonearea'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_area, "field 'layoutArea' and method 'onClick'");
    target.areaLayout = (RelativeLayout) finder.castView(view, R.id.layout_area, "field 'layoutArea'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    target.areaArrowImage = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.jiaojiao, "field 'jiaojiao'"), R.id.jiaojiao, "field 'jiaojiao'");
    target.paymentText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_payment, "field 'txtPayment'"), R.id.txt_payment, "field 'txtPayment'");
    view = finder.findRequiredView(source, R.id.layout_payment, "field 'layoutPayment' and method 'onClick'");
    target.paymentLayout = (RelativeLayout) finder.castView(view, R.id.layout_payment, "field 'layoutPayment'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    target.paymentArrowImage = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.jiaojiao2, "field 'jiaojiao2'"), R.id.jiaojiao2, "field 'jiaojiao2'");
    target.invoiceText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_invoice, "field 'txtInvoice'"), R.id.txt_invoice, "field 'txtInvoice'");
    view = finder.findRequiredView(source, R.id.layout_invoice, "field 'layoutInvoice' and method 'onClick'");
    target.invoiceLayout = (RelativeLayout) finder.castView(view, R.id.layout_invoice, "field 'layoutInvoice'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    // orderRecycler is only stored here; this binder sets neither its adapter nor its layout
    // manager.
    target.orderRecycler = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recy_order, "field 'recyOrder'"), R.id.recy_order, "field 'recyOrder'");
    target.amountText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_amount, "field 'txtAmount'"), R.id.txt_amount, "field 'txtAmount'");
    target.confirmButton = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm'"), R.id.btn_confirm, "field 'btnConfirm'");
    target.phoneText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_phone, "field 'txtPhone'"), R.id.txt_phone, "field 'txtPhone'");
    // The field's type is View itself, so the result of findRequiredView is assigned without
    // castView.
    target.grayView = (View) finder.findRequiredView(source, R.id.view_gray, "field 'viewGray'");
    // castView is what rejects a view of the wrong class, here anything that is not a CheckBox,
    // and the quoted text labels that error.
    target.pointCheckBox = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.check_default_point, "field 'checkBox'"), R.id.check_default_point, "field 'checkBox'");
    target.pointsText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_pointAndmoney, "field 'pointMoney'"), R.id.txt_pointAndmoney, "field 'pointMoney'");
    target.pointsLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_openpoint, "field 'layoutOpenpoint'"), R.id.layout_openpoint, "field 'layoutOpenpoint'");
    target.toolbarLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.toolbar_lift, "field 'toolbarLift'"), R.id.toolbar_lift, "field 'toolbarLift'");
    target.locationImage = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_loc, "field 'imgLoc'"), R.id.img_loc, "field 'imgLoc'");
    target.locationArrowImage = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.jiaojiao5, "field 'jiaojiao5'"), R.id.jiaojiao5, "field 'jiaojiao5'");
    target.invoiceDetailText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.invoice, "field 'invoice'"), R.id.invoice, "field 'invoice'");
    target.redPacMoneyText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_redpacmoney, "field 'txtRedpacmoney'"), R.id.txt_redpacmoney, "field 'txtRedpacmoney'");
    target.redPacCheckBox = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.check_default_redpac, "field 'checkDefaultRedpac'"), R.id.check_default_redpac, "field 'checkDefaultRedpac'");
    target.redPacLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_redpac, "field 'layoutRedpac'"), R.id.layout_redpac, "field 'layoutRedpac'");
  }

  /**
   * Sets every field that bind assigned back to null, in the same order, so the activity stops
   * holding its views. The click listeners set in bind stay on their views and still reference
   * target.
   */
  @Override public void unbind(T target) {
    target.backButton = null;
    target.titleText = null;
    target.addresseeText = null;
    target.nameText = null;
    target.areaText = null;
    target.noAreaLayout = null;
    target.areaLayout = null;
    target.areaArrowImage = null;
    target.paymentText = null;
    target.paymentLayout = null;
    target.paymentArrowImage = null;
    target.invoiceText = null;
    target.invoiceLayout = null;
    target.orderRecycler = null;
    target.amountText = null;
    target.confirmButton = null;
    target.phoneText = null;
    target.grayView = null;
    target.pointCheckBox = null;
    target.pointsText = null;
    target.pointsLayout = null;
    target.toolbarLayout = null;
    target.locationImage = null;
    target.locationArrowImage = null;
    target.invoiceDetailText = null;
    target.redPacMoneyText = null;
    target.redPacCheckBox = null;
    target.redPacLayout = null;
  }
}
