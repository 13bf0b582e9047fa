/*
 * Produces OrderDetailPresenter instances for Dagger. Each one is built with an OrderApi from the
 * provider and then passed through the members injector, so injection after construction happens
 * before the presenter is returned.
 */
package com.i5d5.salamu.WD.Presenter;

import com.i5d5.salamu.WD.Model.Api.OrderApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderDetailPresenter_Factory implements Factory<OrderDetailPresenter> {
    private final MembersInjector<OrderDetailPresenter> membersInjector;
    private final Provider<OrderApi> orderApiProvider;

    public OrderDetailPresenter_Factory(MembersInjector<OrderDetailPresenter> membersInjector, Provider<OrderApi> orderApiProvider) {
        // These null checks depend on assertions being enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert orderApiProvider != null;
        this.orderApiProvider = orderApiProvider;
    }

    @Override
    public OrderDetailPresenter get() {
        OrderDetailPresenter instance = new OrderDetailPresenter(orderApiProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    /**
     * Static creation method that only wraps both dependencies; the presenter itself is built
     * later, in get().
     */
    public static Factory<OrderDetailPresenter> create(MembersInjector<OrderDetailPresenter> membersInjector, Provider<OrderApi> orderApiProvider) {
        return new OrderDetailPresenter_Factory(membersInjector, orderApiProvider);
    }
}
