/*
 * Fills CollectionActivity's four @Inject fields for Dagger. injectMembers first runs the
 * BaseActivity injector, then assigns presenter, adapter, spUtils and toastUtils from their
 * providers in that order. The providers are given once, through the constructor or the static
 * create factory. Their non-null asserts are only checked when Java assertions are enabled.
 */
package com.i5d5.salamu.WD.View.Activity;

import com.i5d5.salamu.Utils.SPUtils;
import com.i5d5.salamu.Utils.ToastUtils;
import com.i5d5.salamu.WD.Presenter.CollectionPrensenter;
import com.i5d5.salamu.WD.View.Adapter.CollGAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollectionActivity_MembersInjector implements MembersInjector<CollectionActivity> {
    private final MembersInjector<BaseActivity> membersInjector;
    private final Provider<CollectionPrensenter> presenterProvider;
    private final Provider<CollGAdapter> adapterProvider;
    private final Provider<SPUtils> spUtilsProvider;
    private final Provider<ToastUtils> toastUtilsProvider;

    public CollectionActivity_MembersInjector(MembersInjector<BaseActivity> membersInjector, Provider<CollectionPrensenter> presenterProvider, Provider<CollGAdapter> adapterProvider, Provider<SPUtils> spUtilsProvider, Provider<ToastUtils> toastUtilsProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert adapterProvider != null;
        this.adapterProvider = adapterProvider;
        assert spUtilsProvider != null;
        this.spUtilsProvider = spUtilsProvider;
        assert toastUtilsProvider != null;
        this.toastUtilsProvider = toastUtilsProvider;
    }

    @Override
    public void injectMembers(CollectionActivity instance) {
        // A null instance fails with a NullPointerException before any provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Superclass members are injected first, so BaseActivity's fields are set before this
        // activity's own.
        membersInjector.injectMembers(instance);
        // Whether each get returns a new or a shared instance depends on how that provider is
        // bound.
        instance.presenter = presenterProvider.get();
        instance.adapter = adapterProvider.get();
        instance.spUtils = spUtilsProvider.get();
        instance.toastUtils = toastUtilsProvider.get();
    }

    public static MembersInjector<CollectionActivity> create(MembersInjector<BaseActivity> membersInjector, Provider<CollectionPrensenter> presenterProvider, Provider<CollGAdapter> adapterProvider, Provider<SPUtils> spUtilsProvider, Provider<ToastUtils> toastUtilsProvider) {
        return new CollectionActivity_MembersInjector(membersInjector, presenterProvider, adapterProvider, spUtilsProvider, toastUtilsProvider);
    }

}
