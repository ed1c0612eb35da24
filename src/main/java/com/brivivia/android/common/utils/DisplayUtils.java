package com.brivivia.android.common.utils;

import android.content.res.Resources;

public class DisplayUtils {

    public static int dipToPx(float dip) {
        return (int) (dip * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
