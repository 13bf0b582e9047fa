/*
 * Builds ModifyPassPresenter for Dagger from two providers, a Context and a UserSetApi. Both are
 * read again on every get() call, and the members injector is then applied to the new instance.
 */
package com.i5d5.salamu.WD.Presenter;

import android.content.Context;

import com.i5d5.salamu.WD.Model.Api.UserSetApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModifyPassPresenter_Factory implements Factory<ModifyPassPresenter> {
    private final MembersInjector<ModifyPassPresenter> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<UserSetApi> userSetApiProvider;

    public ModifyPassPresenter_Factory(
            MembersInjector<ModifyPassPresenter> membersInjector,
            Provider<Context> contextProvider,
            Provider<UserSetApi> userSetApiProvider) {
        // These asserts guard against null providers only when assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert userSetApiProvider != null;
        this.userSetApiProvider = userSetApiProvider;
    }

    @Override
    public ModifyPassPresenter get() {
        // Arguments go in constructor order, context first and then the API, matching
        // ModifyPassPresenter's constructor.
        ModifyPassPresenter instance =
                new ModifyPassPresenter(contextProvider.get(), userSetApiProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    /**
     * Static helper that stores the three dependencies in a new factory without building a
     * presenter.
     */
    public static Factory<ModifyPassPresenter> create(
            MembersInjector<ModifyPassPresenter> membersInjector,
            Provider<Context> contextProvider,
            Provider<UserSetApi> userSetApiProvider) {
        return new ModifyPassPresenter_Factory(membersInjector, contextProvider, userSetApiProvider);
    }
}
