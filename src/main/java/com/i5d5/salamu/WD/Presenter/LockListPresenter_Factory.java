/*
 * Builds LockListPresenter instances for Dagger. get() takes an OrderApi from its provider and
 * passes it to the constructor, then lets the members injector fill any injectable fields or
 * methods of the new presenter. Each get() call yields a new presenter.
 */
package com.i5d5.salamu.WD.Presenter;

import com.i5d5.salamu.WD.Model.Api.OrderApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class LockListPresenter_Factory implements Factory<LockListPresenter> {
    private final MembersInjector<LockListPresenter> membersInjector;
    private final Provider<OrderApi> orderApiProvider;

    public LockListPresenter_Factory(MembersInjector<LockListPresenter> membersInjector, Provider<OrderApi> orderApiProvider) {
        // These asserts run only when JVM assertions are enabled; otherwise a null argument is
        // stored as it is.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert orderApiProvider != null;
        this.orderApiProvider = orderApiProvider;
    }

    @Override
    public LockListPresenter get() {
        LockListPresenter instance = new LockListPresenter(orderApiProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<LockListPresenter> create(MembersInjector<LockListPresenter> membersInjector, Provider<OrderApi> orderApiProvider) {
        return new LockListPresenter_Factory(membersInjector, orderApiProvider);
    }
}
