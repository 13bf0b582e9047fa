/*
 * Sends a payment request through the SDK's IWXAPI and turns the payment result into a toast.
 * wxPay fills a PayReq from an AliParamModel; handleIntent passes the result Intent to the SDK,
 * which calls onResp on this object.
 */
package com.i5d5.salamu.Utils;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.i5d5.salamu.WD.Model.AliParamModel;
import com.i5d5.salamu.WD.Model.RXOrder;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.UUID;

/**
 * 微信支付：wxPay 把支付请求发给微信；微信把结果交给 wxapi.WXPayEntryActivity，
 * 它调用 new WXPayUtils(this).handleIntent(getIntent())，结果在 onResp 里提示，支付成功后通知订单页面（RXOrder，切到待发货）
 */
public class WXPayUtils implements IWXAPIEventHandler {
    // 微信开放平台的 AppID 和商户号，上线前换成商户自己的
    public static final String APP_ID = "wx0000000000000000";
    private static final String PARTNER_ID = "0000000000";

    private final Context context;
    private final IWXAPI api;

    public WXPayUtils(Context context) {
        this.context = context;
        // Each instance creates its own IWXAPI, so the object that sends the request and the one
        // that handles the result share no state.
        api = WXAPIFactory.createWXAPI(context, APP_ID);
    }

    /**
     * 发起支付。prepay_id 与签名应由服务器统一下单后给出，这里用 pay_sn
     */
    public void wxPay(AliParamModel model) {
        // The app is registered with the SDK before every request.
        api.registerApp(APP_ID);
        PayReq req = new PayReq();
        req.appId = APP_ID;
        req.partnerId = PARTNER_ID;
        req.prepayId = model.getPaySn();
        req.packageValue = "Sign=WXPay";
        // A random UUID without hyphens gives a fresh 32-character hex nonce per request; the
        // timestamp is in whole seconds.
        req.nonceStr = UUID.randomUUID().toString().replace("-", "");
        req.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        req.sign = "";
        req.extData = model.getOrderSn();
        // sendReq returns false when the request cannot be handed over, which is shown as a
        // payment failure at once.
        if (!api.sendReq(req)) {
            Toast.makeText(context, "支付失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 处理微信回调页面收到的 Intent，结果交给 onResp
     */
    public boolean handleIntent(Intent intent) {
        return api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show();
            // Only a success posts RXOrder(2) on the RxBus; cancel and other codes only show a
            // toast.
            RxBus.getInstance().send(new RXOrder(2));
        } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            Toast.makeText(context, "支付取消", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, "支付失败", Toast.LENGTH_SHORT).show();
        }
    }
}
