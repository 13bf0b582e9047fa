/*
 * Checks, under Robolectric, how RemoteDataHandler's request methods talk to a local MockWebServer
 * and hand a ResponseData to a callback. The first two tests queue canned answers; the third shuts
 * the server down first. Each test fires a request and then polls with awaitCallback until the
 * shared received field is filled. It then inspects the recorded request and the delivered result,
 * including which thread the callback ran on.
 */
package com.i5d5.salamu.Utils;

import android.os.Looper;

import com.i5d5.salamu.WD.Model.ResponseData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class RemoteDataHandlerTest {
    private MockWebServer server;
    /**
     * Set by the callback. awaitCallback stops as soon as this is non-null, so a test that sends a
     * second request must reset it to null first.
     */
    private ResponseData received;
    /**
     * Recorded so tests can require delivery on the main looper's thread rather than on a worker
     * thread.
     */
    private Thread receivedOn;

    private final RemoteDataHandler.Callback callback = new RemoteDataHandler.Callback() {
        @Override
        public void onResponse(ResponseData responseData) {
            received = responseData;
            receivedOn = Thread.currentThread();
        }
    };

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Polls at most 500 times with 10 ms sleeps (about 5 seconds) and runs whatever the main
     * looper has queued on each round, so a result posted there from another thread gets
     * delivered. If nothing arrives, it returns quietly and the test's next use of received fails
     * with a NullPointerException.
     */
    private void awaitCallback() throws InterruptedException {
        for (int i = 0; i < 500 && received == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void getHandsTheDatasPartToTheMainThread() throws Exception {
        // The body follows the server's envelope of a code plus datas; the test expects getJson to
        // give back only the datas part, as raw JSON text.
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"datas\":[{\"adv_list\":{}}]}"));
        RemoteDataHandler.asyncRequest(server.url("/index.php?act=index").toString(), null, callback);
        awaitCallback();

        // The callback has already fired, so the request is recorded and takeRequest returns
        // without waiting.
        RecordedRequest request = server.takeRequest();
        assertEquals("GET", request.getMethod());
        assertEquals("/index.php?act=index", request.getPath());
        assertEquals(200, received.getCode());
        assertEquals("[{\"adv_list\":{}}]", received.getJson());
        assertSame(Looper.getMainLooper().getThread(), receivedOn);
    }

    @Test
    public void paramsArePostedAsAFormAndTheServersCodeAndPlainAnswersArePassedOn() throws Exception {
        // A non-200 code with an object under datas: both are expected to pass through unchanged
        // rather than being treated as a failure.
        server.enqueue(new MockResponse().setBody("{\"code\":400,\"datas\":{\"error\":\"验证码错误\"}}"));
        HashMap<String, String> params = new HashMap<>();
        params.put("auth_code", "123456");
        RemoteDataHandler.requestData(server.url("/index.php").toString(), null, params, callback);
        awaitCallback();

        RecordedRequest request = server.takeRequest();
        assertEquals("POST", request.getMethod());
        // The params map is expected to arrive form-encoded in the POST body, not in the query
        // string.
        assertEquals("auth_code=123456", request.getBody().readUtf8());
        assertEquals(400, received.getCode());
        assertEquals("{\"error\":\"验证码错误\"}", received.getJson());

        // Without this reset, awaitCallback would return at once with the first test's response
        // still in received.
        received = null;
        // The body is not JSON at all; loadData is expected to hand it over as plain text through
        // getResult.
        server.enqueue(new MockResponse().setBody("夏日专题"));
        RemoteDataHandler.loadData(server.url("/index.php?act=index&op=specialname").toString(), null, callback);
        awaitCallback();
        assertEquals("夏日专题", received.getResult());
    }

    @Test
    public void anUnreachableServerStillAnswersTheCallbackWithoutCode200() throws Exception {
        String url = server.url("/index.php").toString();
        // The URL is taken while the server runs, then the server is closed so that the POST
        // cannot connect.
        server.shutdown();
        RemoteDataHandler.postData(url, null, new HashMap<String, String>(), callback);
        awaitCallback();

        // A connection failure still reaches the callback, carrying a code other than 200.
        assertNotEquals(200, received.getCode());
        assertEquals("", received.getJson()); // what HomeFragment and SpeicalActivity's JSON parsing already refuse
        assertSame(Looper.getMainLooper().getThread(), receivedOn);
    }
}
