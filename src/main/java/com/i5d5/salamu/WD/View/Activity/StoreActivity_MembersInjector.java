/*
 * Fills a StoreActivity's injected fields. It first runs the BaseActivity injector on the
 * instance, then takes one value from each of three providers and assigns them to the presenter,
 * shared-preferences helper and toast helper fields. The static create method pairs the four
 * dependencies with a new injector, and injectMembers is then called with each activity instance.
 */
package com.i5d5.salamu.WD.View.Activity;

import com.i5d5.salamu.Utils.SPUtils;
import com.i5d5.salamu.Utils.ToastUtils;
import com.i5d5.salamu.WD.Presenter.StorePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreActivity_MembersInjector implements MembersInjector<StoreActivity> {
    private final MembersInjector<BaseActivity> baseInjector;
    private final Provider<StorePresenter> presenterProvider;
    private final Provider<SPUtils> spUtilsProvider;
    private final Provider<ToastUtils> toastUtilsProvider;

    public StoreActivity_MembersInjector(MembersInjector<BaseActivity> baseInjector, Provider<StorePresenter> presenterProvider, Provider<SPUtils> spUtilsProvider, Provider<ToastUtils> toastUtilsProvider) {
        // These assert checks run only when Java assertions are enabled; otherwise a null argument
        // is stored here and fails later, inside injectMembers.
        assert baseInjector != null;
        this.baseInjector = baseInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert spUtilsProvider != null;
        this.spUtilsProvider = spUtilsProvider;
        assert toastUtilsProvider != null;
        this.toastUtilsProvider = toastUtilsProvider;
    }

    @Override
    public void injectMembers(StoreActivity instance) {
        // A null instance is rejected before any provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base injection goes first, so BaseActivity's members are set before the subclass fields.
        baseInjector.injectMembers(instance);
        instance.storePresenter = presenterProvider.get();
        instance.spUtils = spUtilsProvider.get();
        instance.toastUtils = toastUtilsProvider.get();
    }

    public static MembersInjector<StoreActivity> create(MembersInjector<BaseActivity> baseInjector, Provider<StorePresenter> presenterProvider, Provider<SPUtils> spUtilsProvider, Provider<ToastUtils> toastUtilsProvider) {
        return new StoreActivity_MembersInjector(baseInjector, presenterProvider, spUtilsProvider, toastUtilsProvider);
    }
}
