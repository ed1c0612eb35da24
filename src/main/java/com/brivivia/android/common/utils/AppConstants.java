package com.brivivia.android.common.utils;

import com.brivivia.framework.base.BaseApplication;

public class AppConstants {

    /** Where photos taken for comments are written. */
    public static final String PHOTO_DIR = BaseApplication.getContext().getExternalFilesDir("photo") + "/";

    /** Where downloaded games are written. */
    public static final String DOWNLOAD_DIR = BaseApplication.getContext().getExternalFilesDir("download") + "/";
}
