/*
 * Subcomponent adding StoreModule bindings and injecting three store activities together with four
 * store fragments.
 */
package com.i5d5.salamu.DI.Component;

import com.i5d5.salamu.DI.Module.StoreModule;
import com.i5d5.salamu.DI.Scop.PerActivity;
import com.i5d5.salamu.WD.View.Activity.StoreActivity;
import com.i5d5.salamu.WD.View.Activity.StoreIntroduceActivity;
import com.i5d5.salamu.WD.View.Activity.StoreListActivity;
import com.i5d5.salamu.WD.View.Fragment.StoreActiveFragment;
import com.i5d5.salamu.WD.View.Fragment.StoreAllFragment;
import com.i5d5.salamu.WD.View.Fragment.StoreHomeFragment;
import com.i5d5.salamu.WD.View.Fragment.StoreNewFragment;

import dagger.Subcomponent;

@PerActivity
@Subcomponent(modules = StoreModule.class)
public interface StoreComponent {
    void inject(StoreListActivity activity);

    /**
     * Fragments injected from the same StoreComponent instance as their activity receive the same
     * per-activity scoped objects; a new instance gives them fresh ones.
     */
    void inject(StoreHomeFragment fragment);

    void inject(StoreAllFragment fragment);

    void inject(StoreNewFragment fragment);

    void inject(StoreActiveFragment fragment);

    void inject(StoreActivity activity);

    void inject(StoreIntroduceActivity activity);
}
