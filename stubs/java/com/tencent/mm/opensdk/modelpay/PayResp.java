// Stand-in for the WeChat OpenSDK class com.tencent.mm.opensdk.modelpay.PayResp (wechat-sdk-android), part of the
// WeChat Pay billing service that cannot be had here. Same public fields as the real answer.
package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public class PayResp extends BaseResp {
    public String prepayId;
    public String returnKey;
    public String extData;

    @Override
    public int getType() {
        return 5; // ConstantsAPI.COMMAND_PAY_BY_WX
    }
}
