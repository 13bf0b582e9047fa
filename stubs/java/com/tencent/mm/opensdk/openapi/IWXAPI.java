// Stand-in for the WeChat OpenSDK interface com.tencent.mm.opensdk.openapi.IWXAPI (wechat-sdk-android), part of the
// WeChat Pay billing service that cannot be had here. Only the methods WXPayUtils calls, with the real signatures.
package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    boolean sendReq(BaseReq req);

    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
