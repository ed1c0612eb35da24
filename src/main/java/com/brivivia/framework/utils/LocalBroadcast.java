/*
 * Wraps LocalBroadcastManager on the application context, so broadcasts stay inside this process
 * and callers need no context of their own. Unregistering requires the same receiver object that
 * was registered.
 */
package com.brivivia.framework.utils;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.brivivia.framework.base.BaseApplication;

/**
 * In-app broadcasts.
 */
public class LocalBroadcast {

    public static void send(Intent intent) {
        LocalBroadcastManager.getInstance(BaseApplication.getContext()).sendBroadcast(intent);
    }

    /**
     * All given actions go into one filter. With no actions the filter matches nothing, so the
     * receiver never fires.
     */
    public static void register(BroadcastReceiver receiver, String... actions) {
        IntentFilter filter = new IntentFilter();
        for (String action : actions) {
            filter.addAction(action);
        }
        LocalBroadcastManager.getInstance(BaseApplication.getContext()).registerReceiver(receiver, filter);
    }

    public static void unregister(BroadcastReceiver receiver) {
        LocalBroadcastManager.getInstance(BaseApplication.getContext()).unregisterReceiver(receiver);
    }
}
