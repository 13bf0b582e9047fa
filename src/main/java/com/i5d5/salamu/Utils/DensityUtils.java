/*
 * Converts between dp and pixels using the display density of the injected Context.
 */
package com.i5d5.salamu.Utils;

import android.content.Context;

import com.i5d5.salamu.DI.Qualifier.ActivityContext;

import javax.inject.Inject;

/**
 * dp 与 px 换算
 */
public class DensityUtils {
    private final Context context;

    @Inject
    public DensityUtils(@ActivityContext Context context) {
        this.context = context;
    }

    /**
     * Adding 0.5 before the int cast rounds positive results to nearest, e.g. 15dp at density 1.5
     * gives 22.5, then 23.
     */
    public int dp2px(float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public int px2dp(float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
