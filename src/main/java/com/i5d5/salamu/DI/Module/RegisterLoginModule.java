/*
 * Builds RegisterNameApi from the given Retrofit through Retrofit.create, with PerActivity scope
 * so a component with that scope keeps one instance.
 */
package com.i5d5.salamu.DI.Module;

import com.i5d5.salamu.DI.Scop.PerActivity;
import com.i5d5.salamu.WD.Model.Api.RegisterNameApi;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

@Module
public class RegisterLoginModule {
    @Provides
    @PerActivity
    RegisterNameApi provideRegisterNameApi(Retrofit retrofit) {
        return retrofit.create(RegisterNameApi.class);
    }
}
