/*
 * Dagger factory for MyPresenter. get() builds a presenter around a MySalamApi taken from the
 * provider, then hands it to the members injector before returning it.
 */
package com.i5d5.salamu.WD.Presenter;

import com.i5d5.salamu.WD.Model.Api.MySalamApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyPresenter_Factory implements Factory<MyPresenter> {
    private final MembersInjector<MyPresenter> membersInjector;
    private final Provider<MySalamApi> mySalamApiProvider;

    public MyPresenter_Factory(MembersInjector<MyPresenter> membersInjector, Provider<MySalamApi> mySalamApiProvider) {
        // These null checks are asserts and take effect only when assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert mySalamApiProvider != null;
        this.mySalamApiProvider = mySalamApiProvider;
    }

    @Override
    public MyPresenter get() {
        // Nothing is cached here: every call constructs a new presenter and asks the provider
        // again for the API.
        MyPresenter instance = new MyPresenter(mySalamApiProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<MyPresenter> create(MembersInjector<MyPresenter> membersInjector, Provider<MySalamApi> mySalamApiProvider) {
        return new MyPresenter_Factory(membersInjector, mySalamApiProvider);
    }
}
