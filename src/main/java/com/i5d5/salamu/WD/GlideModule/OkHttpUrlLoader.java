/*
 * Plugs the OkHttp-based fetcher into Glide as the loader for GlideUrl models that produce
 * InputStreams. Every loader built by one Factory shares that Factory's call factory. The Context
 * constructor lazily creates one process-wide client with UnsafeOkHttpClient and caches it in a
 * static volatile field, so each Factory made from a context reuses it. getResourceFetcher returns
 * a new OkHttpStreamFetcher on every call, because a fetcher holds per-request state.
 */
package com.i5d5.salamu.WD.GlideModule;

import android.content.Context;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;

import java.io.InputStream;

import okhttp3.Call;

public class OkHttpUrlLoader implements ModelLoader<GlideUrl, InputStream> {


    private final Call.Factory callFactory;

    public OkHttpUrlLoader(Call.Factory callFactory) {
        this.callFactory = callFactory;
    }

    @Override
    public DataFetcher<InputStream> getResourceFetcher(GlideUrl model, int width, int height) {
        return new OkHttpStreamFetcher(callFactory, model);
    }

    public static class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {

        /**
         * Shared by every Factory created from a Context. It is volatile so the double-checked
         * locking below publishes a fully built client.
         */
        private static volatile Call.Factory sharedCallFactory;

        private Call.Factory callFactory;

        public Factory(Context context) {
            this(getSharedCallFactory(context));
        }

        public Factory(Call.Factory callFactory) {
            this.callFactory = callFactory;
        }

        /**
         * The unsynchronized check skips the lock once the client exists. The second check inside
         * the lock stops two threads from each building a client. Only the first caller's context
         * is ever used. If creation throws, the field stays null and the next call tries again.
         */
        private static Call.Factory getSharedCallFactory(Context context) {
            if (sharedCallFactory == null) {
                synchronized (Factory.class) {
                    if (sharedCallFactory == null) {
                        sharedCallFactory = UnsafeOkHttpClient.createUnsafeClient(context);
                    }
                }
            }
            return sharedCallFactory;
        }

        @Override public ModelLoader<GlideUrl, InputStream> build(Context context, GenericLoaderFactory factories) {
            return new OkHttpUrlLoader(callFactory);
        }

        @Override public void teardown() {
            // Do nothing, this instance doesn't own the client.
        }
    }
}
