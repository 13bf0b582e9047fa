/*
 * Subcomponent adding OrderModule bindings and injecting the order, logistic, evaluation and
 * refund screens: nine activities and three fragments.
 */
package com.i5d5.salamu.DI.Component;

import com.i5d5.salamu.DI.Module.OrderModule;
import com.i5d5.salamu.DI.Scop.PerActivity;
import com.i5d5.salamu.WD.View.Activity.EvaluateActivity;
import com.i5d5.salamu.WD.View.Activity.LogisticActivity;
import com.i5d5.salamu.WD.View.Activity.OrderActivity;
import com.i5d5.salamu.WD.View.Activity.OrderDetailActivity;
import com.i5d5.salamu.WD.View.Activity.RefundActivity;
import com.i5d5.salamu.WD.View.Activity.RefundListActivity;
import com.i5d5.salamu.WD.View.Activity.RefundListDetailActivity;
import com.i5d5.salamu.WD.View.Activity.RefundOrderActivity;
import com.i5d5.salamu.WD.View.Activity.RefundShipActivity;
import com.i5d5.salamu.WD.View.Fragment.LockListFragment;
import com.i5d5.salamu.WD.View.Fragment.OrderFragment;
import com.i5d5.salamu.WD.View.Fragment.RefundListFragment;

import dagger.Subcomponent;

@PerActivity
@Subcomponent(modules = OrderModule.class)
public interface OrderComponent {
     /**
      * OrderFragment and OrderActivity have separate overloads, so each class must call the one
      * that matches its own type.
      */
     void inject(OrderFragment fragment);

     void inject(OrderActivity activity);

     void inject(LogisticActivity activity);

     void inject(EvaluateActivity activity);

     void inject(OrderDetailActivity activity);

     void inject(RefundShipActivity activity);

     void inject(RefundActivity activity);

     void inject(RefundOrderActivity activity);

     /**
      * A new screen in this area needs its own overload here; a type without one cannot be
      * injected by this component.
      */
     void inject(LockListFragment fragment);

     /**
      * RefundListFragment and RefundListActivity share scoped OrderModule objects only when both
      * are injected from the same component instance.
      */
     void inject(RefundListFragment fragment);

     void inject(RefundListActivity activity);

     void inject(RefundListDetailActivity activity);

}
