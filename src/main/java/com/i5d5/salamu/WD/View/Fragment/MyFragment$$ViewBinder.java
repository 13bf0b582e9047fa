/*
 * Connects MyFragment's view fields to views found in a layout and sends their clicks to the
 * fragment, using ButterKnife's ViewBinder contract. bind looks up each view by resource id under
 * the given source and casts it to the type of the target field before storing it. Most of these
 * views also get a debouncing click listener, and every such listener calls the same
 * target.onViewClicked method. unbind later clears every field that bind set. bind must therefore
 * run once the view hierarchy exists, and unbind must run before the fragment drops that
 * hierarchy.
 */
package com.i5d5.salamu.WD.View.Fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.i5d5.salamu.R;

public class MyFragment$$ViewBinder<T extends MyFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs through the views strictly in order, reusing the local view for each one. The first id
     * missing from source stops the whole bind, so fields after it keep whatever value they had
     * before. The finder decides how an id is looked up inside source, which is why the same code
     * can serve whatever kind of source ButterKnife passes in.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails instead of returning null when the id is not found under source.
        // The quoted description text is used only in that failure message and plays no part in
        // the lookup.
        view = finder.findRequiredView(source, R.id.img_myhead, "field 'imgMyhead' and method 'onClick'");
        // castView infers its result type from the field it is assigned to. If the layout declares
        // this id with an incompatible view class, it fails with the given description.
        target.headImage = finder.castView(view, R.id.img_myhead, "field 'imgMyhead'");
        // ButterKnife's DebouncingOnClickListener uses one flag shared by all its instances. After
        // a click it drops any further clicks, on this or any other bound view, until the main
        // thread has run the posted reset. A quick double tap therefore reaches the fragment only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                // Every listener in this method hands the clicked view to the same method.
                // onViewClicked has to tell the sources apart from the view it is given, for
                // example by its id.
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.txt_goods, "field 'txtGoods' and method 'onClick'");
        target.goodsText = finder.castView(view, R.id.txt_goods, "field 'txtGoods'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This layout is only stored, and no listener is attached to it, so taps on it do not
        // reach onViewClicked unless a child view handles them.
        view = finder.findRequiredView(source, R.id.layout_goods, "field 'layoutGoods'");
        target.goodsLayout = finder.castView(view, R.id.layout_goods, "field 'layoutGoods'");
        view = finder.findRequiredView(source, R.id.txt_store, "field 'txtStore' and method 'onClick'");
        target.storeText = finder.castView(view, R.id.txt_store, "field 'txtStore'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_store, "field 'layoutStore'");
        target.storeLayout = finder.castView(view, R.id.layout_store, "field 'layoutStore'");
        view = finder.findRequiredView(source, R.id.txt_foot, "field 'txtFoot' and method 'onClick'");
        target.footText = finder.castView(view, R.id.txt_foot, "field 'txtFoot'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_footprint, "field 'layoutFootprint'");
        target.footLayout = finder.castView(view, R.id.layout_footprint, "field 'layoutFootprint'");
        // Stored without a click listener, so it reaches the fragment only as a field.
        view = finder.findRequiredView(source, R.id.layout_transparent, "field 'layoutTransparent'");
        target.transparentLayout = finder.castView(view, R.id.layout_transparent, "field 'layoutTransparent'");
        view = finder.findRequiredView(source, R.id.txt_myorder, "field 'txtMyorder' and method 'onClick'");
        target.myOrderText = finder.castView(view, R.id.txt_myorder, "field 'txtMyorder'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.txt_back_order, "field 'txtBackOrder' and method 'onClick'");
        target.backOrderText = finder.castView(view, R.id.txt_back_order, "field 'txtBackOrder'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.txt_obligation, "field 'txtObligation' and method 'onClick'");
        target.obligationText = finder.castView(view, R.id.txt_obligation, "field 'txtObligation'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.txt_receipt, "field 'txtReceipt' and method 'onClick'");
        target.receiptText = finder.castView(view, R.id.txt_receipt, "field 'txtReceipt'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.txt_evaluate, "field 'txtEvaluate' and method 'onClick'");
        target.evaluateText = finder.castView(view, R.id.txt_evaluate, "field 'txtEvaluate'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.txt_refund_lock, "field 'txtRefundLock' and method 'onClick'");
        target.refundLockText = finder.castView(view, R.id.txt_refund_lock, "field 'txtRefundLock'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.txt_myformulate, "field 'txtMyformulate' and method 'onClick'");
        target.myFormulateText = finder.castView(view, R.id.txt_myformulate, "field 'txtMyformulate'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.txt_balance, "field 'txtBalance' and method 'onClick'");
        target.balanceText = finder.castView(view, R.id.txt_balance, "field 'txtBalance'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The number view gets its own listener next to its label, so a tap on either the label or
        // the number reaches onViewClicked, each with a different view.
        view = finder.findRequiredView(source, R.id.txt_balance_num, "field 'txtBalanceNum' and method 'onClick'");
        target.balanceNumText = finder.castView(view, R.id.txt_balance_num, "field 'txtBalanceNum'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.txt_cuopon, "field 'txtCuopon' and method 'onClick'");
        target.couponText = finder.castView(view, R.id.txt_cuopon, "field 'txtCuopon'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.txt_cuopon_num, "field 'txtCuoponNum' and method 'onClick'");
        target.couponNumText = finder.castView(view, R.id.txt_cuopon_num, "field 'txtCuoponNum'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.txt_integral, "field 'txtIntegral' and method 'onClick'");
        target.integralText = finder.castView(view, R.id.txt_integral, "field 'txtIntegral'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.txt_integral_num, "field 'txtIntegralNum' and method 'onClick'");
        target.integralNumText = finder.castView(view, R.id.txt_integral_num, "field 'txtIntegralNum'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.txt_myaddress, "field 'txtMyaddress' and method 'onClick'");
        target.myAddressText = finder.castView(view, R.id.txt_myaddress, "field 'txtMyaddress'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.txt_mysetup, "field 'txtMysetup' and method 'onClick'");
        target.mySetupText = finder.castView(view, R.id.txt_mysetup, "field 'txtMysetup'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.txt_name, "field 'txtMyName' and method 'onClick'");
        target.nameText = finder.castView(view, R.id.txt_name, "field 'txtMyName'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.txt_hellp, "field 'txtHellp' and method 'onClick'");
        target.helpText = finder.castView(view, R.id.txt_hellp, "field 'txtHellp'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // A whole layout is made clickable here, unlike the other layouts that are only stored.
        view = finder.findRequiredView(source, R.id.layout_phone, "field 'layoutPhone' and method 'onClick'");
        target.phoneLayout = finder.castView(view, R.id.layout_phone, "field 'layoutPhone'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Stored without a listener, unlike the phone and sign layouts on either side of it.
        view = finder.findRequiredView(source, R.id.layout_wallet, "field 'layoutWallet'");
        target.walletLayout = finder.castView(view, R.id.layout_wallet, "field 'layoutWallet'");
        view = finder.findRequiredView(source, R.id.layout_sign, "field 'layoutSign' and method 'onClick'");
        target.signLayout = finder.castView(view, R.id.layout_sign, "field 'layoutSign'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.txt_sign, "field 'txtSign'");
        target.signText = finder.castView(view, R.id.txt_sign, "field 'txtSign'");
        view = finder.findRequiredView(source, R.id.txt_flake, "field 'txtFlake'");
        target.flakeText = finder.castView(view, R.id.txt_flake, "field 'txtFlake'");
        // view_gray needs no castView because its field is typed as a plain View, so the found
        // view is assigned as is.
        view = finder.findRequiredView(source, R.id.view_gray, "field 'viewGray'");
        target.grayView = view;
        view = finder.findRequiredView(source, R.id.get_redpac, "field 'getRedpac' and method 'onClick'");
        target.getRedpacButton = finder.castView(view, R.id.get_redpac, "field 'getRedpac'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // txt_request only gets a click listener and no field. It is still required, so a layout
        // without this id makes bind fail, yet unbind has no field to clear for it.
        view = finder.findRequiredView(source, R.id.txt_request, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Drops the fragment's references to the bound views so they are not kept after the fragment
     * lets go of its view hierarchy. Each of the 32 fields that bind assigns is set back to null
     * here.
     */
    @Override public void unbind(T target) {
        target.headImage = null;
        target.goodsText = null;
        target.goodsLayout = null;
        target.storeText = null;
        target.storeLayout = null;
        target.footText = null;
        target.footLayout = null;
        target.transparentLayout = null;
        target.myOrderText = null;
        target.backOrderText = null;
        target.obligationText = null;
        target.receiptText = null;
        target.evaluateText = null;
        target.refundLockText = null;
        target.myFormulateText = null;
        target.balanceText = null;
        target.balanceNumText = null;
        target.couponText = null;
        target.couponNumText = null;
        target.integralText = null;
        target.integralNumText = null;
        target.myAddressText = null;
        target.mySetupText = null;
        target.nameText = null;
        target.helpText = null;
        target.phoneLayout = null;
        target.walletLayout = null;
        target.signLayout = null;
        target.signText = null;
        target.flakeText = null;
        target.grayView = null;
        // Only the fields are cleared. The listeners attached in bind stay set on their views and
        // keep their reference to target.
        target.getRedpacButton = null;
    }
}
