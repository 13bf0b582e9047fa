/*
 * Gives Dagger a way to build StoreCollectionPresenter. get calls createPresenter, which
 * constructs the presenter with a MySalamApi from mySalamApiProvider and then lets the members
 * injector fill any injectable members. Every call produces a separate instance.
 */
package com.i5d5.salamu.WD.Presenter;

import com.i5d5.salamu.WD.Model.Api.MySalamApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreCollectionPresenter_Factory implements Factory<StoreCollectionPresenter> {
    private final MembersInjector<StoreCollectionPresenter> membersInjector;

    private final Provider<MySalamApi> mySalamApiProvider;

    public StoreCollectionPresenter_Factory(MembersInjector<StoreCollectionPresenter> membersInjector, Provider<MySalamApi> mySalamApiProvider) {
        // Null checks here apply only when assertions are enabled at runtime.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert mySalamApiProvider != null;
        this.mySalamApiProvider = mySalamApiProvider;
    }

    @Override
    public StoreCollectionPresenter get() {
        return createPresenter();
    }

    public StoreCollectionPresenter createPresenter() {
        StoreCollectionPresenter instance = new StoreCollectionPresenter(mySalamApiProvider.get());
        // Injection follows construction, so the constructor cannot see injected members.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<StoreCollectionPresenter> create(MembersInjector<StoreCollectionPresenter> membersInjector, Provider<MySalamApi> mySalamApiProvider) {
        return new StoreCollectionPresenter_Factory(membersInjector, mySalamApiProvider);
    }
}
