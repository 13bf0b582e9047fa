/*
 * Stand-in for the Umeng social SDK (not served): the image of a share, made from an image URL
 * (GoodsDetailActivity, JavaScriptinterface). Nothing is sent from here, so it only keeps the URL.
 */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    private final String imageUrl;

    public UMImage(Context context, String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
