/*
 * Lets the buyer ask for a refund or a return on one ordered item. onCreate reads the order and
 * item ids, fixes type to "1" or "2", then asks the presenter for the form data; showRefundReasons
 * fills the reason spinner and prefills the amount and quantity. submit checks the input in order
 * and posts the form; onRefundSuccess closes the page, and showError only shows the message. The
 * reasons map and the reasonNames list must stay in step, since a spinner position indexes
 * reasonNames and that text is the key into the map.
 */
package com.i5d5.salamu.WD.View.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.i5d5.salamu.R;
import com.i5d5.salamu.Utils.SPUtils;
import com.i5d5.salamu.Utils.ToastUtils;
import com.i5d5.salamu.WD.Model.RefundModel;
import com.i5d5.salamu.WD.Presenter.RefundPresenter;
import com.i5d5.salamu.WD.View.Constant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

import javax.inject.Inject;

/**
 * 单件商品退款（type "1"）或退货（type "2"）：member_refund/refund_form 取商品和退款原因，
 * refund_post 提交。extra "orderId"、"recId"（订单商品 rec_id）、"type"。
 */
public class RefundActivity extends BaseActivity implements RefundPresenter.RefundMvpView {

    private static final String FORM_PATH = "index.php?act=member_refund&op=refund_form";
    private static final String POST_PATH = "index.php?act=member_refund&op=refund_post";

    @Inject
    RefundPresenter presenter;
    @Inject
    ToastUtils toastUtils;
    @Inject
    SPUtils spUtils;

    private TextView goodNameText;
    private TextView goodPriceText;
    private Spinner reasonSpinner;
    private EditText amountEdit;
    private View numLayout;
    private EditText numEdit;
    private EditText contentEdit;

    private String orderId;
    private String recId;
    private String type;
    //退款原因文字 → reason_id
    private TreeMap<String, String> reasons;
    /**
     * Keys of reasons in the map's sorted order, used as the spinner items; null until the form
     * data arrives.
     */
    private List<String> reasonNames;
    //最多可退金额
    private String maxAmount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund);
        getActivityComponent().orderComponent().inject(this);
        presenter.attachView(this);

        orderId = getIntent().getStringExtra("orderId");
        recId = getIntent().getStringExtra("recId");
        // Any value other than "2", including a missing extra, is treated as a refund ("1").
        type = "2".equals(getIntent().getStringExtra("type")) ? "2" : "1";
        initView();
        // The form request carries key, order_id and order_goods_id in the query string, while
        // submit sends its fields as a map.
        presenter.loadReasons(Constant.baseUrl + FORM_PATH + "&key=" + spUtils.getKey()
                + "&order_id=" + orderId + "&order_goods_id=" + recId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public void netWorkOpen() {
        toastUtils.showToast("网络已连接");
    }

    @Override
    public void netWorkClose() {
        toastUtils.showToast("您的网络状态不太好哦");
    }

    private void initView() {
        ((TextView) findViewById(R.id.txt_title)).setText("2".equals(type) ? "申请退货" : "申请退款");
        goodNameText = (TextView) findViewById(R.id.txt_good_name);
        goodPriceText = (TextView) findViewById(R.id.txt_good_price);
        reasonSpinner = (Spinner) findViewById(R.id.spinner_reason);
        amountEdit = (EditText) findViewById(R.id.edit_amount);
        numLayout = findViewById(R.id.layout_num);
        numEdit = (EditText) findViewById(R.id.edit_num);
        contentEdit = (EditText) findViewById(R.id.edit_content);
        //退货才需要填写数量
        numLayout.setVisibility("2".equals(type) ? View.VISIBLE : View.GONE);

        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast: reasons loaded,
     * amount present, amount within maxAmount, quantity present for returns, message present. The
     * form is built only after all of them pass.
     */
    private void submit() {
        // Stops a submit made before showRefundReasons has run, while reasonNames is still null.
        if (reasonNames == null || reasonNames.isEmpty()) {
            toastUtils.showToast("请选择退款原因");
            return;
        }
        String amount = amountEdit.getText().toString().trim();
        if (amount.isEmpty()) {
            toastUtils.showToast("请填写退款金额");
            return;
        }
        try {
            // Example: maxAmount "99.5" with amount "100" is refused. Amount "abc", or a maxAmount
            // that does not parse, lands in the catch below. When maxAmount is null the amount is
            // not compared against any limit.
            if (maxAmount != null && Double.parseDouble(amount) > Double.parseDouble(maxAmount)) {
                toastUtils.showToast("退款金额不能超过\uFFE5" + maxAmount);
                return;
            }
        } catch (NumberFormatException e) {
            toastUtils.showToast("请填写正确的退款金额");
            return;
        }
        String num = numEdit.getText().toString().trim();
        if ("2".equals(type) && num.isEmpty()) {
            toastUtils.showToast("请填写退货数量");
            return;
        }
        String message = contentEdit.getText().toString().trim();
        if (message.isEmpty()) {
            toastUtils.showToast("请填写退款说明");
            return;
        }
        // The spinner position indexes reasonNames, and the name is then mapped back to its
        // reason_id.
        String reasonName = reasonNames.get(reasonSpinner.getSelectedItemPosition());

        HashMap<String, String> params = new HashMap<>();
        params.put("key", spUtils.getKey());
        params.put("order_id", orderId);
        params.put("order_goods_id", recId);
        params.put("refund_type", type);
        params.put("reason_id", reasons.get(reasonName));
        params.put("refund_amount", amount);
        params.put("buyer_message", message);
        // goods_num is only sent for returns; a refund omits it even if the field holds a value.
        if ("2".equals(type)) {
            params.put("goods_num", num);
        }
        presenter.submitRefund(Constant.baseUrl + POST_PATH, params);
    }

    /**
     * Stores the reason map and fills the spinner before it reads the goods data, so the spinner
     * is filled even when model or its goods is null.
     */
    @Override
    public void showRefundReasons(RefundModel model, TreeMap<String, String> reasons) {
        this.reasons = reasons;
        reasonNames = new ArrayList<>(reasons.keySet());
        reasonSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, reasonNames));
        if (model != null && model.getGoods() != null) {
            RefundModel.GoodsBean goods = model.getGoods();
            goodNameText.setText(goods.getGoods_name());
            maxAmount = goods.getGoods_pay_price();
            if (maxAmount != null) {
                goodPriceText.setText("最多可退\uFFE5" + maxAmount);
                // Prefills the amount with the full payable price; numEdit gets the ordered
                // quantity.
                amountEdit.setText(maxAmount);
            }
            numEdit.setText(goods.getGoods_num());
        }
    }

    @Override
    public void onRefundSuccess() {
        toastUtils.showToast("申请成功");
        finish();
    }

    @Override
    public void showError(String msg) {
        toastUtils.showToast(msg);
    }
}
