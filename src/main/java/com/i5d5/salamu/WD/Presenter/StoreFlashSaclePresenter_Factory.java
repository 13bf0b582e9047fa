/*
 * Creates StoreFlashSaclePresenter objects for Dagger from two providers, one for the activity
 * Context and one for StoreApi. get delegates to createPresenter, which reads both providers,
 * calls the constructor and then runs member injection on the result. A new presenter is made on
 * every call.
 */
package com.i5d5.salamu.WD.Presenter;

import android.content.Context;

import com.i5d5.salamu.WD.Model.Api.StoreApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreFlashSaclePresenter_Factory implements Factory<StoreFlashSaclePresenter> {
    private final MembersInjector<StoreFlashSaclePresenter> membersInjector;

    private final Provider<Context> contextProvider;

    private final Provider<StoreApi> storeApiProvider;

    public StoreFlashSaclePresenter_Factory(MembersInjector<StoreFlashSaclePresenter> membersInjector, Provider<Context> contextProvider, Provider<StoreApi> storeApiProvider) {
        // Each assert guards one constructor argument, but only when assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert storeApiProvider != null;
        this.storeApiProvider = storeApiProvider;
    }

    @Override
    public StoreFlashSaclePresenter get() {
        return createPresenter();
    }

    public StoreFlashSaclePresenter createPresenter() {
        // Arguments follow the constructor's order, Context first and StoreApi second; swapping
        // the providers would not compile, since their types differ.
        StoreFlashSaclePresenter instance = new StoreFlashSaclePresenter(contextProvider.get(), storeApiProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<StoreFlashSaclePresenter> create(MembersInjector<StoreFlashSaclePresenter> membersInjector, Provider<Context> contextProvider, Provider<StoreApi> storeApiProvider) {
        return new StoreFlashSaclePresenter_Factory(membersInjector, contextProvider, storeApiProvider);
    }
}
