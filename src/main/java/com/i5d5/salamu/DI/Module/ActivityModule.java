/*
 * Holds the Activity passed to the constructor and hands it out twice: once as an Activity and
 * once as a Context qualified with ActivityContext, so both bindings resolve to the same object.
 */
package com.i5d5.salamu.DI.Module;

import android.app.Activity;
import android.content.Context;

import com.i5d5.salamu.DI.Qualifier.ActivityContext;

import dagger.Module;
import dagger.Provides;

/**
 * 提供当前 Activity 及其 Context
 */
@Module
public class ActivityModule {
    private final Activity mActivity;

    public ActivityModule(Activity activity) {
        mActivity = activity;
    }

    @Provides
    Activity provideActivity() {
        return mActivity;
    }

    @Provides
    @ActivityContext
    Context provideContext() {
        return mActivity;
    }
}
