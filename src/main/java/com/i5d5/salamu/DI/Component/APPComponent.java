/*
 * Declares the application-wide singleton graph built from AppModule, exposing the application
 * context, Application, SPUtils, ToastUtils and ClientUtils so that dependent components can reuse
 * them.
 */
package com.i5d5.salamu.DI.Component;

import android.app.Application;
import android.content.Context;

import com.i5d5.salamu.DI.Module.AppModule;
import com.i5d5.salamu.DI.Qualifier.ApplicationContext;
import com.i5d5.salamu.Utils.ClientUtils;
import com.i5d5.salamu.Utils.SPUtils;
import com.i5d5.salamu.Utils.ToastUtils;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = AppModule.class)
public interface APPComponent {
    /**
     * The qualifier keeps this Context binding apart from any unqualified Context binding in the
     * graph.
     */
    @ApplicationContext Context applicationContext();

    Application application();

    SPUtils spUtils();

    ToastUtils toastUtils();

    ClientUtils clientUtils();

}
