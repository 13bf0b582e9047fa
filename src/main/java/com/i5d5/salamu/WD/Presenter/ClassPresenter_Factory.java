/*
 * Creates ClassPresenter for Dagger. newInstance passes the provider's ClassApi to the constructor
 * and then runs the members injector; get simply calls newInstance, so no presenter is reused
 * between calls.
 */
package com.i5d5.salamu.WD.Presenter;

import com.i5d5.salamu.WD.Model.Api.ClassApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClassPresenter_Factory implements Factory<ClassPresenter> {
    private final MembersInjector<ClassPresenter> membersInjector;
    private final Provider<ClassApi> provider;

    @Override
    public ClassPresenter get() {
        return newInstance();
    }

    public ClassPresenter_Factory(MembersInjector<ClassPresenter> membersInjector, Provider<ClassApi> provider) {
        // Enforced only when the JVM runs with assertions enabled; otherwise a null provider fails
        // at newInstance.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert provider != null;
        this.provider = provider;
    }

    public ClassPresenter newInstance() {
        ClassPresenter classPresenter = new ClassPresenter(provider.get());
        membersInjector.injectMembers(classPresenter);
        return classPresenter;
    }

    public static Factory<ClassPresenter> create(MembersInjector<ClassPresenter> membersInjector, Provider<ClassApi> provider) {
        return new ClassPresenter_Factory(membersInjector, provider);
    }
}
