/*
 * Creates StoreAllPresenter objects for Dagger. createPresenter builds the presenter with a
 * StoreApi from the provider, then applies member injection. get returns a new instance on every
 * call instead of caching one.
 */
package com.i5d5.salamu.WD.Presenter;

import com.i5d5.salamu.WD.Model.Api.StoreApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreAllPresenter_Factory implements Factory<StoreAllPresenter> {
    private final MembersInjector<StoreAllPresenter> membersInjector;

    private final Provider<StoreApi> storeApiProvider;

    public StoreAllPresenter_Factory(MembersInjector<StoreAllPresenter> membersInjector, Provider<StoreApi> storeApiProvider) {
        // These checks depend on the JVM running with assertions enabled; without that they do
        // nothing.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert storeApiProvider != null;
        this.storeApiProvider = storeApiProvider;
    }

    @Override
    public StoreAllPresenter get() {
        return createPresenter();
    }

    public StoreAllPresenter createPresenter() {
        StoreAllPresenter instance = new StoreAllPresenter(storeApiProvider.get());
        // Injection runs on the already-built instance, after the constructor has stored storeApi.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<StoreAllPresenter> create(MembersInjector<StoreAllPresenter> membersInjector, Provider<StoreApi> storeApiProvider) {
        return new StoreAllPresenter_Factory(membersInjector, storeApiProvider);
    }
}
