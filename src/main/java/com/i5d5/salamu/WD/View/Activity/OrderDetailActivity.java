/*
 * Shows one order's details. onCreate reads the order id, order type and lock state from the
 * launching intent, builds a request map from the stored key and the order id, and asks the
 * injected presenter to load it. The presenter answers through showLoading, showError or
 * showOrderDetail, and the last one fills every view in bindOrderInfo and decides what the lock
 * area shows. The goods adapter calls back onBackOrder or onBackGoods, which open the refund
 * screen and close this one. The store QQ and phone saved while binding feed the click handlers,
 * so those handlers do nothing until details have loaded.
 */
package com.i5d5.salamu.WD.View.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.i5d5.salamu.DI.Component.OrderComponent;
import com.i5d5.salamu.R;
import com.i5d5.salamu.Utils.ClientUtils;
import com.i5d5.salamu.Utils.LoadDialog;
import com.i5d5.salamu.Utils.SPUtils;
import com.i5d5.salamu.Utils.ToastUtils;
import com.i5d5.salamu.WD.Model.OrderDetailModel;
import com.i5d5.salamu.WD.Presenter.OrderDetailPresenter;
import com.i5d5.salamu.WD.View.Adapter.OrderDetailGoodAdapter;
import com.i5d5.salamu.WD.View.CustomView.RecycleViewDivider;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * Serves as the presenter's view and as the goods adapter's listener for per-item refund actions.
 */
