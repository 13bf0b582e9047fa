/*
 * Starts an Alipay app payment from an Activity. pay() builds a sorted, URL-encoded parameter
 * string from an AliParamModel, runs the SDK call on the IO scheduler and hands the resultStatus
 * to showResult on the main thread. Every failure path ends in the failure toast, including a
 * non-Activity context, a thrown error or a null result.
 */
package com.i5d5.salamu.Utils;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.i5d5.salamu.WD.Model.AliParamModel;
import com.i5d5.salamu.WD.Model.RXOrder;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 支付宝支付：拼好订单信息交给支付宝 SDK（PayTask 会阻塞，放在子线程），在主线程提示结果；
 * 支付成功后通知订单页面（RXOrder，切到待发货）
 */
public class AliPayUtils {
    // 支付宝开放平台的应用ID，上线前换成商户自己的
    public static final String APP_ID = "2016000000000000";
    /**
     * The resultStatus value that showResult treats as success; only this value posts the order
     * event.
     */
    private static final String STATUS_SUCCESS = "9000";
    /**
     * The resultStatus value shown as a cancellation; any other value, or null, counts as failure.
     */
    private static final String STATUS_CANCEL = "6001";

    private final Context context;

    public AliPayUtils(Context context) {
        this.context = context;
    }

    public void pay(AliParamModel model) {
        // PayTask needs an Activity, so any other Context skips the SDK and reports failure at
        // once.
        if (!(context instanceof Activity)) {
            showResult(null);
            return;
        }
        final Activity activity = (Activity) context;
        final String orderInfo = buildOrderInfo(model);
        // observeOn moves result handling to the main thread, where the Toast calls must run.
        Observable.fromCallable(new Callable<Map<String, String>>() {
            @Override
            public Map<String, String> call() {
                return new PayTask(activity).payV2(orderInfo, true);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Map<String, String>>() {
                    @Override
                    public void call(Map<String, String> result) {
                        showResult(result == null ? null : result.get("resultStatus"));
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        showResult(null);
                    }
                });
    }

    private void showResult(String resultStatus) {
        if (STATUS_SUCCESS.equals(resultStatus)) {
            Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show();
            // Listeners on the shared bus hear about the order only on success; cancel and failure
            // send nothing.
            RxBus.getInstance().send(new RXOrder(2));
        } else if (STATUS_CANCEL.equals(resultStatus)) {
            Toast.makeText(context, "支付取消", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, "支付失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 订单信息（alipay.trade.app.pay 的参数串）。签名要用商户私钥，应由服务器完成，这里不签名
     */
    private String buildOrderInfo(AliParamModel model) {
        JSONObject bizContent = new JSONObject();
        try {
            bizContent.put("out_trade_no", model.getPaySn());
            // Locale.US forces a dot separator and two decimals: an amount of 12.5 becomes 12.50,
            // and 3 becomes 3.00.
            bizContent.put("total_amount", String.format(Locale.US, "%.2f", model.getAmount()));
            bizContent.put("subject", model.getOrderSn());
            bizContent.put("product_code", "QUICK_MSECURITY_PAY");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // TreeMap keeps the keys sorted, so the string lists app_id, biz_content, charset, method,
        // notify_url, sign_type, timestamp and version in that order.
        Map<String, String> params = new TreeMap<>();
        params.put("app_id", APP_ID);
        params.put("method", "alipay.trade.app.pay");
        params.put("charset", "utf-8");
        params.put("sign_type", "RSA2");
        // The timestamp uses the device clock and default time zone. After encode(), its space
        // becomes + and each colon becomes %3A.
        params.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        params.put("version", "1.0");
        params.put("notify_url", model.getNotifyUrl());
        params.put("biz_content", bizContent.toString());
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            // A null value, such as a missing notify URL, drops that key entirely instead of
            // sending an empty entry.
            if (param.getValue() == null) {
                continue;
            }
            if (builder.length() > 0) {
                builder.append('&');
            }
            builder.append(param.getKey()).append('=').append(encode(param.getValue()));
        }
        return builder.toString();
    }

    /**
     * Form-encodes with UTF-8, so spaces become + and reserved characters become percent escapes.
     * If the charset were rejected, the raw value would be returned unencoded.
     */
    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }
}
