/*
 * Creates LoginPresenter objects for Dagger. Each get() pulls a RegisterNameApi from the provider
 * and constructs the presenter with it, then runs the members injector on the result, so any field
 * or method injection happens after construction.
 */
package com.i5d5.salamu.WD.Presenter;

import com.i5d5.salamu.WD.Model.Api.RegisterNameApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
    private final MembersInjector<LoginPresenter> membersInjector;
    private final Provider<RegisterNameApi> registerNameApiProvider;

    public LoginPresenter_Factory(MembersInjector<LoginPresenter> membersInjector, Provider<RegisterNameApi> registerNameApiProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert registerNameApiProvider != null;
        this.registerNameApiProvider = registerNameApiProvider;
    }

    @Override
    public LoginPresenter get() {
        LoginPresenter instance = new LoginPresenter(registerNameApiProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    /**
     * Static entry point that wraps the two dependencies in a new factory; no presenter is built
     * until get() is called.
     */
    public static Factory<LoginPresenter> create(MembersInjector<LoginPresenter> membersInjector, Provider<RegisterNameApi> registerNameApiProvider) {
        return new LoginPresenter_Factory(membersInjector, registerNameApiProvider);
    }
}
