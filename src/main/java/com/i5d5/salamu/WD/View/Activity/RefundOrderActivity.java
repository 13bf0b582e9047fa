/*
 * Lets the user ask for a refund of a whole order. onCreate injects the presenter, SPUtils and
 * ToastUtils, binds the views, attaches to the presenter and calls initData. initData asks the
 * presenter for the order's refund data and prepares the parameters for a later submission. The
 * presenter answers through showRefundOrder, which fills in the store name, the refundable amount
 * and the goods list. After a submission it answers through onRefundSuccess or showError. Tapping
 * submit adds the typed buyer message to the prepared parameters and posts them to the
 * refund_all_post address built from Constant.baseUrl.
 */
package com.i5d5.salamu.WD.View.Activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.i5d5.salamu.DI.Component.OrderComponent;
import com.i5d5.salamu.R;
import com.i5d5.salamu.Utils.SPUtils;
import com.i5d5.salamu.Utils.ToastUtils;
import com.i5d5.salamu.WD.Model.RefunOrderModel;
import com.i5d5.salamu.WD.Presenter.RefundOrderPrensenter;
import com.i5d5.salamu.WD.View.Adapter.OrderDetailGoodAdapter;
import com.i5d5.salamu.WD.View.Constant;

import java.util.HashMap;

import javax.inject.Inject;

public class RefundOrderActivity extends BaseActivity implements RefundOrderPrensenter.ROMVpView {

    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.recy_goods)
    RecyclerView recyGoods;
    @Bind(R.id.txt_money)
    TextView txtMoney;
    @Bind(R.id.edit_content)
    EditText editContent;
    @Bind(R.id.btn_submit)
    Button btnSubmit;
    @Bind(R.id.txt_store)
    TextView txtStore;
    @Inject
    RefundOrderPrensenter presenter;
    @Inject
    SPUtils spUtils;
    @Inject
    ToastUtils toastUtils;

    private OrderDetailGoodAdapter goodsAdapter;

    /**
     * orderParams drives the initial load, and submitParams drives the submission. Both carry
     * "key" and "order_id".
     */
    private HashMap<String, String> orderParams;
    private HashMap<String, String> submitParams;
    private String orderId;
    private OrderComponent orderComponent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refundorder);
        injectComponent();
        ButterKnife.bind(this);
        presenter.attachView(this);
        initData();
    }

    @Override
    public void netWorkOpen() {

    }

    @Override
    public void netWorkClose() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    private void initData() {
        txtTitle.setText("订单退款");
        orderId = getIntent().getStringExtra("order_id");
        // Both maps get the same key and order id. submitParams is kept as a field so onClick can
        // add buyer_message to it later.
        orderParams = new HashMap<>();
        orderParams.put("order_id", orderId);
        orderParams.put("key", spUtils.getKey());
        presenter.refundOrder(orderParams);
        submitParams = new HashMap<>();
        submitParams.put("key", spUtils.getKey());
        submitParams.put("order_id", orderId);
    }

    @OnClick({R.id.btn_back, R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.btn_submit:
                // An empty field is sent as "". Submitting again replaces buyer_message, because
                // put overwrites the value for the same key.
                String s = editContent.getText().toString();
                submitParams.put("buyer_message", s);
                // The full address is Constant.baseUrl followed by the index.php query, so the
                // value of baseUrl decides where the request goes.
                presenter.submitRefund(Constant.baseUrl + "index.php?act=member_refund&op=refund_all_post", submitParams);
                break;
        }
    }

    @Override
    public void showRefundOrder(RefunOrderModel model) {
        txtStore.setText(model.getDatas().getOrder().getStore_name());
        txtMoney.setText(model.getDatas().getOrder().getAllow_refund_amount());
        // Returning false from canScrollVertically stops the RecyclerView from scrolling the goods
        // list itself.
        LinearLayoutManager manager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // Each call builds a new adapter, replacing any earlier one along with its goods list.
        goodsAdapter = new OrderDetailGoodAdapter(this, model.getDatas().getGoods_list(), 101);
        recyGoods.setAdapter(goodsAdapter);
        recyGoods.setLayoutManager(manager);

    }

    @Override
    public void onRefundSuccess() {
        // The toast is shown first, then finish closes this screen.
        toastUtils.showToast("申请成功");
        finish();
    }

    @Override
    public void showError(String msg) {
        toastUtils.showToast(msg);
    }

    private void injectComponent() {
        orderComponent = getActivityComponent().orderComponent();
        orderComponent.inject(this);
    }
}
