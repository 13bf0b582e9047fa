// Stand-in for the WeChat OpenSDK class com.tencent.mm.opensdk.modelbase.BaseReq (wechat-sdk-android), part of the
// WeChat Pay billing service that cannot be had here. Only the members WXPayUtils needs are written.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    public String transaction;
    public String openId;

    public abstract int getType();
}
