package com.brivivia.sdk.common.utils;

import androidx.fragment.app.Fragment;

public class DeviceUtil {

    /** Whether the fragment and every parent fragment is shown to the user. */
    @SuppressWarnings("deprecation")
    public static boolean isFragmentVisible(Fragment fragment) {
        for (Fragment f = fragment; f != null; f = f.getParentFragment()) {
            if (!f.isAdded() || f.isHidden() || !f.getUserVisibleHint()) {
                return false;
            }
        }
        return true;
    }
}
