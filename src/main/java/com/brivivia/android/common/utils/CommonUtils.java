/*
 * Checks whether the system settings screen for this app's details can be opened: it builds that
 * screen's intent for this package and asks the package manager whether any activity resolves it.
 */
package com.brivivia.android.common.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class CommonUtils {

    /** Whether the system has a screen for this app's settings. */
    public static boolean isAppSettingsAvailable(Context context) {
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                Uri.fromParts("package", context.getPackageName(), null));
        return intent.resolveActivity(context.getPackageManager()) != null;
    }
}
