/*
 * Exposes the Application given to the constructor in four forms: as itself, as an
 * ApplicationContext-qualified Context, and as the Context for a new ToastUtils and a new
 * ClientUtils. The last three are Singleton, so the component keeps one of each. The unscoped
 * Application binding still returns the same stored object.
 */
package com.i5d5.salamu.DI.Module;

import android.app.Application;
import android.content.Context;

import com.i5d5.salamu.DI.Qualifier.ApplicationContext;
import com.i5d5.salamu.Utils.ClientUtils;
import com.i5d5.salamu.Utils.ToastUtils;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * 全局的依赖：Application、全局 Context 和几个工具类
 */
@Module
public class AppModule {
    private final Application mApplication;

    public AppModule(Application application) {
        mApplication = application;
    }

    @Provides
    @ApplicationContext
    @Singleton
    Context provideContext() {
        return mApplication;
    }

    @Provides
    Application provideApplication() {
        return mApplication;
    }

    @Provides
    @Singleton
    ToastUtils provideToastUtils() {
        return new ToastUtils(mApplication);
    }

    @Provides
    @Singleton
    ClientUtils provideClient() {
        return new ClientUtils(mApplication);
    }
}
