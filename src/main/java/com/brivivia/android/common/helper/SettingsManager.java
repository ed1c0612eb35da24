/*
 * Shared instance that keeps guide flags in the settings preferences file, fetched through the
 * application context on each call. Both guides read as enabled until a false value is stored;
 * writes use apply, which saves in the background.
 */
package com.brivivia.android.common.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.brivivia.framework.base.BaseApplication;

/**
 * The user's settings on this device, kept in shared preferences.
 */
public class SettingsManager {

    private static final String KEY_NOVICE_GUIDE = "novice_guide_enabled";
    private static final String KEY_WELFARE_GUIDE = "welfare_guide_enabled";
    private static final SettingsManager INSTANCE = new SettingsManager();

    public static SettingsManager getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return BaseApplication.getContext().getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public boolean isNoviceGuideEnabled() {
        return prefs().getBoolean(KEY_NOVICE_GUIDE, true);
    }

    public boolean isWelfareGuideEnabled() {
        return prefs().getBoolean(KEY_WELFARE_GUIDE, true);
    }

    public void setWelfareGuideEnabled(boolean enabled) {
        prefs().edit().putBoolean(KEY_WELFARE_GUIDE, enabled).apply();
    }
}
