/*
 * Exposes a share action to web page script. When script calls share, it opens a share panel that
 * lists five platforms with a fixed title, text, image and target page. A short toast then tells
 * the user whether the share succeeded or failed.
 */
package com.i5d5.salamu.WD.Factory;

import android.app.Activity;
import android.content.Context;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class JavaScriptinterface {
    private Context context;

    /**
     * The context must be an Activity, because share casts it to one.
     */
    public JavaScriptinterface(Context context) {
        this.context = context;
    }

    /**
     * The annotation lets JavaScript call this method once the object is added to a WebView.
     */
    @JavascriptInterface
    public void share(){
        new ShareAction((Activity)context)
                .setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.QQ,SHARE_MEDIA.QZONE,SHARE_MEDIA.WEIXIN,SHARE_MEDIA.WEIXIN_CIRCLE)
                .withTitle("示例商城分享有礼")
                .withText("分享注册中大奖哦")
                .withMedia(new UMImage(context,"http://203.0.113.10/shop/wap/images/invite/in11.png"))
                .withTargetUrl("http://203.0.113.10/shop/wap/tmpl/member/member_invite.html?invite_code=1234567")
                .setCallback(shareListener).open();
    }
    /**
     * One listener is reused for every share, and both its success and error callbacks show a
     * short toast.
     */
    private UMShareListener shareListener=new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Toast.makeText(context,"分享成功啦",Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Toast.makeText(context,"分享失败",Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };
}
