/*
 * Subcomponent adding MainApiModule bindings to the per-activity graph and injecting fifteen
 * targets: nine activities, among them SplashActivity and MainActivity, and six fragments.
 */
package com.i5d5.salamu.DI.Component;

import com.i5d5.salamu.DI.Module.MainApiModule;
import com.i5d5.salamu.DI.Scop.PerActivity;
import com.i5d5.salamu.WD.View.Activity.CollectionActivity;
import com.i5d5.salamu.WD.View.Activity.FootPrintActivity;
import com.i5d5.salamu.WD.View.Activity.GetRedPacketActivity;
import com.i5d5.salamu.WD.View.Activity.MainActivity;
import com.i5d5.salamu.WD.View.Activity.PointActivity;
import com.i5d5.salamu.WD.View.Activity.RequestActivity;
import com.i5d5.salamu.WD.View.Activity.SearchActivity;
import com.i5d5.salamu.WD.View.Activity.SplashActivity;
import com.i5d5.salamu.WD.View.Activity.StoreCollectionActivity;
import com.i5d5.salamu.WD.View.Fragment.ClassFragment;
import com.i5d5.salamu.WD.View.Fragment.HomeFragment;
import com.i5d5.salamu.WD.View.Fragment.MyFragment;
import com.i5d5.salamu.WD.View.Fragment.RedPacketUnusedFragment;
import com.i5d5.salamu.WD.View.Fragment.RedPacketUsedFragment;
import com.i5d5.salamu.WD.View.Fragment.ShopcartFrgment;

import dagger.Subcomponent;

@PerActivity
@Subcomponent(modules = MainApiModule.class)
public interface MainComponent {
    /**
     * Scoped bindings are cached per MainComponent instance, so targets injected from one instance
     * share them while separate instances get their own.
     */
    void inject(SplashActivity activity);

    void inject(MainActivity activity);

    void inject(SearchActivity activity);

    void inject(CollectionActivity activity);

    void inject(PointActivity activity);

    void inject(StoreCollectionActivity activity);

    void inject(FootPrintActivity activity);

    void inject(RequestActivity activity);

    /**
     * A fragment must call its overload before using its injected fields, just like the activities
     * above.
     */
    void inject(HomeFragment fragment);

    void inject(ClassFragment fragment);

    void inject(MyFragment fragment);

    void inject(ShopcartFrgment fragment);

    /**
     * The used and unused red-packet fragments each need their own overload, because an overload
     * for a shared superclass would not reach fields declared in the subclasses.
     */
    void inject(RedPacketUnusedFragment fragment);

    void inject(RedPacketUsedFragment fragment);

    void inject(GetRedPacketActivity activity);
}
