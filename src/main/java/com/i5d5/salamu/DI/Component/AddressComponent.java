/*
 * Subcomponent that adds AddressModule bindings to its parent graph and fills the injected members
 * of the three address activities.
 */
package com.i5d5.salamu.DI.Component;

import com.i5d5.salamu.DI.Module.AddressModule;
import com.i5d5.salamu.DI.Scop.PerActivity;
import com.i5d5.salamu.WD.View.Activity.AddressAddEditActivity;
import com.i5d5.salamu.WD.View.Activity.AddressAreaActivity;
import com.i5d5.salamu.WD.View.Activity.AddressManageActivity;

import dagger.Subcomponent;

@PerActivity
@Subcomponent(modules = AddressModule.class)
public interface AddressComponent {
    /**
     * Call this before the activity reads any injected field; until then those fields keep their
     * default values.
     */
    void inject(AddressAddEditActivity activity);

    void inject(AddressAreaActivity activity);

    void inject(AddressManageActivity activity);
}
