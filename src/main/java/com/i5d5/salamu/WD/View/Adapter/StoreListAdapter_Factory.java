/*
 * Dagger factory that builds a StoreListAdapter from an injected Context provider. get constructs
 * a new adapter, then runs membersInjector on it before returning it; create only wraps the
 * constructor.
 */
package com.i5d5.salamu.WD.View.Adapter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreListAdapter_Factory implements Factory<StoreListAdapter> {

    private final MembersInjector<StoreListAdapter> membersInjector;

    private final Provider<Context> contextProvider;

    public StoreListAdapter_Factory(MembersInjector<StoreListAdapter> membersInjector,
                                    Provider<Context> contextProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public StoreListAdapter get() {
        // Each call returns a new instance, with the context taken from the provider at that
        // moment.
        StoreListAdapter instance = new StoreListAdapter(contextProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<StoreListAdapter> create(MembersInjector<StoreListAdapter> membersInjector,
                                                   Provider<Context> contextProvider) {
        return new StoreListAdapter_Factory(membersInjector, contextProvider);
    }
}
