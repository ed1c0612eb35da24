/*
 * Single shared instance that closes the app: exit finishes every activity ActivityStack tracks,
 * then kills the current process only when killProcess is true.
 */
package com.brivivia.android.common.core;

import android.os.Process;

import com.brivivia.framework.manager.ActivityStack;

/**
 * Leaves the app: every open activity is finished, and the process ends when asked.
 */
public class AppExitManager {

    private static final AppExitManager INSTANCE = new AppExitManager();

    public static AppExitManager getInstance() {
        return INSTANCE;
    }

    public void exit(boolean killProcess) {
        ActivityStack.getInstance().finishAll();
        if (killProcess) {
            Process.killProcess(Process.myPid());
        }
    }
}
