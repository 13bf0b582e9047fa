/*
 * Subcomponent adding GoodsModule bindings; its methods fill the injected members of four goods
 * and order-entry activities and of GoodEvaluateFragment.
 */
package com.i5d5.salamu.DI.Component;

import com.i5d5.salamu.DI.Module.GoodsModule;
import com.i5d5.salamu.DI.Scop.PerActivity;
import com.i5d5.salamu.WD.View.Activity.CreateOrderActivity;
import com.i5d5.salamu.WD.View.Activity.GoodsDetailActivity;
import com.i5d5.salamu.WD.View.Activity.GoodsListActivity;
import com.i5d5.salamu.WD.View.Activity.InVioceActivity;
import com.i5d5.salamu.WD.View.Fragment.GoodEvaluateFragment;

import dagger.Subcomponent;

@PerActivity
@Subcomponent(modules = GoodsModule.class)
public interface GoodsComponent {
    /**
     * The overload is picked by the argument's static type, so a subclass passed as its parent
     * type gets only the parent's fields injected.
     */
    void inject(GoodsDetailActivity activity);

    void inject(GoodsListActivity activity);

    void inject(GoodEvaluateFragment fragment);

    void inject(CreateOrderActivity activity);

    void inject(InVioceActivity activity);
}
