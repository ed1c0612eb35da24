/*
 * Static helpers for the SDK's screens: phone masking, icon lookup by level with clamping, closing
 * the page after sign-out, status bar colouring, and a fragment visibility test that walks up the
 * parent chain.
 */
package com.brivivia.sdk.common.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.brivivia.android.R;

public class DeviceUtil {

    private static final int[] LEVEL_ICONS = {R.drawable.sdk_ic_level_1, R.drawable.sdk_ic_level_2,
            R.drawable.sdk_ic_level_3};
    private static final int[] GRADE_ICONS = {R.drawable.sdk_ic_grade_1, R.drawable.sdk_ic_grade_2,
            R.drawable.sdk_ic_grade_3, R.drawable.sdk_ic_grade_4};

    /** A phone number with its middle four digits hidden: 138****5678; empty for none. */
    public static String formatPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return "";
        }
        // Numbers shorter than eleven characters come back unmasked; longer ones keep everything
        // from index 7 on, so only characters 3 to 6 are hidden.
        if (phone.length() < 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /** The icon of a user level; levels past the ends take the first or last icon. */
    public static int getLevelIcon(int level) {
        // Levels are 1-based: level 2 gives index 1, level 0 or below clamps to index 0, and level
        // 5 clamps to index 2.
        return LEVEL_ICONS[Math.max(0, Math.min(LEVEL_ICONS.length - 1, level - 1))];
    }

    /** After a sign-out, closes the page it was made from. */
    public static void handleLogout(Context context) {
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    /** Text from resources as shown on screen: trimmed, empty for none. */
    public static String toDisplayText(String text) {
        return TextUtils.isEmpty(text) ? "" : text.trim();
    }

    public static void setStatusBarColor(int colorRes, Activity activity) {
        // colorRes is a colour resource id, resolved against the activity's theme before it is
        // applied.
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, colorRes));
    }

    /** The VIP grade icon: levels up to 1 share the first, levels from 4 up the last. */
    public static int getGradeIcon(int level) {
        // Level 0 gives min(0,4)-1 = -1, which is raised to 0; level 9 gives min(9,4)-1 = 3.
        return GRADE_ICONS[Math.max(0, Math.min(level, GRADE_ICONS.length) - 1)];
    }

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
