/*
 * Creates the UserSetApi implementation from the injected Retrofit and marks it PerActivity, so a
 * component with that scope reuses one instance.
 */
package com.i5d5.salamu.DI.Module;

import com.i5d5.salamu.DI.Scop.PerActivity;
import com.i5d5.salamu.WD.Model.Api.UserSetApi;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

@Module
public class UserSetModule {
    @Provides
    @PerActivity
    UserSetApi provideUserSetApi(Retrofit retrofit) {
        return retrofit.create(UserSetApi.class);
    }
}
