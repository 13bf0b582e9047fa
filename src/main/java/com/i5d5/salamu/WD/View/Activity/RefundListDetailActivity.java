/*
 * Shows one refund's details. onCreate injects dependencies, binds the views, attaches this
 * activity to the presenter and asks it to load the refund named by the launching intent's
 * "returnId" extra along with the stored key. The presenter answers through showRefundDetail with
 * the loaded model, or through showError with a message. The view is detached in onDestroy.
 */
package com.i5d5.salamu.WD.View.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.i5d5.salamu.R;
import com.i5d5.salamu.Utils.SPUtils;
import com.i5d5.salamu.WD.Model.RefundListDetailModel;
import com.i5d5.salamu.WD.Presenter.RefundListDetailPresenter;

import java.util.HashMap;

import javax.inject.Inject;

public class RefundListDetailActivity extends BaseActivity implements RefundListDetailPresenter.RefundListDetailView {

    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.txt_title)
    TextView titleText;
    @Bind(R.id.refund_num)
    TextView refundNum;
    @Bind(R.id.refund_reson)
    TextView refundReason;
    @Bind(R.id.refund_amount)
    TextView refundAmount;
    @Bind(R.id.refund_describe)
    TextView refundDescribe;
    @Bind(R.id.refund_certificate)
    TextView refundCertificate;
    @Bind(R.id.verify_state)
    TextView verifyState;
    @Bind(R.id.shoper_say)
    TextView shoperSay;
    @Bind(R.id.platform_confirm)
    TextView platformConfirm;
    @Bind(R.id.platform_say)
    TextView platformSay;


    @Inject
    SPUtils spUtils;
    @Inject
    RefundListDetailPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_list_detail);
        // Injection must run before attachView and requestDetail, because presenter and spUtils
        // stay null until the component fills them.
        injectComponent();
        ButterKnife.bind(this);
        // Attaching before requestDetail gives the presenter a view to answer with
        // showRefundDetail or showError.
        presenter.attachView(this);
        titleText.setText("退款详情");
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        requestDetail();

    }

    void requestDetail(){
        HashMap<String,String> map=new HashMap<>();
        map.put("key",spUtils.getKey());
        // If the intent has no "returnId" extra, getStringExtra returns null and that null is sent
        // as refund_id.
        map.put("refund_id",getIntent().getStringExtra("returnId"));
        presenter.loadRefundDetail(map);
    }

    /**
     * Network state callbacks from the view contract; nothing changes on screen for either.
     */
    @Override
    public void netWorkOpen() {

    }

    @Override
    public void netWorkClose() {

    }

    private void injectComponent() {
        getActivityComponent().orderComponent().inject(this);
    }

    @Override
    public void showRefundDetail(RefundListDetailModel model) {
        // Every field is read through the same getDatas().getRefund() chain, so a model without a
        // refund object throws a NullPointerException here, before any view is filled.
        refundNum.setText(model.getDatas().getRefund().getRefund_sn());
        refundReason.setText(model.getDatas().getRefund().getReason_info());
        refundAmount.setText(model.getDatas().getRefund().getRefund_amount());
        refundDescribe.setText(model.getDatas().getRefund().getBuyer_message());
        // Certificate and platform remark are cleared instead of filled from the model.
        refundCertificate.setText(null);
        verifyState.setText(model.getDatas().getRefund().getSeller_state());
        shoperSay.setText(model.getDatas().getRefund().getSeller_message());
        shoperSay.setTextSize(14);
        platformConfirm.setText(model.getDatas().getRefund().getAdmin_state());
        platformSay.setText(null);
    }

    @Override
    public void showError(String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching after super.onDestroy pairs with the attachView call in onCreate.
        presenter.detachView();
    }
}
