/*
 * Creates the StoreApi implementation from the injected Retrofit and marks it PerActivity, so a
 * component with that scope reuses one instance.
 */
package com.i5d5.salamu.DI.Module;

import com.i5d5.salamu.DI.Scop.PerActivity;
import com.i5d5.salamu.WD.Model.Api.StoreApi;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

@Module
public class StoreModule {
    @Provides
    @PerActivity
    StoreApi provideStoreApi(Retrofit retrofit) {
        return retrofit.create(StoreApi.class);
    }
}
