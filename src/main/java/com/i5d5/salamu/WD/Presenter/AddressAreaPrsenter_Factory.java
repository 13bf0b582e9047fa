/*
 * Dagger factory for AddressAreaPrsenter. Each get goes through newInstance, which passes the
 * provider's AddressApi to the constructor and then lets the members injector fill any injected
 * fields or methods. Nothing is cached, so every call yields a separate presenter.
 */
package com.i5d5.salamu.WD.Presenter;

import com.i5d5.salamu.WD.Model.Api.AddressApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressAreaPrsenter_Factory implements Factory<AddressAreaPrsenter> {
    private final MembersInjector<AddressAreaPrsenter> membersInjector;
    private final Provider<AddressApi> provider;

    @Override
    public AddressAreaPrsenter get() {
        return newInstance();
    }

    public AddressAreaPrsenter_Factory(MembersInjector<AddressAreaPrsenter> membersInjector, Provider<AddressApi> provider) {
        // Java assert statements are skipped unless assertions are enabled, so on their own these
        // checks do not stop a null argument.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert provider != null;
        this.provider = provider;
    }

    public AddressAreaPrsenter newInstance() {
        AddressAreaPrsenter addressAreaPrsenter = new AddressAreaPrsenter(provider.get());
        membersInjector.injectMembers(addressAreaPrsenter);
        return addressAreaPrsenter;
    }

    public static Factory<AddressAreaPrsenter> create(MembersInjector<AddressAreaPrsenter> membersInjector, Provider<AddressApi> provider) {
        return new AddressAreaPrsenter_Factory(membersInjector, provider);
    }
}
