package com.i5d5.salamu;

import android.widget.EditText;

import com.i5d5.salamu.Utils.SPUtils;
import com.i5d5.salamu.WD.View.Activity.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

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

    /**
     * Lets the app's network answers arrive and runs the main looper until the condition holds (or 5 s pass), then
     * until the stand-in has had no call for three turns in a row (an answer the app has just taken may start another
     * call), so that a late answer can't change the screen the test's next step reads.
     */
    public static void waitFor(java.util.function.BooleanSupplier condition) {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) pause();
        for (int quiet = 0, i = 0; quiet < 3 && i < 150; i++) {
            pause();
            quiet = server().answering() ? 0 : quiet + 1;
        }
    }

    private static void pause() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        ShadowLooper.idleMainLooper();
    }

    /**
     * ButterKnife 7 takes no tap until a task it posts on the main looper has run, and that flag is static: a test that
     * ended right after a tap would leave it shut for the next. A test starts as a fresh app does, with taps taken.
     */
    public static void takeTapsAgain() {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** What the app shows for the fault that failing() makes: Retrofit's message for the answer. */
    public static final String SERVER_FAULT = "HTTP 500 Internal Server Error";

    /**
     * Runs the steps while the stand-in answers one call (act/op) with a server fault (HTTP 500), as a broken server
     * does, then answers it as before.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void failing(String actOp, Runnable steps) {
        java.util.Map routes;
        try {
            java.lang.reflect.Field field = ShopServer.class.getDeclaredField("routes");
            field.setAccessible(true);
            routes = (java.util.Map) field.get(server());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        Object kept = routes.put(actOp, (java.util.function.Function<Object, Object>) call -> {
            throw new IllegalStateException("server fault");
        });
        try {
            steps.run();
        } finally {
            routes.put(actOp, kept);
        }
    }

    private static int members;

    /**
     * A new member of the stand-in, logged in the way a user does it: LoginActivity's name and password fields and
     * its button. Returns the member's name.
     */
    public static String logIn() {
        String name = "buyer" + (++members) + "_" + System.nanoTime() % 100000;
        server().addMember(name, "secret1");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edit_lusername)).setText(name);
        ((EditText) login.findViewById(R.id.edit_lpassword)).setText("secret1");
        login.findViewById(R.id.btn_login).performClick();
        final SPUtils prefs = new SPUtils(RuntimeEnvironment.getApplication());
        waitFor(prefs::isLogin);
        if (!prefs.isLogin()) throw new AssertionError("login failed for " + name);
        return name;
    }
}
