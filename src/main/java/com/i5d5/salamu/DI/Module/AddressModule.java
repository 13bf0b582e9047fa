/*
 * Creates the AddressApi implementation from the injected Retrofit and marks it PerActivity, so a
 * component with that scope reuses one instance.
 */
package com.i5d5.salamu.DI.Module;

import com.i5d5.salamu.DI.Scop.PerActivity;
import com.i5d5.salamu.WD.Model.Api.AddressApi;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

@Module
public class AddressModule {
    @Provides
    @PerActivity
    AddressApi provideAddressApi(Retrofit retrofit) {
        return retrofit.create(AddressApi.class);
    }
}
