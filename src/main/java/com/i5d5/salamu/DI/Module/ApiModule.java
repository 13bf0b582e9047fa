/*
 * Builds the shared HTTP stack for the API interfaces: an OkHttp client with a 15-second connect
 * timeout, wrapped in a Retrofit that points at Constant.BASE_URL, decodes bodies with Gson and
 * lets API methods return RxJava Observables.
 */
package com.i5d5.salamu.DI.Module;

import com.i5d5.salamu.DI.Scop.PerActivity;
import com.i5d5.salamu.WD.View.Constant;

import java.util.concurrent.TimeUnit;

import dagger.Module;
import dagger.Provides;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求用的 Retrofit
 */
@Module
public class ApiModule {

    @Provides
    @PerActivity
    Retrofit provideRetrofit() {
        // Only the connect timeout is set, so read and write timeouts keep OkHttp's defaults.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .build();
        return new Retrofit.Builder()
                .baseUrl(Constant.BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }
}
