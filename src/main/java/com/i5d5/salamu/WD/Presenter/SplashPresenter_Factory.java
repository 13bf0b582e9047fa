/*
 * Supplies SplashPresenter objects to Dagger. Each get call builds a new presenter with a
 * MySalamApi from the provider, then hands it to the members injector. The static create method
 * wraps both dependencies in a factory.
 */
package com.i5d5.salamu.WD.Presenter;

import com.i5d5.salamu.WD.Model.Api.MySalamApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
    private final MembersInjector<SplashPresenter> membersInjector;

    private final Provider<MySalamApi> mySalamApiProvider;

    public SplashPresenter_Factory(MembersInjector<SplashPresenter> membersInjector, Provider<MySalamApi> mySalamApiProvider) {
        // Java asserts only run when assertions are enabled; otherwise a null provider is stored
        // and fails later, in get.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert mySalamApiProvider != null;
        this.mySalamApiProvider = mySalamApiProvider;
    }

    @Override
    public SplashPresenter get() {
        return createPresenter();
    }

    public SplashPresenter createPresenter() {
        // The provider is consulted on every call, so the presenter receives whatever MySalamApi
        // the provider returns at that time.
        SplashPresenter instance = new SplashPresenter(mySalamApiProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<SplashPresenter> create(MembersInjector<SplashPresenter> membersInjector, Provider<MySalamApi> mySalamApiProvider) {
        return new SplashPresenter_Factory(membersInjector, mySalamApiProvider);
    }
}
