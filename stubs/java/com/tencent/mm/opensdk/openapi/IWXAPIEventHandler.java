// Stand-in for the WeChat OpenSDK interface com.tencent.mm.opensdk.openapi.IWXAPIEventHandler (wechat-sdk-android),
// part of the WeChat Pay billing service that cannot be had here. Same methods as the real one.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {
    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}
