/*
 * Sends HTTP requests through one shared OkHttpClient and hands each outcome to a Callback on the
 * main thread as a ResponseData. Every public method ignores its Context and forwards to get or
 * post, and both of those go through send. send turns a network failure or an unreadable body into
 * code 0 with the exception text as the raw part; a readable body goes through parse, and deliver
 * posts the result to the main looper.
 */
package com.i5d5.salamu.Utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.i5d5.salamu.WD.Model.ResponseData;

import org.json.JSONObject;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 直接读取服务器 JSON 的网络请求：不带参数的是 GET，带参数的以表单 POST。
 * 请求在 OkHttp 的线程里进行，结果（ResponseData）在主线程交给 Callback。
 */
public class RemoteDataHandler {
    /**
     * Shared by all calls so that connections and threads are reused; only the connect timeout is
     * changed from the default, to 15 seconds.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .build();
    /**
     * Bound to the main looper, so callbacks run on the UI thread even though OkHttp completes
     * requests on its own threads.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public interface Callback {
        void onResponse(ResponseData responseData);
    }

    public static void loadData(String url, Context context, Callback callback) {
        get(url, callback);
    }

    public static void requestData(String url, Context context, Callback callback) {
        get(url, callback);
    }

    public static void asyncRequest(String url, Context context, Callback callback) {
        get(url, callback);
    }

    public static void request(String url, Context context, Callback callback) {
        get(url, callback);
    }

    public static void submitData(String url, Context context, Map<String, String> params, Callback callback) {
        post(url, params, callback);
    }

    public static void requestData(String url, Context context, Map<String, String> params, Callback callback) {
        post(url, params, callback);
    }

    public static void asyncRequest(String url, Context context, Map<String, String> params, Callback callback) {
        post(url, params, callback);
    }

    public static void asyncPost(String url, Context context, Map<String, String> params, Callback callback) {
        post(url, params, callback);
    }

    public static void asyncSubmit(String url, Context context, Map<String, String> params, Callback callback) {
        post(url, params, callback);
    }

    public static void request(String url, Context context, Map<String, String> params, Callback callback) {
        post(url, params, callback);
    }

    public static void postData(String url, Context context, Map<String, String> params, Callback callback) {
        post(url, params, callback);
    }

    private static void get(String url, Callback callback) {
        send(new Request.Builder().url(url).build(), callback);
    }

    private static void post(String url, Map<String, String> params, Callback callback) {
        FormBody.Builder body = new FormBody.Builder();
        // A null map sends an empty form, and entries whose value is null are left out of the
        // form.
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                if (param.getValue() != null) body.add(param.getKey(), param.getValue());
            }
        }
        send(new Request.Builder().url(url).post(body.build()).build(), callback);
    }

    private static void send(Request request, final Callback callback) {
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, new ResponseData(0, "", e.toString()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body;
                try {
                    // Reading the body can still fail after the status has arrived; that case is
                    // reported the same way as a failed connection.
                    body = response.body().string();
                } catch (IOException e) {
                    deliver(callback, new ResponseData(0, "", e.toString()));
                    return;
                }
                // The HTTP status is passed on so parse can fall back to it when the JSON has no
                // code.
                deliver(callback, parse(response.code(), body));
            }
        });
    }

    // ShopNC 的返回形如 {"code":200,"datas":...}；不是 JSON 时整段文本即 datas
    static ResponseData parse(int httpCode, String body) {
        // Example: HTTP 200 with {"datas":[1]} gives code 200 and datas "[1]", and a missing datas
        // key gives null datas. A JSON array body is not an object, so it also falls into the
        // catch branch.
        try {
            JSONObject object = new JSONObject(body);
            Object datas = object.opt("datas");
            return new ResponseData(object.optInt("code", httpCode), datas == null ? null : datas.toString(), body);
        } catch (Exception e) {
            return new ResponseData(httpCode, body, body);
        }
    }

    private static void deliver(final Callback callback, final ResponseData data) {
        // Results are queued on the main thread in the order their responses finished, and each
        // callback runs once.
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onResponse(data);
            }
        });
    }
}
