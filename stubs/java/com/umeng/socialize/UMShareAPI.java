/*
 * Stand-in for the Umeng social SDK (not served): third-party login for LoginActivity.
 * doOauthVerify and getPlatformInfo complete at once (on the UI thread) for one local account of
 * the chosen platform, so that the app's own login path (LoginPresenter.treeLogin / sinaLogin) runs:
 * uid/openid "local-<platform>-uid" (e.g. "local-qq-uid"), screen_name "本机<平台>用户",
 * profile_image_url "" (no avatar). isInstall answers like a phone without those apps (false).
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class UMShareAPI {
    private static final int ACTION_AUTHORIZE = 0;
    private static final int ACTION_GET_PROFILE = 2;
    private static UMShareAPI instance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /** 授权: 本机账号直接授权成功 */
    public void doOauthVerify(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        // Succeeds at once with a fixed local uid, unlike Umeng, which opens the platform's own
        // authorization first.
        final Map<String, String> data = new HashMap<>();
        data.put("uid", localUid(platform));
        data.put("openid", localUid(platform));
        complete(activity, platform, ACTION_AUTHORIZE, data, listener);
    }

    /** 用户信息: 本机账号的 uid/openid、昵称, 头像为空 */
    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        final Map<String, String> data = new HashMap<>();
        data.put("uid", localUid(platform));
        data.put("openid", localUid(platform));
        data.put("screen_name", localName(platform));
        data.put("profile_image_url", "");
        complete(activity, platform, ACTION_GET_PROFILE, data, listener);
    }

    /** 是否装了该平台的客户端: 这里都当作没有装 */
    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        // Always false here, unlike Umeng, which checks whether the platform's client is
        // installed.
        return false;
    }

    /** 授权/分享页面的返回结果: 这里没有打开过别的页面, 无事可做 */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private void complete(Activity activity, final SHARE_MEDIA platform, final int action,
                          final Map<String, String> data, final UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(platform, action, data);
            }
        });
    }

    private static String localUid(SHARE_MEDIA platform) {
        return "local-" + platform.name().toLowerCase(Locale.ROOT) + "-uid";
    }

    private static String localName(SHARE_MEDIA platform) {
        switch (platform) {
            case QQ:
            case QZONE:
                return "本机QQ用户";
            case WEIXIN:
            case WEIXIN_CIRCLE:
                return "本机微信用户";
            default:
                return "本机微博用户";
        }
    }
}
