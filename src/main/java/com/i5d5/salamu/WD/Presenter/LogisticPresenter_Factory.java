/*
 * Supplies LogisticPresenter instances for Dagger by constructing each one with an OrderApi from
 * its provider and then applying the members injector to it.
 */
package com.i5d5.salamu.WD.Presenter;

import com.i5d5.salamu.WD.Model.Api.OrderApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogisticPresenter_Factory implements Factory<LogisticPresenter> {
    private final MembersInjector<LogisticPresenter> membersInjector;
    private final Provider<OrderApi> orderApiProvider;

    public LogisticPresenter_Factory(MembersInjector<LogisticPresenter> membersInjector, Provider<OrderApi> orderApiProvider) {
        // These asserts check for null only when assertions are enabled at run time.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert orderApiProvider != null;
        this.orderApiProvider = orderApiProvider;
    }

    @Override
    public LogisticPresenter get() {
        LogisticPresenter instance = new LogisticPresenter(orderApiProvider.get());
        // Members injection runs after the constructor, so injected fields are not yet set while
        // the constructor executes.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<LogisticPresenter> create(MembersInjector<LogisticPresenter> membersInjector, Provider<OrderApi> orderApiProvider) {
        return new LogisticPresenter_Factory(membersInjector, orderApiProvider);
    }
}
