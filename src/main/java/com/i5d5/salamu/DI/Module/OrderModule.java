/*
 * Creates the OrderApi implementation from the injected Retrofit and marks it PerActivity, so a
 * component with that scope reuses one instance.
 */
package com.i5d5.salamu.DI.Module;

import com.i5d5.salamu.DI.Scop.PerActivity;
import com.i5d5.salamu.WD.Model.Api.OrderApi;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

@Module
public class OrderModule {
    @Provides
    @PerActivity
    OrderApi provideOrderApi(Retrofit retrofit) {
        return retrofit.create(OrderApi.class);
    }
}
