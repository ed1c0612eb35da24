package com.brivivia.android.common.app.module.constant;

/**
 * Actions of the app's in-app broadcasts.
 */
public class Actions {

    /** The push service handed out a client id (extra GeTuiIntentService.CLIENT_ID_KEY). */
    public static final String ACTION_RECEIVE_CLIENT_ID = "com.brivivia.android.RECEIVE_CLIENT_ID";
}
