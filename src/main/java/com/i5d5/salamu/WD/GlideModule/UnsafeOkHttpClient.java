/*
 * Builds an OkHttp client and a TLS socket factory. createUnsafeClient returns an OkHttpClient
 * that retries on connection failure and stops trying to connect after 15 seconds; any exception
 * during setup is rethrown wrapped in a RuntimeException. createTrustedSocketFactory loads three
 * certificates from raw resources into an in-memory key store and builds a TLS socket factory
 * whose trust managers use those certificates as trust anchors. It returns null if any step fails.
 */
package com.i5d5.salamu.WD.GlideModule;

import android.content.Context;

import com.i5d5.salamu.R;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateFactory;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

public class UnsafeOkHttpClient {
    public static OkHttpClient createUnsafeClient(Context context) {
        try {
            // 使用系统默认的证书信任管理器
            TrustManagerFactory defaultTmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory fall back to the platform's default trust store.
            defaultTmf.init((KeyStore) null);
            final TrustManager[] trustManagers = defaultTmf.getTrustManagers();

            final SSLContext sslContext = SSLContext.getInstance("SSL");
            // Null key managers means no client certificate is presented during the handshake.
            sslContext.init(null, trustManagers, new java.security.SecureRandom());
            final SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

            OkHttpClient okHttpClient = new OkHttpClient();
            okHttpClient.newBuilder().sslSocketFactory(sslSocketFactory, (X509TrustManager) trustManagers[0]);

            okHttpClient.newBuilder().hostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier());

            OkHttpClient okBuilder = new OkHttpClient.Builder()
                    .retryOnConnectionFailure(true)
                    .connectTimeout(15, TimeUnit.SECONDS)// 设置超时
                    .build();
            return okBuilder;
        } catch (Exception e) {
            // Callers see the failure as an unchecked exception. In OkHttpUrlLoader.Factory this
            // leaves the shared client unset, so the next call retries.
            throw new RuntimeException(e);
        }
    }

    /**
     * Throws NullPointerException for a null context. Returns null rather than throwing when
     * certificate loading or TLS setup fails.
     */
    static SSLSocketFactory createTrustedSocketFactory(Context context) {
        SSLSocketFactory ssfFactory = null;
        int[] certificates = new int[]{R.raw.newsalan, R.raw.selan, R.raw.formalselan};

        if (context == null) {
            throw new NullPointerException("context == null");
        }
        try {
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            KeyStore kStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with null arguments initializes an empty key store. setCertificateEntry
            // throws KeyStoreException on a store that was never loaded.
            kStore.load(null, null);
            for (int i = 0; i < certificates.length; i++) {

                InputStream cert = context.getResources().openRawResource(certificates[i]);
                // Each resource's array index becomes its alias, so the entries are stored as "0",
                // "1" and "2".
                kStore.setCertificateEntry(String.valueOf(i), cf.generateCertificate(cert));
                if (cert != null) {
                    cert.close();
                }
            }
            // 创建一个信任这里颁发的证书的TrustManager
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(kStore);
            // 创建一个TLS协议的SSLContext
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, tmf.getTrustManagers(), new SecureRandom());

            ssfFactory = sslContext.getSocketFactory();

        } catch (Exception ignored) {
        }

        // Still null here if any step above threw, because the exception is swallowed.
        return ssfFactory;
    }
}
