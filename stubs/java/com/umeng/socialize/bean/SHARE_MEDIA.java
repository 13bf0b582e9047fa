/*
 * Stand-in for the Umeng social SDK (not served): the platforms the app names (LoginActivity's
 * QQ / WeChat / Weibo login, the share boards of GoodsDetailActivity and JavaScriptinterface).
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ,
    QZONE,
    WEIXIN,
    WEIXIN_CIRCLE,
    SINA
}
