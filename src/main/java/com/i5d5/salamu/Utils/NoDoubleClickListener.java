/*
 * Click listener that forwards to onSingleClick at most once per MIN_CLICK_DELAY_TIME milliseconds
 * of device uptime.
 */
package com.i5d5.salamu.Utils;

import android.os.SystemClock;
import android.view.View;

/**
 * 防止重复点击：一秒内的多次点击只算一次
 */
public abstract class NoDoubleClickListener implements View.OnClickListener {
    public static final long MIN_CLICK_DELAY_TIME = 1000;
    private long lastClickTime = -MIN_CLICK_DELAY_TIME;

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        // Clicks at 5000, 5600 and 6000 ms fire, drop, fire; a dropped click does not restart the
        // window.
        if (now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            onSingleClick(v);
        }
    }

    public abstract void onSingleClick(View v);
}
