/*
 * Connects the activity's view fields and click handling to its inflated layout. bind looks up
 * each view by resource id through the Finder, casts it to the field's declared type and stores it
 * on the target. For the back button, customer text, call-phone text and lock button it also
 * attaches a debounced listener that forwards to target.onClick. unbind nulls each field that bind
 * assigned, so the target stops holding view references. bind has to run before any of the
 * target's view fields are read, and the activity calls it right after setContentView.
 */
package com.i5d5.salamu.WD.View.Activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.i5d5.salamu.R;

/**
 * The type parameter lets the same binder fill a subclass of the activity, because every field is
 * assigned through T.
 */
public class OrderDetailActivity$$ViewBinder<T extends OrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the views are searched in, here the activity itself. findRequiredView
   * throws when an id is absent from the layout, and the quoted description names the field in
   * that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The shared local view is reused for each view that needs both a field and a listener, so the
    // listener goes on the same instance that the field stores.
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    // DebouncingOnClickListener ignores clicks that arrive while an earlier click is still
    // pending, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners feed the single onClick, which tells the views apart by id.
        target.onClick(p0);
      }
    });
    // castView casts to the field's type and fails with the description if the layout holds a view
    // of another class under that id.
    target.txtTitle = finder.castView(finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'"), R.id.txt_title, "field 'txtTitle'");
    target.imgLoc = finder.castView(finder.findRequiredView(source, R.id.img_loc, "field 'imgLoc'"), R.id.img_loc, "field 'imgLoc'");
    target.txtReceiver = finder.castView(finder.findRequiredView(source, R.id.txt_receiver, "field 'txtReceiver'"), R.id.txt_receiver, "field 'txtReceiver'");
    target.txtAddress = finder.castView(finder.findRequiredView(source, R.id.txt_address, "field 'txtAddress'"), R.id.txt_address, "field 'txtAddress'");
    target.txtPhone = finder.castView(finder.findRequiredView(source, R.id.txt_phone, "field 'txtPhone'"), R.id.txt_phone, "field 'txtPhone'");
    target.txtStore = finder.castView(finder.findRequiredView(source, R.id.txt_store, "field 'txtStore'"), R.id.txt_store, "field 'txtStore'");
    target.txtState = finder.castView(finder.findRequiredView(source, R.id.txt_state, "field 'txtState'"), R.id.txt_state, "field 'txtState'");
    target.recyOrderGood = finder.castView(finder.findRequiredView(source, R.id.recy_order_good, "field 'recyOrderGood'"), R.id.recy_order_good, "field 'recyOrderGood'");
    target.layoutDetail = finder.castView(finder.findRequiredView(source, R.id.layout_detail, "field 'layoutDetail'"), R.id.layout_detail, "field 'layoutDetail'");
    target.txtTotal = finder.castView(finder.findRequiredView(source, R.id.txt_total, "field 'txtTotal'"), R.id.txt_total, "field 'txtTotal'");
    target.txtOrdersn = finder.castView(finder.findRequiredView(source, R.id.txt_ordersn, "field 'txtOrdersn'"), R.id.txt_ordersn, "field 'txtOrdersn'");
    target.txtPysn = finder.castView(finder.findRequiredView(source, R.id.txt_pysn, "field 'txtPysn'"), R.id.txt_pysn, "field 'txtPysn'");
    target.txtAddtime = finder.castView(finder.findRequiredView(source, R.id.txt_addtime, "field 'txtAddtime'"), R.id.txt_addtime, "field 'txtAddtime'");
    target.txtPaytime = finder.castView(finder.findRequiredView(source, R.id.txt_paytime, "field 'txtPaytime'"), R.id.txt_paytime, "field 'txtPaytime'");
    target.txtHstate = finder.castView(finder.findRequiredView(source, R.id.txt_hstate, "field 'txtHstate'"), R.id.txt_hstate, "field 'txtHstate'");
    target.layoutLeave = finder.castView(finder.findRequiredView(source, R.id.layout_leave, "field 'layoutLeave'"), R.id.layout_leave, "field 'layoutLeave'");
    target.txtLeaves = finder.castView(finder.findRequiredView(source, R.id.txt_leaves, "field 'txtLeaves'"), R.id.txt_leaves, "field 'txtLeaves'");
    target.txtInvices = finder.castView(finder.findRequiredView(source, R.id.txt_invices, "field 'txtInvices'"), R.id.txt_invices, "field 'txtInvices'");
    target.txtPaytypes = finder.castView(finder.findRequiredView(source, R.id.txt_paytypes, "field 'txtPaytypes'"), R.id.txt_paytypes, "field 'txtPaytypes'");
    target.txtFreight = finder.castView(finder.findRequiredView(source, R.id.txt_freight, "field 'txtFreight'"), R.id.txt_freight, "field 'txtFreight'");
    target.imgLeave = finder.castView(finder.findRequiredView(source, R.id.img_leave, "field 'imgLeave'"), R.id.img_leave, "field 'imgLeave'");
    target.txtLeave = finder.castView(finder.findRequiredView(source, R.id.txt_leave, "field 'txtLeave'"), R.id.txt_leave, "field 'txtLeave'");
    target.imgInvice = finder.castView(finder.findRequiredView(source, R.id.img_invice, "field 'imgInvice'"), R.id.img_invice, "field 'imgInvice'");
    target.txtInvice = finder.castView(finder.findRequiredView(source, R.id.txt_invice, "field 'txtInvice'"), R.id.txt_invice, "field 'txtInvice'");
    // The customer text gets the same treatment as the back button: field assignment plus a
    // debounced forward to onClick.
    view = finder.findRequiredView(source, R.id.txt_customer, "field 'txtCustomer' and method 'onClick'");
    target.txtCustomer = finder.castView(view, R.id.txt_customer, "field 'txtCustomer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_call_phone, "field 'txtCallPhone' and method 'onClick'");
    target.txtCallPhone = finder.castView(view, R.id.txt_call_phone, "field 'txtCallPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtFinishtime = finder.castView(finder.findRequiredView(source, R.id.txt_finishtime, "field 'txtFinishtime'"), R.id.txt_finishtime, "field 'txtFinishtime'");
    target.txtLocking = finder.castView(finder.findRequiredView(source, R.id.txt_locking, "field 'txtLocking'"), R.id.txt_locking, "field 'txtLocking'");
    // bindOrderInfo may later replace this listener with its own when the order state is 20, and
    // after that, taps on btnLock go to that listener instead of onClick.
    view = finder.findRequiredView(source, R.id.btn_lock, "field 'btnLock' and method 'onClick'");
    target.btnLock = finder.castView(view, R.id.btn_lock, "field 'btnLock'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutLock = finder.castView(finder.findRequiredView(source, R.id.layout_lock, "field 'layoutLock'"), R.id.layout_lock, "field 'layoutLock'");
  }

  /**
   * Nulls the same fields that bind set, in the same order. Any view field read after this point
   * is null.
   */
  @Override public void unbind(T target) {
    target.btnBack = null;
    target.txtTitle = null;
    target.imgLoc = null;
    target.txtReceiver = null;
    target.txtAddress = null;
    target.txtPhone = null;
    target.txtStore = null;
    target.txtState = null;
    target.recyOrderGood = null;
    target.layoutDetail = null;
    target.txtTotal = null;
    target.txtOrdersn = null;
    target.txtPysn = null;
    target.txtAddtime = null;
    target.txtPaytime = null;
    target.txtHstate = null;
    target.layoutLeave = null;
    target.txtLeaves = null;
    target.txtInvices = null;
    target.txtPaytypes = null;
    target.txtFreight = null;
    target.imgLeave = null;
    target.txtLeave = null;
    target.imgInvice = null;
    target.txtInvice = null;
    target.txtCustomer = null;
    target.txtCallPhone = null;
    target.txtFinishtime = null;
    target.txtLocking = null;
    target.btnLock = null;
    target.layoutLock = null;
  }
}
