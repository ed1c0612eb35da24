/*
 * Keeps two folder paths for the app, each the "photo" or "download" subfolder of the external
 * files folder with a trailing slash, filled in by init; both stay null until init has run.
 */
package com.brivivia.android.common.utils;

import android.content.Context;

public class AppConstants {

    /** Where photos taken for comments are written. */
    public static String PHOTO_DIR;

    /** Where downloaded games are written. */
    public static String DOWNLOAD_DIR;

    /** Places the folders in the app's external files folder; runs when the app starts. */
    public static void init(Context context) {
        PHOTO_DIR = context.getExternalFilesDir("photo") + "/";
        DOWNLOAD_DIR = context.getExternalFilesDir("download") + "/";
    }
}
