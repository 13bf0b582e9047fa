/*
 * Opens with a payment result, passes the launching Intent to a new WXPayUtils, then finishes at
 * once so no screen stays visible.
 */
package com.i5d5.salamu.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.i5d5.salamu.Utils.WXPayUtils;

/**
 * 微信支付结果的回调页：微信支付完成后由微信打开，把结果交给 WXPayUtils 处理。
 */
public class WXPayEntryActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new WXPayUtils(this).handleIntent(getIntent());
        finish();
    }
}
