/*
 * Drives SplashPresenter.loadPoint against a MockWebServer through a real MySalamApi built by
 * Retrofit with Gson and RxJava adapters. It checks what the attached view is told. load queues
 * the server's answer, sends the request body, verifies the request path, then waits while idling
 * the main looper so that a result delivered through it reaches the view. The view only records
 * the message given to showError, so a null error afterwards means nothing was reported.
 */
package com.i5d5.salamu.WD.Presenter;

import com.i5d5.salamu.WD.Model.Api.MySalamApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The start's silent login check: an expired key comes back as login "0" and the view is told. */
@RunWith(RobolectricTestRunner.class)
public class SplashPresenterTest {
    private MockWebServer server;
    private SplashPresenter presenter;
    private String error;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        // The base URL is the mock server's root, so the API's relative paths such as /index.php
        // resolve against it.
        MySalamApi api = new Retrofit.Builder().baseUrl(server.url("/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build().create(MySalamApi.class);
        presenter = new SplashPresenter(api);
        // error starts null for each test because JUnit creates a new test instance per test
        // method.
        presenter.attachView(new SplashPresenter.SPlashMvpView() {
            @Override
            public void showError(String message) {
                error = message;
            }
        });
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private void load(String answer) throws Exception {
        server.enqueue(new MockResponse().setBody(answer));
        // The path check below shows these entries travel in the query string, after the fixed act
        // and op parameters.
        HashMap<String, String> body = new HashMap<>();
        body.put("key", "k1");
        body.put("fields", "point");
        presenter.loadPoint(body);
        // takeRequest blocks until the presenter's request has reached the server, so the path is
        // checked before waiting for the result.
        String path = server.takeRequest().getPath();
        assertTrue(path.startsWith("/index.php?act=member_index&op=my_asset&") && path.contains("key=k1"));
        // The full 100 rounds of 20 ms (about 2 seconds) always run, with no early exit. The
        // no-report test needs this, because it must give the presenter time to call showError if
        // it were going to.
        for (int i = 0; i < 100; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void anExpiredKeyIsReported() throws Exception {
        load("{\"code\":400,\"login\":\"0\",\"datas\":{\"error\":\"请登录\"}}");
        // The message reported is the login value "0", not the error text under datas.
        assertEquals("0", error);
    }

    @Test
    public void aValidKeyIsNotReported() throws Exception {
        load("{\"code\":200,\"datas\":{\"point\":\"20\"}}");
        // A 200 answer without a login field must leave showError uncalled.
        assertNull(error);
    }
}
