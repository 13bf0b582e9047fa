package com.i5d5.salamu.WD.GlideModule;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.util.ContentLengthInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class OkHttpStreamFetcher implements DataFetcher {

    private final Call.Factory callFactory;
    private final GlideUrl      url;

    private InputStream    stream;
    private ResponseBody responseBody;

    private volatile Call call;

    @Override
    public Object loadData(Priority priority) throws Exception {
        return openStream(priority);
    }

    public OkHttpStreamFetcher(Call.Factory callFactory, GlideUrl url) {
        this.callFactory = callFactory;
        this.url = url;
    }

    public InputStream openStream(Priority priority) throws Exception {
        Request.Builder requestBuilder = new Request.Builder().a(url.b());
        for (Map.Entry<String, String> headerEntry : url.c().entrySet()) {
            requestBuilder.b(headerEntry.getKey(), headerEntry.getValue());
        }
        Request request = requestBuilder.d();
        call = callFactory.newCall(request);
        Response response = call.b();
        responseBody = response.h();
        if (response.d()) {
            long contentLength = responseBody.contentLength();
            stream = ContentLengthInputStream.obtain(responseBody.byteStream(), contentLength);
        } else {
            throw new IOException("Request failed with code: " + response.c());
        }

        return stream;
    }

    // Closes the opened stream and the response body.
    @Override
    public void a() {
        try {
            if (stream != null) {
                stream.close();
            }
        } catch (IOException e) {
            // Ignored
        }
        if (responseBody != null) {
            responseBody.close();
        }

    }

    // Identifier of the loaded resource.
    @Override
    public String b() {
        return url.d();
    }

    // Cancels the running request, if any.
    @Override
    public void c() {
        Call local = call;
        if (local != null) {
            local.c();
        }
    }
}
