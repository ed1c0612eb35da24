/*
 * check shows a one-time popup tip under the mine tab's special entrance. It acts only while the
 * fragment is resumed and visible and the entrance view exists. Once the flag in the mine_entrance
 * preferences is set, every later call returns early, so repeated calls are harmless.
 */
package com.brivivia.android.common.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brivivia.android.ui.fragment.HomeMineFragment;
import com.brivivia.sdk.common.utils.DeviceUtil;

/**
 * Points the user once at the special (type 63) entrance of the mine tab's common services: a tip
 * under it the first time it is on screen.
 */
public class MineEntranceHelper {

    private static final String PREFS = "mine_entrance";
    private static final String KEY_TIP_SHOWN = "special_tip_shown";

    public static void check(HomeMineFragment fragment) {
        // Leaving early here does not set the flag, so a later call can still show the tip.
        if (!fragment.isResumed() || !DeviceUtil.isFragmentVisible(fragment)) {
            return;
        }
        View entrance = fragment.findSpecialEntranceView();
        SharedPreferences prefs = fragment.requireContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (entrance == null || prefs.getBoolean(KEY_TIP_SHOWN, false)) {
            return;
        }
        // The flag is saved before the popup is built, so the tip counts as shown even if
        // displaying it fails.
        prefs.edit().putBoolean(KEY_TIP_SHOWN, true).apply();
        TextView tip = new TextView(fragment.getActivity());
        tip.setText("新功能在这里，点击看看吧");
        tip.setTextColor(0xffffffff);
        tip.setBackgroundColor(0xcc333333);
        // The popup wraps its text and hangs below the entrance view.
        new PopupWindow(tip, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
                .showAsDropDown(entrance);
    }
}
