/*
 * Shows one tab of the user's orders, paged through OrderPresenter, and turns taps from the order
 * adapter and the pay popup into presenter requests. onCreate injects dependencies and builds a
 * parameter map for each request. onCreateView binds the views and wires the list, and a page-1
 * refresh runs whenever the tab becomes visible once its view exists. The presenter answers
 * through the show callbacks: list results replace or extend the adapter's groups, and a success
 * code from cancel, confirm or delete clears the list and reloads it. Payment chains requests: pay
 * code, popup, password check, pay serial, then QR pay info that starts Alipay or WeChat Pay.
 */
package com.i5d5.salamu.WD.View.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.i5d5.salamu.DI.Component.OrderComponent;
import com.i5d5.salamu.R;
import com.i5d5.salamu.Utils.AliPayUtils;
import com.i5d5.salamu.Utils.DialogUtils;
import com.i5d5.salamu.Utils.LoadDialog;
import com.i5d5.salamu.Utils.RxBus;
import com.i5d5.salamu.Utils.SPUtils;
import com.i5d5.salamu.Utils.ToastUtils;
import com.i5d5.salamu.Utils.WXPayUtils;
import com.i5d5.salamu.WD.Model.AliParamModel;
import com.i5d5.salamu.WD.Model.OrderModel;
import com.i5d5.salamu.WD.Model.PayCodeInfo;
import com.i5d5.salamu.WD.Model.RXOrder;
import com.i5d5.salamu.WD.Presenter.OrderPresenter;
import com.i5d5.salamu.WD.View.Activity.EvaluateActivity;
import com.i5d5.salamu.WD.View.Activity.LogisticActivity;
import com.i5d5.salamu.WD.View.Activity.OrderActivity;
import com.i5d5.salamu.WD.View.Adapter.OrderGroupAdapter;
import com.i5d5.salamu.WD.View.Adapter.OrderListAdapter;
import com.i5d5.salamu.WD.View.Constant;
import com.i5d5.salamu.WD.View.CustomView.IntegralPopWindows;
import com.i5d5.salamu.WD.View.CustomView.PayPopWindow;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

