/*
 * Per-activity component that depends on APPComponent, so bindings from ActivityModule and
 * ApiModule can use the app-level objects; each method returns a feature subcomponent that
 * inherits these bindings.
 */
package com.i5d5.salamu.DI.Component;

import com.i5d5.salamu.DI.Module.ActivityModule;
import com.i5d5.salamu.DI.Module.ApiModule;
import com.i5d5.salamu.DI.Scop.PerActivity;

import dagger.Component;

@PerActivity
@Component(modules = {ActivityModule.class, ApiModule.class}, dependencies = APPComponent.class)
public interface ActivityComponent {
    MainComponent mainComponent();

    RegisterLoginComponent registerLoginComponent();

    AddressComponent addressComponent();

    OrderComponent orderComponent();

    GoodsComponent goodsComponent();

    UserSetComponent userSetComponent();

    StoreComponent storeComponent();

}
