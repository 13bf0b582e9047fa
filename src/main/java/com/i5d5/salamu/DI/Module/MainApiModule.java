/*
 * Turns one Retrofit into five API interfaces through Retrofit.create: MySalamApi, GoodsApi,
 * ClassApi, ShopApi and UpdateApi. Each is marked PerActivity, so a component with that scope
 * builds each one once and reuses it. All five share that Retrofit's base URL, HTTP client and
 * converters.
 */
package com.i5d5.salamu.DI.Module;

import com.i5d5.salamu.DI.Scop.PerActivity;
import com.i5d5.salamu.WD.Model.Api.ClassApi;
import com.i5d5.salamu.WD.Model.Api.GoodsApi;
import com.i5d5.salamu.WD.Model.Api.MySalamApi;
import com.i5d5.salamu.WD.Model.Api.ShopApi;
import com.i5d5.salamu.WD.Model.Api.UpdateApi;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

@Module
public class MainApiModule {
    @Provides
    @PerActivity
    MySalamApi provideMySalamApi(Retrofit retrofit) {
        return retrofit.create(MySalamApi.class);
    }

    @Provides
    @PerActivity
    GoodsApi provideGoodsApi(Retrofit retrofit) {
        return retrofit.create(GoodsApi.class);
    }

    @Provides
    @PerActivity
    ClassApi provideClassApi(Retrofit retrofit) {
        return retrofit.create(ClassApi.class);
    }

    @Provides
    @PerActivity
    ShopApi provideShopApi(Retrofit retrofit) {
        return retrofit.create(ShopApi.class);
    }

    @Provides
    @PerActivity
    UpdateApi provideUpdateApi(Retrofit retrofit) {
        return retrofit.create(UpdateApi.class);
    }
}