public class OrderFragment extends BaseFragment implements OrderPresenter.OrderMvpView,
        OrderGroupAdapter.OrderPayListener,OrderListAdapter.OrderInterface,PayPopWindow.PayListenner{

    @Bind(R.id.view_empty)
    LinearLayout viewEmpty;
    @Bind(R.id.txt_errpr)
    TextView errorText;
    @Bind(R.id.recy_order)
    RecyclerView orderRecyclerView;
    @Bind(R.id.layout_loadmore)
    LinearLayout loadMoreLayout;
    @Bind(R.id.layout_data)
    LinearLayout dataLayout;
    @Bind(R.id.view_gray)
    View grayView;

    /**
     * These are the server values for state_type, chosen in refreshOrders when status is 1 to 4.
     */
    private static final String stateNew = "state_new";
    private static final String statePay = "state_pay";
    private static final String stateSend = "state_send";
    private static final String stateNoeval = "state_noeval";

    /**
     * Tab index, read from the arguments in initView. Any value other than 1 to 4 puts no
     * state_type into listParams, so the list request carries no state filter.
     */
    private int status;

    @Inject
    ToastUtils toastUtils;
    @Inject
    SPUtils spUtils;
    @Inject
    OrderPresenter orderPresenter;
    private OrderComponent orderComponent;
    @Inject
    OrderGroupAdapter orderGroupAdapter;
    @Inject
    DialogUtils dialogUtils;

    /**
     * One map is shared by every list request. refreshOrders writes state_type into it, and later
     * pages send the same map with only the page string changed.
     */
    private HashMap<String, String> listParams;
    private LinearLayoutManager layoutManager;

    /**
     * Scroll paging state. lastItemCount is the item count when the current load was armed,
     * readyToLoad keeps the same page from being requested twice, and loadThreshold is how many
     * positions from the scroll end a load starts.
     */
    private int loadThreshold = 2;
    private int lastItemCount = 0;
    private int page = 1;
    private String pageString;
    private boolean readyToLoad = true;
    /**
     * Set once onCreateView has bound the views, so a setUserVisibleHint call that arrives before
     * then does not refresh into unbound fields.
     */
    private boolean viewCreated = false;
    private boolean pendingFlag;
    private boolean pendingRefresh = false;
    /**
     * Taken from the latest list response. While it is false, reaching the end of the list loads
     * nothing more.
     */
    private boolean hasMore;

    private IntegralPopWindows integralPopWindow;
    private PayPopWindow payPopWindow;
    private LoadDialog loadDialog;

    //取消订单参数、确认订单参数字典
    private HashMap<String, String> cancelParams;
    private HashMap<String, String> confirmParams;
    private HashMap<String, String> deleteParams;
    /**
     * onPayOrder fills payCodeParams, and showPaySn reuses it. payCombined fills payParams and
     * passwordParams.
     */
    private HashMap<String, String> payCodeParams;
    private HashMap<String, String> payParams;
    private HashMap<String, String> passwordParams;

    /**
     * Channel flags set in payCombined and read later by showQrPayCode, which prefers Alipay when
     * both are set.
     */
    private boolean useAliPay;
    private boolean useWxPay;
    /**
     * Holds the totalFee argument of onPayOrder and becomes the first argument of every
     * AliParamModel built here.
     */
    private String orderSn;

    /**
     * Stores status in the arguments under "status". initView reads it back, with 0 as the default
     * when it is missing.
     */
    public static Fragment newInstance(int status) {
        Fragment orderFragment = new OrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        orderFragment.setArguments(bundle);
        return orderFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Log.d("orderdebug", "arratch执行");
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs only when the host is OrderActivity. The presenter, preferences and
        // adapter injected here are used right below.
        if (getActivity() instanceof OrderActivity) {
            orderComponent = ((OrderActivity) getActivity()).getOrderComponent();
            orderComponent.inject(this);
        }
        orderPresenter.attachView(this);

        // Each map reads the stored key once, here. The pay maps start empty and rewrite their key
        // on every payment.
        listParams = new HashMap<>();
        listParams.put("key", spUtils.getKey());
        cancelParams = new HashMap<>();
        cancelParams.put("key", spUtils.getKey());
        confirmParams = new HashMap<>();
        confirmParams.put("key", spUtils.getKey());
        deleteParams = new HashMap<>();
        deleteParams.put("key", spUtils.getKey());
        payCodeParams = new HashMap<>();
        payParams = new HashMap<>();
        passwordParams = new HashMap<>();

        // Created once, then shown and dismissed by setLoading.
        loadDialog = LoadDialog.create(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_order, container, false);
        // Binding must come before initView, because initView uses the bound recycler view and
        // gray view.
        ButterKnife.bind(this, rootView);
        initView();
        // Only from this point on can setUserVisibleHint trigger a refresh.
        viewCreated = true;
        Log.d("orderdebug", "oncreateView执行顺序");
        return rootView;
    }

    @Override
    public void onViewCreated(View contenView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(contenView,savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState){
        super.onActivityCreated(savedInstanceState);
        // Covers a tab that is already visible when its view is created. In that case
        // setUserVisibleHint ran before viewCreated was set and skipped the refresh.
        if(getUserVisibleHint()){
            pendingRefresh = true;
            refreshOrders();
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A tab reloads from page 1 every time it becomes visible. Before onCreateView this does
        // nothing, and onActivityCreated takes over.
        if (isVisibleToUser && viewCreated) {
            pendingRefresh = true;
            refreshOrders();
        }
    }

    // 解除 presenter 与适配器的绑定
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the presenter and clears the adapter's listeners, which point back at this
        // fragment.
        orderPresenter.detachView();
        orderGroupAdapter.clearListeners();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the six bound fields through the ViewBinder.
        ButterKnife.unbind(this);
        Log.d("orderdebug","orderfragment释放");
    }

    private void initView() {
        // status is read here, so refreshOrders sees the right tab only after onCreateView.
        status = getArguments().getInt("status", 0);
        Log.d("orderdebug",""+status);
        orderRecyclerView.setAdapter(orderGroupAdapter);
        // The adapter reports row actions and pay taps back to this fragment.
        orderGroupAdapter.setOrderInterface(this);
        orderGroupAdapter.setPayListener(this);

        layoutManager = new LinearLayoutManager(getContext());
        orderRecyclerView.setLayoutManager(layoutManager);

        initScrollListener();
        integralPopWindow = new IntegralPopWindows(getContext(), grayView, ContextCompat.getDrawable(getContext(), R.drawable.intagrl_shop));
    }

    /**
     * 分页加载
     */
    private void initScrollListener() {
        orderRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // firstVisibleItem holds the attached child count, lastVisibleItem holds the total
                // item count, and totalItemCount holds the first visible position.
                int firstVisibleItem = layoutManager.getChildCount();
                int lastVisibleItem = layoutManager.getItemCount();
                int totalItemCount = layoutManager.findFirstVisibleItemPosition();
                // Arms a load once the item count grows past the count seen at the last arming.
                // This way a second request waits until the previous page's items have arrived.
                if (readyToLoad && lastVisibleItem > lastItemCount) {
                    readyToLoad = false;
                    lastItemCount = lastVisibleItem;
                }
                // Fires when the first visible position is within loadThreshold of the scroll end.
                // With 10 items and 6 children, 10 - 6 = 4 <= 2 + 2 holds from position 2 on. Only
                // when hasMore is true does the load start and readyToLoad return to true, which
                // blocks further loads until the count grows again.
                if (!readyToLoad && (lastVisibleItem - firstVisibleItem) <= (loadThreshold + totalItemCount)) {
                    if(hasMore){
                        loadMore();
                        readyToLoad = true;
                    }
                }
            }
        });
    }


    /**
     * 初始化及刷新订单列表
     */
    private void refreshOrders() {
        switch (status) {
            case 1:
                listParams.put("state_type", stateNew);
                break;
            case 2:
                listParams.put("state_type", statePay);
                break;
            case 3:
                listParams.put("state_type", stateSend);
                break;
            case 4:
                listParams.put("state_type", stateNoeval);
                break;
        }
        // Resets the scroll counters so the listener counts from scratch for the new first page.
        page = 1;
        lastItemCount = 0;
        readyToLoad = true;
        pageString = String.valueOf(1);
        // The presenter answers through showOrderList, which replaces the adapter's groups.
        orderPresenter.loadOrderList(listParams,pageString);
    }

    /**
     * 加载更多
     */
    private void loadMore() {
        // The footer stays visible until showSilentOrderList hides it.
        loadMoreLayout.setVisibility(View.VISIBLE);
        this.page = this.page + 1;
        pageString = String.valueOf(page);
        // The silent variant answers through showSilentOrderList, which appends.
        orderPresenter.loadOrderListSilently(listParams,pageString);
        Log.d("orderdebug",pageString+"curpage");
    }


    @Override
    public void showOrderList(OrderModel orderModel) {
        ArrayList<OrderModel.DatasBean.OrderGroupListBean> orderModels = orderModel.getDatas().getOrder_group_list();
        hasMore = orderModel.isHasmore();
        // On an empty result the adapter is left untouched; only the empty view and data layout
        // are toggled.
        if (orderModels.size() == 0) {
            viewEmpty.setVisibility(View.VISIBLE);
            dataLayout.setVisibility(View.GONE);
        } else {
            viewEmpty.setVisibility(View.GONE);
            dataLayout.setVisibility(View.VISIBLE);
            // setGroups replaces the current groups with this first page.
            orderGroupAdapter.setGroups(orderModels);
        }
        loadMoreLayout.setVisibility(View.GONE);

    }

    @Override
    public void showSilentOrderList(OrderModel orderModel) {
        ArrayList<OrderModel.DatasBean.OrderGroupListBean> xorderModels = orderModel.getDatas().getOrder_group_list();
        hasMore = orderModel.isHasmore();
        // An empty later page adds nothing. The hasMore value from the same response decides
        // whether scrolling asks again.
        if(xorderModels.size()>0) {
            orderGroupAdapter.addGroups(xorderModels);
        }
        loadMoreLayout.setVisibility(View.GONE);
    }

    @Override
    public void showMessage(String code) {
        // "1" is the success code. Any other code leaves the list as it is. resetPaging empties
        // the adapter before page 1 is requested again.
        if("1".equals(code)){
            resetPaging();
            refreshOrders();
            toastUtils.showToast("取消订单成功");
        }
    }

    @Override
    public void showConfirmResult(String code) {
        // Handled the same way as showMessage, here for confirmed receipt.
        if("1".equals(code)){
            resetPaging();
            refreshOrders();
            toastUtils.showToast("确认收货成功");
        }
    }

    @Override
    public void setLoading(boolean isShow) {
        // The one dialog created in onCreate serves every request.
        if (isShow) {
            loadDialog.show();
        } else {
            loadDialog.dismiss();
        }
    }

    @Override
    public void showCancelResult(String code) {
        // Handled the same way for a deleted order.
        if("1".equals(code)){
            resetPaging();
            refreshOrders();
            toastUtils.showToast("删除订单成功");
        }
    }

    @Override
    public void showPayCode(PayCodeInfo payCodeInfo) {
        PayCodeInfo.DatasBean.PayInfoBean payI = payCodeInfo.getDatas().getPay_info();
        // The popup is built once and reused. Later pay codes only rebind its data.
        if (payPopWindow == null) {
            payPopWindow = new PayPopWindow(getContext(), grayView);
            payPopWindow.setListener(this);
        }
        payPopWindow.bind(payI);
        payPopWindow.show3(orderRecyclerView);
    }

    @Override
    public void showActionSuccess() {
        // Closes the pay popup if one was created, then requests the pay serial with the payParams
        // that payCombined filled.
        if(payPopWindow!=null){
            payPopWindow.dismiss();
        }
        orderPresenter.loadPaySn(payParams);
    }

    @Override
    public void showError(String msg) {
        toastUtils.showToast(msg);
    }

    @Override
    public void showPaySn(String amout) {
        // This is an exact text match. "0.00" is treated as paid: it shows a toast and posts
        // RXOrder(2) on the RxBus. Any other text, even "0", goes on to fetch QR pay info with the
        // map from onPayOrder.
        if("0.00".equals(amout)){
            toastUtils.showToast("支付成功");
            RxBus.getInstance().send(new RXOrder(2));
        }else{
            orderPresenter.loadPayQrCode(payCodeParams);
        }
    }

    @Override
    public void showQrPayCode(PayCodeInfo payCodeInfo) {
        // Float.valueOf throws NumberFormatException if the amount is not numeric.
        float amout = Float.valueOf(payCodeInfo.getDatas().getPay_info().getPay_amount());
        String paySn = payCodeInfo.getDatas().getPay_info().getPay_sn();
        // Alipay wins when both flags are set. With neither set, no payment starts.
        if(useAliPay){
            AliParamModel aliParamModel = new AliParamModel(orderSn,paySn,amout, Constant.BASE_URL+Constant.PAY_NOTIFY_PATH);
            AliPayUtils aliPayUtils = new AliPayUtils(getContext());
            aliPayUtils.pay(aliParamModel);
        }else if(useWxPay){
            AliParamModel aliParamModel = new AliParamModel(orderSn,paySn,amout,Constant.BASE_URL+Constant.PAY_NOTIFY_PATH);
            WXPayUtils wxPayUtils = new WXPayUtils(getContext());
            wxPayUtils.wxPay(aliParamModel);
        }
    }

    @Override
    public void showCancelDialog(final String orId) {
        Log.d("orderdebug","取消订单子"+orId);
        // The id goes into the shared map before the dialog opens, so confirming sends the id
        // stored by the most recent dialog.
        cancelParams.put("order_id",orId);
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());
        alertDialog.setTitle("");
        alertDialog.setMessage("您确定要取消这条订单么！");
        // A null listener only closes the dialog.
        alertDialog.setNegativeButton("取消",null);
        alertDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                orderPresenter.cancelOrder(cancelParams);
            }
        });
        alertDialog.show();
    }

    @Override
    public void onPayDismiss() {

    }

    @Override
    public void openLogistics(String orId) {
        Intent intent = new Intent(getContext(), LogisticActivity.class);
        intent.putExtra("orderId",orId);
        startActivity(intent);
    }

    @Override
    public void showConfirmReceiptDialog(final String orId) {
        Log.d("orderdebug","确认订单"+orId);
        confirmParams.put("order_id",orId);
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());
        alertDialog.setTitle("");
        alertDialog.setMessage("您确定要收货么！");
        alertDialog.setNegativeButton("取消",null);
        alertDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                orderPresenter.confirmOrder(confirmParams);
            }
        });
        alertDialog.show();
    }

    @Override
    public void openEvaluate(String orId) {
        // Starts evaluation, then finishes the host by casting getContext to Activity, so the
        // context must be an Activity.
        Intent intent = new Intent(getContext(), EvaluateActivity.class);
        intent.putExtra("orderId",orId);
        startActivity(intent);
        ((Activity)getContext()).finish();
    }

    @Override
    public void onCountChanged(String goodsId, int count) {

    }

    @Override
    public void showDeleteDialog(final String orId) {
        // As in the cancel dialog, the shared map holds the last id stored.
        deleteParams.put("order_id",orId);
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());
        alertDialog.setTitle("");
        alertDialog.setMessage("您确定要删除这条订单么！");
        alertDialog.setNegativeButton("取消",null);
        alertDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                orderPresenter.deleteOrder(deleteParams);
            }
        });
        alertDialog.show();
    }

    @Override
    public void onPayOrder(String paySn, String totalFee) {
        // The key is rewritten on every payment. showPaySn later reuses pay_sn from this map for
        // the QR request.
        payCodeParams.put("key",spUtils.getKey());
        payCodeParams.put("pay_sn",paySn);
        orderPresenter.loadPayCode(payCodeParams);
        // totalFee is kept in orderSn for the AliParamModel built later.
        this.orderSn = totalFee;
    }

    @Override
    public void payAlipay(String paySn, String totalFee) {
        // Float.valueOf throws NumberFormatException if the fee text is not numeric.
        float amout = Float.valueOf(totalFee);
        AliParamModel aliParamModel = new AliParamModel(orderSn,paySn,amout,Constant.BASE_URL+Constant.PAY_NOTIFY_PATH);
        AliPayUtils aliPayUtils = new AliPayUtils(getContext());
        aliPayUtils.pay(aliParamModel);
    }

    @Override
    public void payWeixin(String paySn, String totalFee) {
        // Closes the popup, if one was created, before handing off to WeChat Pay.
        if(payPopWindow!=null){
            payPopWindow.dismiss();
        }
        float amout = Float.valueOf(totalFee);
        AliParamModel aliParamModel = new AliParamModel(orderSn,paySn,amout,Constant.BASE_URL+Constant.PAY_NOTIFY_PATH);
        WXPayUtils wxPayUtils = new WXPayUtils(getContext());
        wxPayUtils.wxPay(aliParamModel);
    }

    @Override
    public void payCombined(String paySn, String password, String usePd, String useRcb, boolean ali, boolean wx) {
        // The flags are kept for showQrPayCode, which runs only at the end of the pay serial step.
        useAliPay = ali;
        useWxPay = wx;

        payParams.put("key",spUtils.getKey());
        payParams.put("pay_sn", paySn);
        // payment_code is always "alipay" here, whichever channel flags are set.
        payParams.put("payment_code", "alipay");
        payParams.put("password", password);
        payParams.put("pd_pay", usePd);
        payParams.put("rcb_pay", useRcb);

        passwordParams.put("key",spUtils.getKey());
        passwordParams.put("password",password);
        // Only the password check is sent here. payParams is sent later by showActionSuccess.
        orderPresenter.submitRemoteRequest(Constant.BASE_URL+Constant.CHECK_PASSWORD_PATH,passwordParams);
    }

    /**
     * Puts paging back at page 1 and empties the adapter, so the reload in refreshOrders starts
     * from an empty list.
     */
    private void resetPaging(){
        this.page = 1;
        this.lastItemCount = 0;
        orderGroupAdapter.clearGroups();
    }
}
