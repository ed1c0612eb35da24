package com.brivivia.sdk.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.entity.UserInfo;
import com.google.gson.Gson;

/**
 * The one user session: who is signed in, kept across starts.
 */
public class UserManager {

    private static final String PREFS = "user_session";
    private static final String KEY_USER = "user";
    private static final UserManager INSTANCE = new UserManager();

    public static UserManager getInstance() {
        return INSTANCE;
    }

    private static SharedPreferences prefs() {
        return BaseApplication.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Signs the user in, or saves the signed-in user's changed fields. */
    public static void login(UserInfo user) {
        prefs().edit().putString(KEY_USER, new Gson().toJson(user)).apply();
    }

    public static UserInfo getLoginUser() {
        String json = prefs().getString(KEY_USER, null);
        return json == null ? null : new Gson().fromJson(json, UserInfo.class);
    }

    public static boolean isLogin() {
        return getLoginUser() != null;
    }

    public void logout(boolean byUser) {
        prefs().edit().remove(KEY_USER).apply();
    }
}