public class OrderDetailActivity extends BaseActivity implements OrderDetailPresenter.OrDetailMvpView, OrderDetailGoodAdapter.BackListenner {


    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.img_loc)
    ImageView imgLoc;
    @Bind(R.id.txt_receiver)
    TextView txtReceiver;
    @Bind(R.id.txt_address)
    TextView txtAddress;
    @Bind(R.id.txt_phone)
    TextView txtPhone;
    @Bind(R.id.txt_store)
    TextView txtStore;
    @Bind(R.id.txt_state)
    TextView txtState;
    @Bind(R.id.recy_order_good)
    RecyclerView recyOrderGood;
    @Bind(R.id.layout_detail)
    LinearLayout layoutDetail;

    /**
     * Kept so the injection sub-component stays referenced after injectDependencies builds it.
     */
    private  OrderComponent orderComponent;
    @Inject
    ToastUtils toastUtils;
    @Inject
    SPUtils spUtils;
    @Inject
    OrderDetailPresenter orderDetailPresenter;
    @Bind(R.id.txt_total)
    TextView txtTotal;
    @Bind(R.id.txt_ordersn)
    TextView txtOrdersn;
    @Bind(R.id.txt_pysn)
    TextView txtPysn;
    @Bind(R.id.txt_addtime)
    TextView txtAddtime;
    @Bind(R.id.txt_paytime)
    TextView txtPaytime;
    @Bind(R.id.txt_hstate)
    TextView txtHstate;
    @Bind(R.id.layout_leave)
    RelativeLayout layoutLeave;
    @Bind(R.id.txt_leaves)
    TextView txtLeaves;
    @Bind(R.id.txt_invices)
    TextView txtInvices;
    @Bind(R.id.txt_paytypes)
    TextView txtPaytypes;
    @Bind(R.id.txt_freight)
    TextView txtFreight;
    @Bind(R.id.img_leave)
    ImageView imgLeave;
    @Bind(R.id.txt_leave)
    TextView txtLeave;
    @Bind(R.id.img_invice)
    ImageView imgInvice;
    @Bind(R.id.txt_invice)
    TextView txtInvice;
    @Bind(R.id.txt_customer)
    TextView txtCustomer;
    @Bind(R.id.txt_call_phone)
    TextView txtCallPhone;
    @Bind(R.id.txt_finishtime)
    TextView txtFinishtime;
    @Bind(R.id.txt_locking)
    TextView txtLocking;
    @Bind(R.id.btn_lock)
    TextView btnLock;
    @Bind(R.id.layout_lock)
    LinearLayout layoutLock;

    /**
     * Taken from the "orderId" extra and sent to the presenter, the lock button and refund
     * screens.
     */
    private String orderId;
    private HashMap<String,String>params;
    /**
     * Starts as the intent's "orderType" extra, or 100 when that extra is absent, and is
     * overwritten by the loaded order's state.
     */
    private int orderType;
    private OrderDetailGoodAdapter goodAdapter;
    private LoadDialog loadDialog;
    private String storeQq;
    private String storePhone;

    /**
     * Only the value "1" has an effect: it shows the locking label instead of the lock button.
     */
    private String lockState;
    @Inject
    ClientUtils clientUtils;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orderdetail);
        // Views must be bound before txtTitle is used, and injection must run before attachView,
        // because the presenter field is null until injectDependencies fills it.
        ButterKnife.bind(this);
        injectDependencies();
        orderDetailPresenter.attachView(this);
        txtTitle.setText("订单详情");
        orderId=getIntent().getStringExtra("orderId");
        orderType=getIntent().getIntExtra("orderType",100);
        lockState=getIntent().getStringExtra("lockState");
        //接口传值
        params=new HashMap<>();
        // The request map carries the saved user key plus the order id; these two entries are
        // everything loadOrderDetail receives.
        params.put("key",spUtils.getKey());
        params.put("order_id",orderId);

        orderDetailPresenter.loadOrderDetail(params);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching stops presenter callbacks from reaching this destroyed screen, and clearing
        // the adapter listener drops the adapter's reference to it.
        orderDetailPresenter.detachView();
        if(goodAdapter!=null){
            goodAdapter.clearBackListenner();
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

    @Override
    public void showConfirmResult(String result) {

    }

    @Override
    public void showCancelResult(String result) {

    }

    @Override
    public void showOrderDetail(OrderDetailModel.DatasBean.OrderInfoBean resultBean) {
        bindOrderInfo(resultBean);
    }

    @Override
    public void showLoading() {
        // A new dialog is created on each call; the field keeps only the latest, which showError
        // or bindOrderInfo dismisses.
        loadDialog=LoadDialog.create(OrderDetailActivity.this);
        loadDialog.show();
    }

    @Override
    public void showError(String error) {
        if(loadDialog!=null){
            loadDialog.dismiss();
        }
        toastUtils.showToast(error);
    }

    private void bindOrderInfo(OrderDetailModel.DatasBean.OrderInfoBean orderInfo) {
        if(loadDialog!=null){
            loadDialog.dismiss();
        }
         // order_state must be a numeric string, or parseInt throws NumberFormatException; the
         // parsed value drives both the adapter and the lock decision below.
         orderType=Integer.parseInt (orderInfo.getOrder_state());
        txtHstate.setText(orderInfo.getState_desc());
        String name="收件人:"+ orderInfo.getReciver_name();
        txtReceiver.setText(name);
        txtPhone.setText(orderInfo.getReciver_phone());
        String address="收货地址:"+orderInfo.getReciver_addr();
        txtAddress.setText(address);
        String orderMessage=orderInfo.getExtend_order_common().getOrder_message();
        // A null or empty buyer message hides the whole message row; otherwise the text is shown.
        if(orderMessage!=null){
            if(orderMessage.isEmpty()){
            layoutLeave.setVisibility(View.GONE);
        }else {
            txtLeaves.setText(orderMessage);
        }
        }else {
            layoutLeave.setVisibility(View.GONE);
        }
        String invoice=orderInfo.getInvoice();
        // Only an exactly empty invoice string hides the invoice text.
        if(invoice.equals("")){
            txtInvices.setVisibility(View.GONE);
        }else {
            txtInvices.setText(invoice);
        }
        txtPaytypes.setText(orderInfo.getPayment_name());
        String ordersn="订单编号:"+orderInfo.getOrder_sn();
        txtOrdersn.setText(ordersn);
        String paysn="支付单号:"+orderInfo.getPay_sn();
        txtPysn.setText(paysn);
        String addtime="创建时间:"+orderInfo.getAdd_time();
        txtAddtime.setText(addtime);
        String paytime=orderInfo.getPayment_time();
        // Payment time shows only when present and non-empty; otherwise its row is hidden instead
        // of showing a bare label.
        if(paytime!=null&&!"".equals(paytime)){
            String daytime="支付时间"+orderInfo.getPayment_time();
            txtPaytime.setText(daytime);
        }else {
            txtPaytime.setVisibility(View.GONE);
        }
        //finnshed_time
        String finishtime=orderInfo.getFinnshed_time();
        if(finishtime!=null&&!"".equals(finishtime)){
            String fimetime="完成时间"+orderInfo.getFinnshed_time();
            txtFinishtime.setText(fimetime);
        }else {
            txtFinishtime.setVisibility(View.GONE);
        }
        txtStore.setText(orderInfo.getStore_name());
        // The adapter gets the state parsed above, not the intent value, so item actions match the
        // loaded order.
        goodAdapter=new OrderDetailGoodAdapter(this, orderInfo.getGoods_list(),orderType);
        recyOrderGood.setAdapter(goodAdapter);
        // Vertical scrolling is switched off for this layout manager, so the goods list never
        // scrolls by itself.
        LinearLayoutManager lin=new LinearLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyOrderGood.setLayoutManager(lin);
        recyOrderGood.addItemDecoration(new RecycleViewDivider(this,LinearLayoutManager.HORIZONTAL,10, ContextCompat.getColor(this,R.color.white)) );
        goodAdapter.setBackListenner(this);
        String freight="￥"+ orderInfo.getShipping_fee();
        txtFreight.setText(freight);
        String toalfeig="￥"+orderInfo.getOrder_amount();
        txtTotal.setText(toalfeig);
        // Saved for the customer-service and call handlers in onClick.
        storeQq=orderInfo.getExtend_store().getStore_qq();
        storePhone=orderInfo.getExtend_store().getStore_phone();
        Log.d("detaillog","ordertype"+orderType);
        // Three outcomes: with lockState "1" the locking label shows; otherwise state 20 shows the
        // lock button; any other state hides the lock layout. Example: lockState null and
        // order_state "20" shows the button.
        if("1".equals(lockState)){
            txtLocking.setVisibility(View.VISIBLE);
        }else {
            if (orderType==20) {
                //显示锁单按钮
                btnLock.setVisibility(View.VISIBLE);
                // A view holds one click listener, so this replaces the one ButterKnife set for
                // btn_lock; pressing it opens RefundOrderActivity with "order_id" and closes this
                // screen.
                btnLock.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(OrderDetailActivity.this, RefundOrderActivity.class);
                        intent.putExtra("order_id", orderId);
                        startActivity(intent);
                        finish();
                    }
                });

            } else {

                layoutLock.setVisibility(View.GONE);
            }
        }
    }


    /**
     * btn_lock is listed here but has no case below; its clicks go to the listener set in
     * bindOrderInfo.
     */
    @OnClick({R.id.btn_back, R.id.txt_customer, R.id.txt_call_phone,R.id.btn_lock})

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                        onBackPressed();
                break;
            case R.id.txt_customer:
                // The QQ chat URI is opened only when a store QQ number is known and clientUtils
                // reports a QQ client; in every other case the tap does nothing.
                if(storeQq!=null&&!storeQq.isEmpty()&&clientUtils.isQQClientAvailable()){
                    String url="mqqwpa://im/chat?chat_type=wpa&uin="+storeQq+"&version=1";
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    Log.d("detaillog",storeQq+clientUtils.isQQClientAvailable());
                }

                break;
            case R.id.txt_call_phone:
                // ACTION_DIAL only fills the dialer with the store number; the user still places
                // the call.
                if(storePhone!=null&&!storePhone.isEmpty()){
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" +storePhone);
                    intent.setData(data);
                    startActivity(intent);
                }
                break;
        }

    }

    /**
     * Per-item money refund: "type" "1" tells RefundActivity which flow to use, and this screen
     * finishes so it is not left on the back stack.
     */
    @Override
    public void onBackOrder(String orderId,String recId) {
        Intent intent=new Intent(this,RefundActivity.class);
        intent.putExtra("orderId",orderId);
        intent.putExtra("recId",recId);
        intent.putExtra("type","1");
        startActivity(intent);
        finish();

    }

    /**
     * Same as onBackOrder but sends "type" "2", the goods-return flow.
     */
    @Override
    public void onBackGoods(String orderId,String recId) {
        Intent intent=new Intent(this,RefundActivity.class);
        intent.putExtra("orderId",orderId);
        intent.putExtra("recId",recId);
        intent.putExtra("type","2");
        startActivity(intent);
        finish();
    }

    private void injectDependencies() {
        orderComponent = getActivityComponent().orderComponent();
        orderComponent.inject(this);
    }


}
