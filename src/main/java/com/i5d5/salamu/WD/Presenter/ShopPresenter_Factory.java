/*
 * Builds ShopPresenter instances for Dagger. get delegates to createPresenter, which passes a
 * ShopApi from the provider to the constructor and then runs the members injector on the new
 * object. Each get call yields a fresh presenter.
 */
package com.i5d5.salamu.WD.Presenter;

import com.i5d5.salamu.WD.Model.Api.ShopApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopPresenter_Factory implements Factory<ShopPresenter> {
    private final MembersInjector<ShopPresenter> membersInjector;

    private final Provider<ShopApi> shopApiProvider;

    public ShopPresenter_Factory(MembersInjector<ShopPresenter> membersInjector, Provider<ShopApi> shopApiProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert shopApiProvider != null;
        this.shopApiProvider = shopApiProvider;
    }

    @Override
    public ShopPresenter get() {
        return createPresenter();
    }

    public ShopPresenter createPresenter() {
        ShopPresenter instance = new ShopPresenter(shopApiProvider.get());
        // Members are injected after construction, so injected fields are not yet set while the
        // constructor runs.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<ShopPresenter> create(MembersInjector<ShopPresenter> membersInjector, Provider<ShopApi> shopApiProvider) {
        return new ShopPresenter_Factory(membersInjector, shopApiProvider);
    }
}
