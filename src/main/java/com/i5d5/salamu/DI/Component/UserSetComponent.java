/*
 * Subcomponent adding UserSetModule bindings and injecting six account-settings activities,
 * covering the password, payment password, phone verification and feedback screens.
 */
package com.i5d5.salamu.DI.Component;

import com.i5d5.salamu.DI.Module.UserSetModule;
import com.i5d5.salamu.DI.Scop.PerActivity;
import com.i5d5.salamu.WD.View.Activity.FeedBackActivity;
import com.i5d5.salamu.WD.View.Activity.FindPassWordActivity;
import com.i5d5.salamu.WD.View.Activity.ModifyPassActivity;
import com.i5d5.salamu.WD.View.Activity.PaymentPWActivity;
import com.i5d5.salamu.WD.View.Activity.UserSettingActivity;
import com.i5d5.salamu.WD.View.Activity.VerifyPhoneActicity;

import dagger.Subcomponent;

@PerActivity
@Subcomponent(modules = UserSetModule.class)
public interface UserSetComponent {
     /**
      * Every overload here takes an activity, so no fragment can be injected through this
      * component.
      */
     void inject(UserSettingActivity activity);

     void inject( PaymentPWActivity activity);

     void inject( ModifyPassActivity activity);

     void inject( FeedBackActivity activity);

     void inject(FindPassWordActivity activity);

     /**
      * A caller must pass a VerifyPhoneActicity instance for this overload to be chosen.
      */
     void inject(VerifyPhoneActicity activity);





}
