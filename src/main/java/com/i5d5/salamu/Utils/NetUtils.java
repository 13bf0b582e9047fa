/*
 * Answers whether the device has a connected active network, reading ConnectivityManager from the
 * injected Context.
 */
package com.i5d5.salamu.Utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.i5d5.salamu.DI.Qualifier.ActivityContext;

import javax.inject.Inject;

/**
 * 网络状态工具类
 */
public class NetUtils {
    private final Context context;

    @Inject
    public NetUtils(@ActivityContext Context context) {
        this.context = context;
    }

    /**
     * 当前是否连上了网络
     */
    public boolean isConnected() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        // No active network gives null, and a network that is still connecting reports false; both
        // count as offline.
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }
}
