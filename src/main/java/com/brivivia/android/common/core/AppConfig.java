/*
 * Two kinds of configuration live here. The backend base address is read from and written to the
 * app_config preferences on every call. The server settings are static fields that load fills
 * asynchronously from the app/config response. Until that request succeeds they keep their
 * defaults (null, 0, an empty pages object), and a failed request leaves them as they were, so
 * readers must cope with those values.
 */
package com.brivivia.android.common.core;

import android.content.Context;

import com.brivivia.android.data.net.HttpClient;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.config.SdkConfig;
import com.google.gson.JsonObject;

/**
 * The backend's base address (a setting) and the app settings the backend hands out.
 */
public class AppConfig {

    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8666/";
    private static final String PREFS = "app_config";
    private static final String KEY_BASE_URL = "base_url";

    public static String commentRule;
    public static String medalStrategyUrl;
    public static int noviceGuideSwitch;
    /**
     * Starts empty so pageUrl returns null before load has succeeded.
     */
    private static JsonObject pages = new JsonObject();

    public static String getBaseUrl() {
        // Until setBaseUrl has stored a value, this gives DEFAULT_BASE_URL.
        return BaseApplication.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .getString(KEY_BASE_URL, DEFAULT_BASE_URL);
    }

    public static void setBaseUrl(String baseUrl) {
        BaseApplication.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString(KEY_BASE_URL, baseUrl).apply();
    }

    /** The address the backend's settings give for a page's name; null until the settings arrive. */
    public static String pageUrl(String name) {
        return pages.has(name) ? pages.get(name).getAsString() : null;
    }

    /** Reads the app settings from the backend. */
    public static void load() {
        HttpClient.get("app/config", JsonObject.class, new HttpClient.Callback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject data) {
                commentRule = data.get("comment_rule").getAsString();
                medalStrategyUrl = data.has("medal_strategy_url") ? data.get("medal_strategy_url").getAsString() : null;
                noviceGuideSwitch = data.get("novice_guide_switch").getAsInt();
                // Replaces the whole page map; names missing from the new settings then give null
                // from pageUrl.
                pages = data.getAsJsonObject("pages");
                // The SDK's shared flag is on only when show_real_name_entry is exactly 1.
                SdkConfig.getInstance().showRealNameEntry = data.get("show_real_name_entry").getAsInt() == 1;
            }

            @Override
            public void onFailure(String msg) {
            }
        });
    }
}
