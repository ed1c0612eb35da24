/*
 * Application start-up: after the base application's own setup, it initialises AppConstants and
 * then starts the request for the backend settings through AppConfig.load.
 */
package com.brivivia.android;

import com.brivivia.android.common.core.AppConfig;
import com.brivivia.android.common.utils.AppConstants;
import com.brivivia.framework.base.BaseApplication;

public class ThisApplication extends BaseApplication {

    /** Set once the user allows video to play off Wi-Fi. */
    public static boolean videoPlayAllowed;

    @Override
    public void onCreate() {
        super.onCreate();
        AppConstants.init(this);
        AppConfig.load();
    }
}
