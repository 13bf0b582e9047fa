/*
 * Builds AddressAddEditPrenter for Dagger. get delegates to newInstance, which calls the
 * constructor with the AddressApi taken from the provider and then runs the members injector on
 * the new object. Nothing is cached, so each get returns a fresh presenter with its own
 * subscription state.
 */
package com.i5d5.salamu.WD.Presenter;

import com.i5d5.salamu.WD.Model.Api.AddressApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressAddEditPrenter_Factory implements Factory<AddressAddEditPrenter> {
    private final MembersInjector<AddressAddEditPrenter> membersInjector;
    private final Provider<AddressApi> provider;

    @Override
    public AddressAddEditPrenter get() {
        return newInstance();
    }

    public AddressAddEditPrenter_Factory(MembersInjector<AddressAddEditPrenter> membersInjector, Provider<AddressApi> provider) {
        // These asserts run only when the JVM has assertions enabled. Otherwise a null argument
        // only shows up later, in newInstance.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert provider != null;
        this.provider = provider;
    }

    public AddressAddEditPrenter newInstance() {
        AddressAddEditPrenter addressAddEditPrenter = new AddressAddEditPrenter(provider.get());
        membersInjector.injectMembers(addressAddEditPrenter);
        return addressAddEditPrenter;
    }

    public static Factory<AddressAddEditPrenter> create(MembersInjector<AddressAddEditPrenter> membersInjector, Provider<AddressApi> provider) {
        return new AddressAddEditPrenter_Factory(membersInjector, provider);
    }
}
