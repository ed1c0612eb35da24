/*
 * Keeps one process-wide flag for the float icon that local broadcasts flip and isFloatViewShown
 * reads. The receiver is registered in the static initializer, so it listens only from the class's
 * first use.
 */
package com.brivivia.sdk.common.helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brivivia.framework.utils.LocalBroadcast;

/**
 * Whether the SDK's float icon is shown; it follows the show and hide broadcasts.
 */
public class FloatViewManager {

    public static final String ACTION_SHOW = "com.brivivia.sdk.SHOW_FLOAT_VIEW";
    public static final String ACTION_HIDE = "com.brivivia.sdk.HIDE_FLOAT_VIEW";

    /**
     * Starts true, so the icon counts as shown until a hide broadcast arrives.
     */
    private static boolean shown = true;

    static {
        LocalBroadcast.register(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                shown = ACTION_SHOW.equals(intent.getAction());
            }
        }, ACTION_SHOW, ACTION_HIDE);
    }

    public static boolean isFloatViewShown() {
        return shown;
    }
}
