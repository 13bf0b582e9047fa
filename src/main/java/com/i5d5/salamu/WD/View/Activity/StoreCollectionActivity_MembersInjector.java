/*
 * Fills a StoreCollectionActivity's injected fields. The BaseActivity injector runs first, then
 * one value from each provider goes into the presenter, spUtils, adapter and toastUtils fields.
 * create builds an injector from the five dependencies.
 */
package com.i5d5.salamu.WD.View.Activity;

import com.i5d5.salamu.Utils.SPUtils;
import com.i5d5.salamu.Utils.ToastUtils;
import com.i5d5.salamu.WD.Presenter.StoreCollectionPresenter;
import com.i5d5.salamu.WD.View.Adapter.StoreCollectionAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreCollectionActivity_MembersInjector implements MembersInjector<StoreCollectionActivity> {
    private final MembersInjector<BaseActivity> baseInjector;
    private final Provider<StoreCollectionPresenter> presenterProvider;
    private final Provider<SPUtils> spUtilsProvider;
    private final Provider<StoreCollectionAdapter> adapterProvider;
    private final Provider<ToastUtils> toastUtilsProvider;

    public StoreCollectionActivity_MembersInjector(MembersInjector<BaseActivity> baseInjector, Provider<StoreCollectionPresenter> presenterProvider, Provider<SPUtils> spUtilsProvider, Provider<StoreCollectionAdapter> adapterProvider, Provider<ToastUtils> toastUtilsProvider) {
        // These asserts are active only when assertions are enabled, so a null provider can get
        // past the constructor and fail in injectMembers instead.
        assert baseInjector != null;
        this.baseInjector = baseInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert spUtilsProvider != null;
        this.spUtilsProvider = spUtilsProvider;
        assert adapterProvider != null;
        this.adapterProvider = adapterProvider;
        assert toastUtilsProvider != null;
        this.toastUtilsProvider = toastUtilsProvider;
    }

    @Override
    public void injectMembers(StoreCollectionActivity instance) {
        // A null instance fails with NullPointerException before any provider is asked for a
        // value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base injection goes first, so BaseActivity's fields are set before the subclass fields.
        baseInjector.injectMembers(instance);
        instance.presenter = presenterProvider.get();
        instance.spUtils = spUtilsProvider.get();
        // This adapter is the one the activity later attaches to its RecyclerView and registers
        // itself with as listener.
        instance.adapter = adapterProvider.get();
        instance.toastUtils = toastUtilsProvider.get();
    }

    /**
     * Static factory that does the same as the constructor.
     */
    public static MembersInjector<StoreCollectionActivity> create(MembersInjector<BaseActivity> baseInjector, Provider<StoreCollectionPresenter> presenterProvider, Provider<SPUtils> spUtilsProvider, Provider<StoreCollectionAdapter> adapterProvider, Provider<ToastUtils> toastUtilsProvider) {
        return new StoreCollectionActivity_MembersInjector(baseInjector, presenterProvider, spUtilsProvider, adapterProvider, toastUtilsProvider);
    }
}
