/*
 * Keeps the running Application in a static field set in onCreate, and registers ActivityStack
 * there so it sees every activity created afterwards. All three getters return that same instance,
 * which is null before onCreate runs.
 */
package com.brivivia.framework.base;

import android.app.Application;
import android.content.Context;

import com.brivivia.framework.manager.ActivityStack;

/**
 * Holds the application context for code that has no context of its own.
 */
public class BaseApplication extends Application {

    private static BaseApplication sInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        // LocalBroadcast, ToastUtil and NetworkUtil all read this instance.
        sInstance = this;
        registerActivityLifecycleCallbacks(ActivityStack.getInstance());
    }

    public static BaseApplication getInstance() {
        return sInstance;
    }

    public static Context getContext() {
        return sInstance;
    }

    public static Context getAppContext() {
        return sInstance;
    }
}
