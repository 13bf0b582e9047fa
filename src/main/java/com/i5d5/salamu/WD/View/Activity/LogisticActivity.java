/*
 * Shows shipment tracking for one order, taking the order id from the launching intent. onCreate
 * binds views, injects dependencies, attaches itself to LogisticPresenter and asks it to load with
 * a params map of user key and order id. Results come back through the LogisMvpView callbacks
 * setLoading, showLogistic and showError. Both result callbacks stop the refresh spinner, dismiss
 * any loading dialog and switch between the list and the empty view. Pull-to-refresh resends the
 * same params map, and onDestroy detaches the presenter.
 */
package com.i5d5.salamu.WD.View.Activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.i5d5.salamu.DI.Component.OrderComponent;
import com.i5d5.salamu.R;
import com.i5d5.salamu.Utils.DialogUtils;
import com.i5d5.salamu.Utils.LoadDialog;
import com.i5d5.salamu.Utils.SPUtils;
import com.i5d5.salamu.Utils.ToastUtils;
import com.i5d5.salamu.WD.Model.LogisticModel;
import com.i5d5.salamu.WD.Presenter.LogisticPresenter;
import com.i5d5.salamu.WD.View.Adapter.LogisticAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

public class LogisticActivity extends BaseActivity implements
        LogisticPresenter.LogisMvpView {

    /**
     * Filled by component.inject in initComponent and null until then, so nothing may use them
     * before onCreate reaches that call.
     */
    @Inject LogisticAdapter adapter;
    @Inject SPUtils spUtils;
    @Inject LogisticPresenter presenter;
    @Inject DialogUtils dialogUtils;
    @Inject ToastUtils toastUtils;

    /**
     * Assigned by ButterKnife.bind from activity_logistic, so they are usable only after
     * setContentView.
     */
    @Bind(R.id.btn_back) ImageButton btnBack;
    @Bind(R.id.txt_title) TextView txtTitle;
    @Bind(R.id.img_car) ImageView imgCar;
    @Bind(R.id.txt_compy) TextView txtCompy;
    @Bind(R.id.txt_ship) TextView txtShip;
    @Bind(R.id.recy_logistic) RecyclerView recyLogistic;
    @Bind(R.id.swipe_log) SwipeRefreshLayout swipeLog;
    @Bind(R.id.view_empty) LinearLayout viewEmpty;

    private OrderComponent component;
    /**
     * Built once in initViews and reused unchanged by every refresh.
     */
    private HashMap<String, String> params;
    /**
     * Holds only the most recent dialog created by setLoading; the result callbacks dismiss it if
     * one exists.
     */
    private LoadDialog loadDialog;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistic);
        // Order matters: binding needs the content view, injection must come before attachView
        // because presenter is an injected field, and initViews starts a load, so the view must
        // already be attached to receive the result.
        ButterKnife.bind(this);
        initComponent();
        presenter.attachView(this);
        initViews();
    }

    @Override public void netWorkOpen() {

    }

    @Override public void netWorkClose() {

    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Ends the attachment made in onCreate.
        presenter.detachView();
    }

    private void initComponent(){
        // Builds an order-scoped subcomponent from the activity component and injects the @Inject
        // fields above.
        component = getActivityComponent().orderComponent();
        component.inject(this);
    }


    private void initViews(){
        params = new HashMap<>();
        params.put("key", spUtils.getKey());
        // Read from the intent's "orderId" extra; if the extra is absent, null is stored under
        // "order_id".
        String orderId = getIntent().getStringExtra("orderId");
        params.put("order_id", orderId);
        txtTitle.setText("物流信息");
        recyLogistic.setAdapter(adapter);
        recyLogistic.setLayoutManager(new LinearLayoutManager(this));
        // The first load is requested only after the adapter and layout manager are in place, so a
        // result always has a list to fill.
        presenter.loadLogistics(params);

        swipeLog.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        swipeLog.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override public void onRefresh() {
                // A pull-to-refresh repeats the identical request, reusing the same params.
                presenter.loadLogistics(params);
            }
        });
    }

    @OnClick(R.id.btn_back)
    public void onBackClicked(){
        onBackPressed();
    }


    /**
     * A null error in the response means success: the list is shown, the courier name and waybill
     * number are set with their labels, and any tracking entries go to the adapter. Otherwise the
     * list is hidden, the empty view is shown and the error text is toasted.
     */
    @Override public void showLogistic(LogisticModel model) {
        swipeLog.setRefreshing(false);
        if(loadDialog != null) loadDialog.dismiss();
        if(model.getDatas().getError() == null){
            recyLogistic.setVisibility(View.VISIBLE);
            viewEmpty.setVisibility(View.GONE);
            String compy = "物流公司："+model.getDatas().getExpress_name();
            String code = "运单编号："+model.getDatas().getShipping_code();
            txtCompy.setText(compy);
            txtShip.setText(code);
            // With entries [a, b, c] the adapter receives [c, b, a]. An empty list skips
            // setStatuses entirely.
            if(model.getDatas().getDeliver_info().size() > 0){
                ArrayList<String> statuses = reverseList(model.getDatas().getDeliver_info());
                adapter.setStatuses(statuses);
            }
        }else {
            recyLogistic.setVisibility(View.GONE);
            viewEmpty.setVisibility(View.VISIBLE);
            toastUtils.show(model.getDatas().getError());
        }
    }

    /**
     * Creates and shows a new dialog on every call and keeps only the latest in loadDialog; the
     * pull flag is not read.
     */
    @Override public void setLoading(boolean pull) {
        loadDialog = LoadDialog.create(this);
        loadDialog.show();
    }

    /**
     * On failure the empty view replaces the list and no message is shown.
     */
    @Override public void showError() {
        swipeLog.setRefreshing(false);
        if(loadDialog != null) loadDialog.dismiss();
        recyLogistic.setVisibility(View.GONE);
        viewEmpty.setVisibility(View.VISIBLE);
    }

    /**
     * Builds a new list by walking the input from its last index down to 0, leaving the input
     * unchanged; an empty input gives an empty list.
     */
    private ArrayList<String> reverseList(ArrayList<String> list){
        ArrayList<String> reverseList = new ArrayList<>();
        for(int i = list.size()-1; i>=0; i--){
            reverseList.add(list.get(i));
        }
        return reverseList;
    }
}
