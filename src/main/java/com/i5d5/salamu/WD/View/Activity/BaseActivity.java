/*
 * Base for the app's screens. It registers a connectivity broadcast receiver for the activity's
 * lifetime and turns each broadcast into a call to netWorkOpen or netWorkClose, which every
 * subclass must implement. It also builds a dependency injection component on first request and
 * caches it; subclasses call getActivityComponent() to inject themselves.
 */
package com.i5d5.salamu.WD.View.Activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.i5d5.salamu.DI.Component.ActivityComponent;
import com.i5d5.salamu.DI.Component.DaggerActivityComponent;
import com.i5d5.salamu.DI.Module.ActivityModule;
import com.i5d5.salamu.DI.Module.ApiModule;
import com.i5d5.salamu.SalamuApplication;

/**
 * 所有 Activity 的基类：提供依赖注入用的 ActivityComponent，并监听网络连接的变化
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * The system connectivity-change broadcast action. The receiver gets one broadcast for each
     * network state change while it is registered.
     */
    private static final String CONNECTIVITY_CHANGE = "android.net.conn.CONNECTIVITY_CHANGE";

    private ActivityComponent activityComponent;

    private final BroadcastReceiver netReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager manager =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // A missing ConnectivityManager, or no active network, counts as disconnected and
            // leads to netWorkClose.
            NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
            if (info != null && info.isConnected()) {
                netWorkOpen();
            } else {
                netWorkClose();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy. Subclasses must call super in both,
        // because unregisterReceiver throws for a receiver that was never registered.
        registerReceiver(netReceiver, new IntentFilter(CONNECTIVITY_CHANGE));
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(netReceiver);
        super.onDestroy();
    }

    public ActivityComponent getActivityComponent() {
        // Built lazily once per activity and then reused, so repeated calls return the same
        // component. The cast means this works only when the application object is a
        // SalamuApplication.
        if (activityComponent == null) {
            activityComponent = DaggerActivityComponent.builder()
                    .aPPComponent(((SalamuApplication) getApplication()).getAppComponent())
                    .activityModule(new ActivityModule(this))
                    .apiModule(new ApiModule())
                    .build();
        }
        return activityComponent;
    }

    /** 网络已连接 */
    public abstract void netWorkOpen();

    /** 网络已断开 */
    public abstract void netWorkClose();
}
