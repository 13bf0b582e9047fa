/*
 * Subcomponent adding RegisterLoginModule bindings and injecting the login activity plus the
 * registration activities and fragments, which share one per-activity graph per component
 * instance.
 */
package com.i5d5.salamu.DI.Component;

import com.i5d5.salamu.DI.Module.RegisterLoginModule;
import com.i5d5.salamu.DI.Scop.PerActivity;
import com.i5d5.salamu.WD.View.Activity.LoginActivity;
import com.i5d5.salamu.WD.View.Activity.RegisterPassActivity;
import com.i5d5.salamu.WD.View.Activity.RegisterPhoneActivity;
import com.i5d5.salamu.WD.View.Fragment.RegisterNameFragment;
import com.i5d5.salamu.WD.View.Fragment.RegisterPhoneFragment;

import dagger.Subcomponent;

@PerActivity
@Subcomponent(modules = RegisterLoginModule.class)
public interface RegisterLoginComponent {
    void inject(RegisterPhoneActivity activity);

    void inject(LoginActivity activity);

    /**
     * The registration fragments get their own overloads because an activity-typed method cannot
     * inject a fragment's fields.
     */
    void inject(RegisterNameFragment fragment);

    void inject(RegisterPhoneFragment fragment);

    void inject(RegisterPassActivity activity);
}
