/*
 * Creates the GoodsApi implementation from the supplied Retrofit with PerActivity scope.
 * MainApiModule offers the same binding.
 */
package com.i5d5.salamu.DI.Module;

import com.i5d5.salamu.DI.Scop.PerActivity;
import com.i5d5.salamu.WD.Model.Api.GoodsApi;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

@Module
public class GoodsModule {
    @Provides
    @PerActivity
    GoodsApi provideGoodsApi(Retrofit retrofit) {
        return retrofit.create(GoodsApi.class);
    }
}
