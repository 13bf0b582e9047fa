/*
 * Fetches one image URL for Glide through a supplied OkHttp call factory and returns the response
 * body as a length-checked stream. loadData passes straight to openStream, which builds the
 * request with the URL's headers, runs it synchronously, and keeps both the call and the body in
 * fields. cleanup closes what openStream opened, and cancel may run on another thread against the
 * stored call. Until openStream has run, cleanup and cancel find null fields and do nothing.
 */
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

    /**
     * Volatile because cancel reads it on a thread other than the one blocked in openStream.
     */
    private volatile Call call;

    @Override
    public Object loadData(Priority priority) throws Exception {
        return openStream(priority);
    }

    public OkHttpStreamFetcher(Call.Factory callFactory, GlideUrl url) {
        this.callFactory = callFactory;
        this.url = url;
    }

    /**
     * Copies every header from the GlideUrl onto the request, then blocks in execute. responseBody
     * is stored before the status check, so a failed response is still closed by cleanup. A
     * non-2xx status throws IOException carrying the code, for example "Request failed with code:
     * 404".
     */
    public InputStream openStream(Priority priority) throws Exception {
        Request.Builder requestBuilder = new Request.Builder().url(url.toStringUrl());
        for (Map.Entry<String, String> headerEntry : url.getHeaders().entrySet()) {
            requestBuilder.addHeader(headerEntry.getKey(), headerEntry.getValue());
        }
        Request request = requestBuilder.build();
        call = callFactory.newCall(request);
        Response response = call.execute();
        responseBody = response.body();
        if (response.isSuccessful()) {
            // contentLength is -1 when the server sends no length. ContentLengthInputStream
            // compares the bytes read against this value.
            long contentLength = responseBody.contentLength();
            stream = ContentLengthInputStream.obtain(responseBody.byteStream(), contentLength);
        } else {
            throw new IOException("Request failed with code: " + response.code());
        }

        return stream;
    }

    // Closes the opened stream and the response body.
    @Override
    public void cleanup() {
        // The stream is closed before the body. An IOException from the stream is swallowed so the
        // body still gets closed.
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
    public String getId() {
        return url.getCacheKey();
    }

    // Cancels the running request, if any.
    @Override
    public void cancel() {
        // Copied to a local so the null check and the cancel act on the same reference, even if
        // openStream reassigns the field meanwhile.
        Call local = call;
        if (local != null) {
            local.cancel();
        }
    }
}
