/*
 * Runs checkout. A buy_step1 request fills the address, store carts, invoice, totals, points and
 * red packet through the CreateMvpView callbacks. The confirm tap then sends buy_step2, echoing
 * the hashes and choices those callbacks stored in fields. The returned pay_sn drives payment:
 * loadPayCode, then showPayCode opens PayPopWindow, then payCombined checks the payment password,
 * then onPaySuccess pays from balance or card, then showPayAmount. Any remainder goes through
 * showPayCodeForResult to AliPayUtils or WXPayUtils. Once paySn is set, the screen stops allowing
 * edits and the same button only reopens payment.
 */
package com.i5d5.salamu.WD.View.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.i5d5.salamu.R;
import com.i5d5.salamu.Utils.AliPayUtils;
import com.i5d5.salamu.Utils.DialogUtils;
import com.i5d5.salamu.Utils.RxBus;
import com.i5d5.salamu.Utils.SPUtils;
import com.i5d5.salamu.Utils.ToastUtils;
import com.i5d5.salamu.Utils.WXPayUtils;
import com.i5d5.salamu.WD.Model.AddressApiModel;
import com.i5d5.salamu.WD.Model.AddressDetails;
import com.i5d5.salamu.WD.Model.AliParamModel;
import com.i5d5.salamu.WD.Model.CreateCartListModel;
import com.i5d5.salamu.WD.Model.InVoiceInfo;
import com.i5d5.salamu.WD.Model.PayCodeInfo;
import com.i5d5.salamu.WD.Model.PayStep2Model;
import com.i5d5.salamu.WD.Model.RXShopDel;
import com.i5d5.salamu.WD.Model.RepPacDetail;
import com.i5d5.salamu.WD.Presenter.CreateOrderPresenter;
import com.i5d5.salamu.WD.View.Adapter.CreateStoreAdapter;
import com.i5d5.salamu.WD.View.Constant;
import com.i5d5.salamu.WD.View.CustomView.PayPopWindow;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * 填写订单（结算）：member_buy/buy_step1 取地址、商品、发票、积分和红包，
 * buy_step2 下单，再用支付弹窗付款（余额/充值卡 + 支付密码，支付宝，微信）。
 * extra "ifCart": "1" 购物车结算（"shopcartId" = cart_id|数量,...，"delCartId" = 下单后要清掉的 cart_id|cart_id），
 * "0" 立即购买（"onceCartId" = goods_id|数量）。
 */
