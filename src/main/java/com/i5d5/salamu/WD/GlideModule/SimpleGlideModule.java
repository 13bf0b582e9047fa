/*
 * A Glide module that sends GlideUrl-to-InputStream loading through OkHttpUrlLoader and leaves the
 * builder options at their defaults.
 */
package com.i5d5.salamu.WD.GlideModule;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.GlideModule;

import java.io.InputStream;

public class SimpleGlideModule implements GlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {

    }

    @Override
    public void registerComponents(Context context, Glide glide) {
        // Building the Factory from the context creates the shared client here if no earlier call
        // has created it.
        glide.register(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(context));
    }
}
