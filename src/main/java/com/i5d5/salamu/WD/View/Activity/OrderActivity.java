/*
 * Shows orders in five titled tabs. OrderAdapter fills a ViewPager that is linked to a TabLayout,
 * and the first tab shown comes from the intent's "position" extra. If the intent carries an
 * "integral" extra, an IntegralPopWindows popup anchored to the tab bar appears after 2 seconds
 * and is closed at 5.5 seconds. Each RXOrder event from RxBus switches to the event's tab and
 * shows the popup for 3.5 seconds. onDestroy clears the main handler and ends the RxBus
 * subscription, and getOrderComponent exposes the injector created in onCreate.
 */
package com.i5d5.salamu.WD.View.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.i5d5.salamu.DI.Component.OrderComponent;
import com.i5d5.salamu.R;
import com.i5d5.salamu.Utils.RxBus;
import com.i5d5.salamu.Utils.ToastUtils;
import com.i5d5.salamu.WD.Model.RXOrder;
import com.i5d5.salamu.WD.View.Adapter.OrderAdapter;
import com.i5d5.salamu.WD.View.CustomView.IntegralPopWindows;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 订单界面
 *
 */
public class OrderActivity extends BaseActivity  {
    //返回键
    @Bind(R.id.btn_back)
    ImageButton btnBack;
    //标题
    @Bind(R.id.txt_title)
    TextView txtTitle;
    //订单TabLayout
    @Bind(R.id.tab_order)
    TabLayout tabOrder;
    //订单ViewPager
    @Bind(R.id.vpager_order)
    ViewPager vpagerOrder;


    /**
     * Passed to the IntegralPopWindows constructor together with a drawable.
     */
    @Bind(R.id.view_gray)
    View viewGray;
    /*-----------------------------------------
    |                变量声明                 |
    -----------------------------------------*/

    //提示框工具
    @Inject
    ToastUtils toastUtils;

    //注入成员变量
    private OrderComponent orderComponent;
    //订单Adapter
    private OrderAdapter adapter;
    //订单TabLayout标题
    private String[] tabTitles = new String[5];
    //位置,默认是0
    private int position;
    //积分
    private String integral;
    //RxBus订阅
    private Subscription subscription;
    //积分弹出框
    private IntegralPopWindows integralPopWindows;
    //延时显示积分弹出框
    private Handler handler = new Handler();

    /**
     * initView must run before subscribeRxBus, because the event callback uses integralPopWindows
     * and vpagerOrder, which initView prepares.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        ButterKnife.bind(this);
        injectDependencies();
        //初始化订单列表
        initView();
        subscribeRxBus();
    }

    /**
     * Removes the delayed show posted on handler. The subscription is created in onCreate, so it
     * is not null here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    if (!subscription.isUnsubscribed()){
        subscription.unsubscribe();
    }
    }

    /**
     * Each network callback only shows a toast.
     */
    @Override
    public void netWorkOpen() {
        toastUtils.showToast("网络已连接");
    }

    @Override
    public void netWorkClose() {
        toastUtils.showToast("您的网络状态不太好哦");
    }



    //返回
    @OnClick(R.id.btn_back)
    public void onBackClick() {
        onBackPressed();
    }


    //初始化订单Views
    private void initView() {
        txtTitle.setText("我的订单");

        tabTitles[0] = "全部订单";
        tabTitles[1] = "待付款";
        tabTitles[2] = "待发货";
        tabTitles[3] = "待收货";
        tabTitles[4] = "待评价";

        integralPopWindows = new IntegralPopWindows(this,viewGray, ContextCompat.getDrawable(this,R.drawable.intagrl_shop));

        //拿到传过来的位置
        Intent intent = getIntent();
        // A missing extra gives 0. The switch maps 0 through 4 to the same tab and anything else
        // to tab 0, so position 7 opens the first tab.
        position = intent.getIntExtra("position", 0);
        // Only whether this extra is present matters: null skips the popup, and the value itself
        // is not read anywhere else.
        integral = intent.getStringExtra("integral");
        //初始化列表的Adapter
        adapter = new OrderAdapter(getSupportFragmentManager(), tabTitles);
        vpagerOrder.setAdapter(adapter);
        //设置位置根据传过来的Position设置
        switch (position) {
            case 0:
                vpagerOrder.setCurrentItem(0);
                break;
            case 1:
                vpagerOrder.setCurrentItem(1);
                break;
            case 2:
                vpagerOrder.setCurrentItem(2);
                break;
            case 3:
                vpagerOrder.setCurrentItem(3);
                break;
            case 4:
                vpagerOrder.setCurrentItem(4);
                break;
            default:
                vpagerOrder.setCurrentItem(0);
                break;
        }
        //绑定TabLayout和ViewPager
        tabOrder.setupWithViewPager(vpagerOrder);
        //积分提醒
        if (integral != null) {
            //显示积分弹出框
            handler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    // Runs 2000 ms after initView, on the handler field that onDestroy clears.
                    integralPopWindows.show(tabOrder);
                }
            }, 2000);
            //5.5s后关闭弹出框
            new Handler().postDelayed(new Runnable() {

                // This dismiss is posted on a separate new Handler, so clearing handler in
                // onDestroy does not remove it.
                @Override
                public void run() {
                    // The isShowing check skips dismiss when the popup has already been closed.
                    if (integralPopWindows.isShowing()) {
                        integralPopWindows.dismiss();
                    }
                }
            }, 5500);

        }

    }

    //注入依赖
    private void injectDependencies() {
        orderComponent = getActivityComponent().orderComponent();
        orderComponent.inject(this);
    }

    //订阅RxBus事件
    public void subscribeRxBus() {

        // Each RXOrder posted to the bus moves the pager to the event's position and shows the
        // popup.
        subscription = RxBus.getInstance().toObservable(RXOrder.class)
                .subscribe(new Action1<RXOrder>() {
                    @Override
                    public void call(RXOrder message) {
                        //变更位置，显示积分
                        vpagerOrder.setCurrentItem(message.getPosition());
                        integralPopWindows.show(tabOrder);
                        // Closes the popup 3.5 seconds after the event, unless it has already been
                        // closed.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (integralPopWindows.isShowing()) {
                                    integralPopWindows.dismiss();
                                }
                            }
                        }, 3500);
                    }
                }, new Action1<Throwable>() {
                    // The error is ignored. Under RxJava rules an error still ends the
                    // subscription, so later events are not received.
                    @Override
                    public void call(Throwable error) {

                    }
                });

    }

    //提供注入器
    public OrderComponent getOrderComponent(){
        // Returns null if called before onCreate has run injectDependencies.
        return orderComponent;
    }



}
