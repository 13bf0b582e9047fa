/*
 * Builds the app-wide Dagger component on the first getAppComponent() call, feeding it an
 * AppModule that wraps this Application. Every later call returns that same instance.
 */
package com.i5d5.salamu;

import android.app.Application;

import com.i5d5.salamu.DI.Component.APPComponent;
import com.i5d5.salamu.DI.Component.DaggerAPPComponent;
import com.i5d5.salamu.DI.Module.AppModule;

public class SalamuApplication extends Application {
    private APPComponent appComponent;

    public APPComponent getAppComponent() {
        if (appComponent == null) {
            appComponent = DaggerAPPComponent.builder()
                    .appModule(new AppModule(this))
                    .build();
        }
        return appComponent;
    }
}