public class CreateOrderActivity extends BaseActivity implements CreateOrderPresenter.CreateMvpView,
        PayPopWindow.PayListenner {

    private static final String STEP1_PATH = "index.php?act=member_buy&op=buy_step1";
    /**
     * Request codes for startActivityForResult, which onActivityResult uses to tell the address
     * reply from the invoice reply.
     */
    private static final int REQUEST_ADDRESS = 1;
    private static final int REQUEST_INVOICE = 2;

    @Bind(R.id.btn_back)
    ImageButton backButton;
    @Bind(R.id.txt_title)
    TextView titleText;
    @Bind(R.id.addressee)
    TextView addresseeText;
    @Bind(R.id.txt_name)
    TextView nameText;
    @Bind(R.id.txt_area)
    TextView areaText;
    @Bind(R.id.layout_nonearea)
    LinearLayout noAreaLayout;
    @Bind(R.id.layout_area)
    RelativeLayout areaLayout;
    @Bind(R.id.jiaojiao)
    ImageView areaArrowImage;
    @Bind(R.id.txt_payment)
    TextView paymentText;
    @Bind(R.id.layout_payment)
    RelativeLayout paymentLayout;
    @Bind(R.id.jiaojiao2)
    ImageView paymentArrowImage;
    @Bind(R.id.txt_invoice)
    TextView invoiceText;
    @Bind(R.id.layout_invoice)
    RelativeLayout invoiceLayout;
    @Bind(R.id.recy_order)
    RecyclerView orderRecycler;
    @Bind(R.id.txt_amount)
    TextView amountText;
    @Bind(R.id.btn_confirm)
    Button confirmButton;
    @Bind(R.id.txt_phone)
    TextView phoneText;
    @Bind(R.id.view_gray)
    View grayView;
    @Bind(R.id.check_default_point)
    CheckBox pointCheckBox;
    @Bind(R.id.txt_pointAndmoney)
    TextView pointsText;
    @Bind(R.id.layout_openpoint)
    RelativeLayout pointsLayout;
    @Bind(R.id.toolbar_lift)
    RelativeLayout toolbarLayout;
    @Bind(R.id.img_loc)
    ImageView locationImage;
    @Bind(R.id.jiaojiao5)
    ImageView locationArrowImage;
    @Bind(R.id.invoice)
    TextView invoiceDetailText;
    @Bind(R.id.txt_redpacmoney)
    TextView redPacMoneyText;
    @Bind(R.id.check_default_redpac)
    CheckBox redPacCheckBox;
    @Bind(R.id.layout_redpac)
    RelativeLayout redPacLayout;

    @Inject
    SPUtils spUtils;
    @Inject
    ToastUtils toastUtils;
    @Inject
    CreateOrderPresenter presenter;
    @Inject
    CreateStoreAdapter storeAdapter;
    @Inject
    DialogUtils dialogUtils;

    /**
     * After initView, ifCart is always "1" or "0". cartId holds the cart entries or the single
     * goods entry to match it, and delCartId is read only in cart mode.
     */
    private String ifCart;
    private String cartId;
    private String delCartId;

    /**
     * These maps are built once in initView and refilled before each use. step1Params keeps any
     * address_id across later loadOrder calls, and showPayAmount sends payCodeParams again exactly
     * as loadPayCode left it.
     */
    private HashMap<String, String> step1Params;
    private HashMap<String, String> payCodeParams;
    private HashMap<String, String> payParams;
    private HashMap<String, String> passwordParams;

    //下单需要的数据
    private String addressId;
    /**
     * These values come back from buy_step1 callbacks and are echoed unchanged into buy_step2.
     * invoiceId starts as "" rather than null, so the step2 map always gets a non-null invoice_id.
     */
    private String vatHash;
    private String offpayHash;
    private String offpayHashBatch;
    private String invoiceId = "";
    /**
     * orderAmount and pointCashOrder are kept as the server's strings and parsed only in
     * updateAmount. pointCashOrder is null until a positive point count arrives, and whenever
     * points can't be used.
     */
    private String orderAmount;
    private String pointCashOrder;
    private RepPacDetail redPacket;

    //下单后的支付编号
    private String paySn;
    /**
     * The popup is created on the first showPayCode and reused afterwards. useAliPay and useWxPay
     * record the choice made in payCombined so that showPayCodeForResult knows which helper to
     * call.
     */
    private PayPopWindow payPopWindow;
    private boolean useAliPay;
    private boolean useWxPay;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_createorder);
        // Injection and binding must come before initView, because initView uses the injected
        // spUtils and storeAdapter and the bound views. The first buy_step1 then goes out without
        // an address_id.
        getActivityComponent().goodsComponent().inject(this);
        ButterKnife.bind(this);
        presenter.attachView(this);
        initView();
        loadOrder(null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter holds this activity as its view and the popup holds it as its listener, so
        // both are released here when the screen goes away.
        presenter.detachView();
        if (payPopWindow != null) {
            payPopWindow.clearListener();
            payPopWindow.dismiss();
        }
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
        titleText.setText("确认订单");
        orderRecycler.setLayoutManager(new LinearLayoutManager(this));
        orderRecycler.setAdapter(storeAdapter);
        // Confirm stays disabled until the presenter reports step1 data through setLoading(true),
        // so buy_step2 can't go out without the hashes.
        confirmButton.setEnabled(false);

        Intent intent = getIntent();
        ifCart = intent.getStringExtra("ifCart");
        // Any ifCart other than "1", null included, is treated as buy-now and rewritten to "0", so
        // both step requests send a definite flag.
        if ("1".equals(ifCart)) {
            cartId = intent.getStringExtra("shopcartId");
            delCartId = intent.getStringExtra("delCartId");
        } else {
            ifCart = "0";
            cartId = intent.getStringExtra("onceCartId");
        }

        step1Params = new HashMap<>();
        step1Params.put("key", spUtils.getKey());
        step1Params.put("cart_id", cartId);
        step1Params.put("ifcart", ifCart);
        payCodeParams = new HashMap<>();
        payParams = new HashMap<>();
        passwordParams = new HashMap<>();

        // Both boxes share this listener, so toggling points or the red packet recomputes the
        // shown total at once. The setChecked(false) calls in the callbacks fire it too.
        CompoundButton.OnCheckedChangeListener amountListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updateAmount();
            }
        };
        pointCheckBox.setOnCheckedChangeListener(amountListener);
        redPacCheckBox.setOnCheckedChangeListener(amountListener);

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (paySn != null) {
                    //订单已生成，只需再次打开支付
                    loadPayCode();
                } else {
                    submitOrder();
                }
            }
        });
    }

    /**
     * 请求 buy_step1；换了收货地址时带上 address_id 重新取运费和地址信息
     */
    private void loadOrder(String newAddressId) {
        // address_id is put into the shared map and never removed, so every later step1 request
        // keeps the last chosen address.
        if (newAddressId != null) {
            step1Params.put("address_id", newAddressId);
        }
        presenter.requestData(Constant.baseUrl + STEP1_PATH, step1Params);
    }

    public void onClick(View view) {
        if (view.getId() != R.id.btn_back && paySn != null) {
            //订单已提交，不能再修改
            return;
        }
        // Both address rows open AddressManageActivity with isOrder set to true. The chosen id
        // comes back through onActivityResult under REQUEST_ADDRESS.
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.layout_area:
            case R.id.layout_nonearea:
                Intent addressIntent = new Intent(this, AddressManageActivity.class);
                addressIntent.putExtra("isOrder", true);
                startActivityForResult(addressIntent, REQUEST_ADDRESS);
                break;
            case R.id.layout_payment:
                toastUtils.showToast("目前只支持在线支付");
                break;
            case R.id.layout_invoice:
                startActivityForResult(new Intent(this, InVioceActivity.class), REQUEST_INVOICE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled screen, or a result without data, leaves the current address and invoice as
        // they were.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_ADDRESS) {
            String id = data.getStringExtra("addressId");
            if (id != null) {
                // Confirm is disabled until the new step1 reply re-enables it, so buy_step2 isn't
                // sent with values fetched for the previous address.
                confirmButton.setEnabled(false);
                loadOrder(id);
            }
        } else if (requestCode == REQUEST_INVOICE) {
            invoiceId = data.getStringExtra("invoiceId");
            // A null id becomes "" so invoice_id stays non-null in step2. The label still shows
            // whatever invoiceContent came back.
            if (invoiceId == null) {
                invoiceId = "";
            }
            invoiceText.setText(data.getStringExtra("invoiceContent"));
        }
    }

    /**
     * buy_step2：生成订单
     */
    private void submitOrder() {
        // Without an address from step1 or from the address screen, nothing is sent and the user
        // is prompted.
        if (addressId == null || addressId.isEmpty()) {
            toastUtils.showToast("请选择收货地址");
            return;
        }
        HashMap<String, String> step2Params = new HashMap<>();
        step2Params.put("key", spUtils.getKey());
        step2Params.put("ifcart", ifCart);
        step2Params.put("cart_id", cartId);
        step2Params.put("address_id", addressId);
        step2Params.put("vat_hash", vatHash);
        step2Params.put("offpay_hash", offpayHash);
        step2Params.put("offpay_hash_batch", offpayHashBatch);
        step2Params.put("pay_name", "online");
        step2Params.put("invoice_id", invoiceId);
        step2Params.put("pay_message", storeAdapter.buildStoreMessages());
        step2Params.put("point_cash", pointCheckBox.isChecked() ? "1" : "0");
        // rpt is sent as id|price, for example "12|5.00", and only when a packet exists and its
        // box is checked. Otherwise the field is left out.
        if (redPacket != null && redPacCheckBox.isChecked()) {
            step2Params.put("rpt", redPacket.getRpacket_t_id() + "|" + redPacket.getRpacket_price());
        }
        // Disabling the button keeps repeated taps from sending buy_step2 twice. showStep2
        // re-enables it on both success and failure.
        confirmButton.setEnabled(false);
        presenter.loadStep2(step2Params);
    }

    private void loadPayCode() {
        // showPayAmount later resends this same map, so key and pay_sn must have been filled here
        // first.
        payCodeParams.put("key", spUtils.getKey());
        payCodeParams.put("pay_sn", paySn);
        presenter.loadPayCode(payCodeParams);
    }

    /**
     * 应付金额 = 订单金额（勾选积分时为积分抵扣后的金额）- 所选红包
     */
    private void updateAmount() {
        // The points price is used only while its box is checked and the server gave one. For
        // example, orderAmount "100.00" and pointCashOrder "90.00" with points checked, plus a
        // checked "5.00" packet, give 90 - 5 = 85, shown as ￥85.00.
        String base = pointCheckBox.isChecked() && pointCashOrder != null ? pointCashOrder : orderAmount;
        double amount = parseMoney(base);
        if (redPacket != null && redPacCheckBox.isChecked()) {
            amount -= parseMoney(redPacket.getRpacket_price());
        }
        // A packet larger than the base would make the total negative, so it is floored at 0.00.
        if (amount < 0) {
            amount = 0;
        }
        amountText.setText("\uFFE5" + new DecimalFormat("0.00").format(amount));
    }

    /**
     * Null, empty or non-numeric text yields 0, so a total that hasn't arrived yet shows as ￥0.00
     * instead of throwing.
     */
    private double parseMoney(String money) {
        try {
            return Double.parseDouble(money);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * step1 的数据到达时由 presenter 以 true 调用：可以下单了
     */
    @Override
    public void setLoading(boolean loading) {
        confirmButton.setEnabled(loading);
    }

    @Override
    public void showAddressDetails(AddressDetails addressDetails) {
        // With no address, addressId is cleared so submitOrder refuses to send, and the no-address
        // row replaces the address row.
        if (addressDetails == null) {
            addressId = null;
            areaLayout.setVisibility(View.GONE);
            noAreaLayout.setVisibility(View.VISIBLE);
            return;
        }
        addressId = addressDetails.getAddress_id();
        areaLayout.setVisibility(View.VISIBLE);
        noAreaLayout.setVisibility(View.GONE);
        nameText.setText(addressDetails.getTrue_name());
        phoneText.setText(addressDetails.getMob_phone());
        areaText.setText(addressDetails.getArea_info() + " " + addressDetails.getAddress());
    }

    @Override
    public void showInvoiceInfo(InVoiceInfo invoicelist) {
        // A null invoice resets invoiceId to "" and shows the no-invoice label.
        if (invoicelist == null) {
            invoiceId = "";
            invoiceText.setText("不需要发票");
            return;
        }
        invoiceId = invoicelist.getInv_id();
        invoiceText.setText(invoicelist.getContent());
    }

    @Override
    public void showCartList(ArrayList<CreateCartListModel> cartarray) {
        // A null list leaves the adapter's current carts in place.
        if (cartarray != null) {
            storeAdapter.setCarts(cartarray);
        }
    }

    @Override
    public void showAmounts(String vat_hash, String freight_hash, String orderamount) {
        // vat_hash goes into step2 unchanged, and orderamount becomes the base total for
        // updateAmount.
        vatHash = vat_hash;
        orderAmount = orderamount;
        updateAmount();
    }

    @Override
    public void showAddressApi(AddressApiModel addressApiModel) {
        // A null model keeps the previous offpay hashes.
        if (addressApiModel != null) {
            offpayHash = addressApiModel.getOffpay_hash();
            offpayHashBatch = addressApiModel.getOffpay_hash_batch();
        }
    }

    @Override
    public void onPointCashUpdated(int pointcash, String pointcashorder) {
        // A positive point count shows the points row. Zero or less clears pointCashOrder and
        // unchecks the box, so the total falls back to orderAmount.
        if (pointcash > 0) {
            pointCashOrder = pointcashorder;
            pointsLayout.setVisibility(View.VISIBLE);
            pointsText.setText("可用" + pointcash + "积分抵现");
        } else {
            pointCashOrder = null;
            pointCheckBox.setChecked(false);
            pointsLayout.setVisibility(View.GONE);
        }
        updateAmount();
    }

    @Override
    public void showRedPackets(List<RepPacDetail> rptList) {
        // Only the first packet in the list is offered. A null or empty list hides the row and
        // unchecks its box, so step2 sends no rpt.
        if (rptList == null || rptList.isEmpty()) {
            redPacket = null;
            redPacCheckBox.setChecked(false);
            redPacLayout.setVisibility(View.GONE);
        } else {
            redPacket = rptList.get(0);
            redPacLayout.setVisibility(View.VISIBLE);
            String desc = redPacket.getDesc();
            // The description, when present, is followed by a space and then the 抵扣 amount, for
            // example "满100可用 抵扣￥5.00".
            redPacMoneyText.setText((desc == null || desc.isEmpty() ? "" : desc + " ")
                    + "抵扣\uFFE5" + redPacket.getRpacket_price());
        }
        updateAmount();
    }

    @Override
    public void onPayFailed() {
        // The button is left disabled after this failure message.
        confirmButton.setEnabled(false);
        toastUtils.showToast("获取订单信息失败");
    }

    @Override
    public void showStep2(PayStep2Model payStep2Model) {
        PayStep2Model.DatasBean datas = payStep2Model.getDatas();
        // A reply without pay_sn counts as a failure. The button is re-enabled for another try,
        // and the server's error text is shown when there is one.
        if (datas == null || datas.getPay_sn() == null) {
            confirmButton.setEnabled(true);
            toastUtils.showToast(datas != null && datas.getError() != null ? datas.getError() : "下单失败");
            return;
        }
        paySn = datas.getPay_sn();
        //购物车结算的商品下单后从购物车中清除
        if ("1".equals(ifCart) && delCartId != null && !delCartId.isEmpty()) {
            // delCartId is posted unchanged in an RXShopDel event on RxBus for any subscriber.
            RxBus.getInstance().post(new RXShopDel(delCartId));
        }
        // The same button now means pay. Its click handler sees paySn and calls loadPayCode
        // instead of submitOrder.
        confirmButton.setText("去支付");
        confirmButton.setEnabled(true);
        loadPayCode();
    }

    @Override
    public void showPayCode(PayCodeInfo payCodeInfo) {
        PayCodeInfo.DatasBean datas = payCodeInfo.getDatas();
        // Without pay_info the popup isn't opened; the server's error or a default message is
        // shown instead.
        if (datas == null || datas.getPay_info() == null) {
            toastUtils.showToast(datas != null && datas.getError() != null ? datas.getError() : "获取支付信息失败");
            return;
        }
        // The window is built once, and each later 去支付 tap binds fresh pay_info into it before
        // showing it above the confirm button.
        if (payPopWindow == null) {
            payPopWindow = new PayPopWindow(this, grayView);
            payPopWindow.setListener(this);
        }
        payPopWindow.bind(datas.getPay_info());
        payPopWindow.show3(confirmButton);
    }

    /**
     * 支付密码验证通过，用余额/充值卡支付
     */
    @Override
    public void onPaySuccess() {
        if (payPopWindow != null) {
            payPopWindow.dismiss();
        }
        // payParams was filled in payCombined before the password check, so the balance or card
        // payment reuses that map.
        presenter.loadPaySn(payParams);
    }

    /**
     * 余额/充值卡支付后还需在线支付的金额
     */
    @Override
    public void showPayAmount(String api_pay_amount) {
        // Only the exact string "0.00" ends the flow here, opening OrderActivity with position 2
        // and closing checkout. Any other value, such as "12.50", fetches pay info again and goes
        // on to the online method chosen in payCombined.
        if ("0.00".equals(api_pay_amount)) {
            toastUtils.showToast("支付成功");
            Intent intent = new Intent(this, OrderActivity.class);
            intent.putExtra("position", 2);
            startActivity(intent);
            finish();
        } else {
            presenter.loadPayCodeForResult(payCodeParams);
        }
    }

    @Override
    public void showPayCodeForResult(PayCodeInfo payCodeInfo) {
        PayCodeInfo.DatasBean datas = payCodeInfo.getDatas();
        if (datas == null || datas.getPay_info() == null) {
            toastUtils.showToast(datas != null && datas.getError() != null ? datas.getError() : "获取支付信息失败");
            return;
        }
        String amount = datas.getPay_info().getPay_amount();
        // The flags from payCombined pick the helper. With neither flag set, nothing more happens
        // after the pay info arrives.
        if (useAliPay) {
            payAlipay(datas.getPay_info().getPay_sn(), amount);
        } else if (useWxPay) {
            payWeixin(datas.getPay_info().getPay_sn(), amount);
        }
    }

    @Override
    public void showError(String error) {
        toastUtils.showToast(error);
    }

    @Override
    public void payCombined(String paySn, String payPassword, String isUseBalan, String isUseCard,
                            boolean payAlipay, boolean payWeixin) {
        // This stores the online choice and fills payParams for the later balance or card step.
        // Only key and password go to CHECK_PASSWORD_PATH now; the payment itself waits for
        // onPaySuccess.
        useAliPay = payAlipay;
        useWxPay = payWeixin;

        payParams.put("key", spUtils.getKey());
        payParams.put("pay_sn", paySn);
        payParams.put("payment_code", "alipay");
        payParams.put("password", payPassword);
        payParams.put("pd_pay", isUseBalan);
        payParams.put("rcb_pay", isUseCard);

        passwordParams.put("key", spUtils.getKey());
        passwordParams.put("password", payPassword);
        presenter.submitPayment(Constant.BASE_URL + Constant.CHECK_PASSWORD_PATH, passwordParams);
    }

    @Override
    public void payAlipay(String paySn, String payAmount) {
        // The popup is dismissed before the hand-off. paySn fills both of AliParamModel's first
        // two arguments, and the amount goes through parseAmount.
        if (payPopWindow != null) {
            payPopWindow.dismiss();
        }
        AliParamModel aliParamModel = new AliParamModel(paySn, paySn, parseAmount(payAmount),
                Constant.BASE_URL + Constant.PAY_NOTIFY_PATH);
        new AliPayUtils(this).pay(aliParamModel);
    }

    @Override
    public void payWeixin(String paySn, String payAmount) {
        // Builds the same AliParamModel as payAlipay, with the notify URL, and passes it to
        // WXPayUtils.wxPay.
        if (payPopWindow != null) {
            payPopWindow.dismiss();
        }
        AliParamModel aliParamModel = new AliParamModel(paySn, paySn, parseAmount(payAmount),
                Constant.BASE_URL + Constant.PAY_NOTIFY_PATH);
        new WXPayUtils(this).wxPay(aliParamModel);
    }

    private float parseAmount(String amount) {
        // Goes through parseMoney, so null or unparsable text becomes 0f.
        return (float) parseMoney(amount);
    }
}
