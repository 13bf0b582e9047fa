/*
 * Fills HomeFragment's injected fields. It keeps one Provider per field plus an injector for
 * BaseFragment; injectMembers first lets the base injector fill inherited members, then asks each
 * provider for a value and assigns it to the matching field. create is a static factory taking the
 * same arguments as the constructor.
 */
package com.i5d5.salamu.WD.View.Fragment;

import com.i5d5.salamu.Utils.CacheUtils;
import com.i5d5.salamu.Utils.DensityUtils;
import com.i5d5.salamu.Utils.NetUtils;
import com.i5d5.salamu.Utils.SPUtils;
import com.i5d5.salamu.WD.Presenter.HomePresenter;
import com.i5d5.salamu.WD.View.Adapter.HomeAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
    private final MembersInjector<BaseFragment> baseInjector;
    private final Provider<CacheUtils> cacheUtilsProvider;
    private final Provider<NetUtils> netUtilsProvider;
    private final Provider<SPUtils> spUtilsProvider;
    private final Provider<HomePresenter> presenterProvider;
    private final Provider<HomeAdapter> adapterProvider;
    private final Provider<DensityUtils> densityUtilsProvider;
    public HomeFragment_MembersInjector(
            MembersInjector<BaseFragment> baseInjector,
            Provider<CacheUtils> cacheUtilsProvider,
            Provider<NetUtils> netUtilsProvider,
            Provider<SPUtils> spUtilsProvider,
            Provider<HomePresenter> presenterProvider,
            Provider<HomeAdapter> adapterProvider,
            Provider<DensityUtils> densityUtilsProvider) {
        // These asserts reject null dependencies only when the JVM runs with assertions enabled;
        // otherwise a null provider surfaces later as a NullPointerException in injectMembers.
        assert baseInjector != null;
        this.baseInjector = baseInjector;
        assert cacheUtilsProvider != null;
        this.cacheUtilsProvider = cacheUtilsProvider;
        assert netUtilsProvider != null;
        this.netUtilsProvider = netUtilsProvider;
        assert spUtilsProvider != null;
        this.spUtilsProvider = spUtilsProvider;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert adapterProvider != null;
        this.adapterProvider = adapterProvider;
        assert densityUtilsProvider != null;
        this.densityUtilsProvider = densityUtilsProvider;
    }
    @Override
    public void injectMembers(HomeFragment instance) {
        // A null instance is rejected with an explicit message before any provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base members are filled first so the superclass state is in place before this class's
        // fields; whether each get() returns a new object or a shared one depends on how that
        // provider is scoped.
        baseInjector.injectMembers(instance);
        instance.cacheUtils = cacheUtilsProvider.get();
        instance.netUtils = netUtilsProvider.get();
        instance.spUtils = spUtilsProvider.get();
        instance.homePresenter = presenterProvider.get();
        instance.homeAdapter = adapterProvider.get();
        instance.densityUtils = densityUtilsProvider.get();
    }
    /**
     * Takes the same arguments as the constructor and returns the result as the MembersInjector
     * interface type.
     */
    public static MembersInjector<HomeFragment> create(
            MembersInjector<BaseFragment> baseInjector,
            Provider<CacheUtils> cacheUtilsProvider,
            Provider<NetUtils> netUtilsProvider,
            Provider<SPUtils> spUtilsProvider,
            Provider<HomePresenter> presenterProvider,
            Provider<HomeAdapter> adapterProvider,
            Provider<DensityUtils> densityUtilsProvider) {
        return new HomeFragment_MembersInjector(
                baseInjector,
                cacheUtilsProvider,
                netUtilsProvider,
                spUtilsProvider,
                presenterProvider,
                adapterProvider,
                densityUtilsProvider);
    }

}
