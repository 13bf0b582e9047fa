package com.i5d5.salamu;

import android.os.Looper;

import org.robolectric.shadows.ShadowLooper;

import shopserver.ShopServer;

/** The shop server's stand-in, started once for the test JVM; the app's server setting points at it. */
public final class ShopStandIn {
    private static ShopServer server;

    private ShopStandIn() {
    }

    public static synchronized ShopServer server() {
        if (server == null) {
            try {
                server = ShopServer.start(0);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("salamu.baseUrl", server.baseUrl());
        }
        return server;
    }

    /** Lets the app's network answers arrive and runs the main looper until the condition holds (or 5 s pass). */
    public static void waitFor(java.util.function.BooleanSupplier condition) {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            ShadowLooper.idleMainLooper();
        }
        ShadowLooper.idleMainLooper();
    }

    static boolean onMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
