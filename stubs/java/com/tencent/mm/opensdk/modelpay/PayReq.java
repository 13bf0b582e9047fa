// Stand-in for the WeChat OpenSDK class com.tencent.mm.opensdk.modelpay.PayReq (wechat-sdk-android), part of the
// WeChat Pay billing service that cannot be had here. Same public fields as the real request.
package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class PayReq extends BaseReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String packageValue;
    public String sign;
    public String extData;

    @Override
    public int getType() {
        return 5; // ConstantsAPI.COMMAND_PAY_BY_WX
    }
}
