/*
 * Dagger factory for AddressPresenter. get calls newInstance, which constructs the presenter with
 * the AddressApi from the provider and then applies member injection. A new presenter is built on
 * every call, since no instance is kept here.
 */
package com.i5d5.salamu.WD.Presenter;

import com.i5d5.salamu.WD.Model.Api.AddressApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressPresenter_Factory implements Factory<AddressPresenter> {
    private final MembersInjector<AddressPresenter> membersInjector;
    private final Provider<AddressApi> provider;

    @Override
    public AddressPresenter get() {
        return newInstance();
    }

    public AddressPresenter_Factory(MembersInjector<AddressPresenter> membersInjector, Provider<AddressApi> provider) {
        // These checks take effect only with assertions enabled; otherwise a null argument fails
        // later, at newInstance.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert provider != null;
        this.provider = provider;
    }

    public AddressPresenter newInstance() {
        AddressPresenter addressPresenter = new AddressPresenter(provider.get());
        membersInjector.injectMembers(addressPresenter);
        return addressPresenter;
    }

    public static Factory<AddressPresenter> create(MembersInjector<AddressPresenter> membersInjector, Provider<AddressApi> provider) {
        return new AddressPresenter_Factory(membersInjector, provider);
    }
}
