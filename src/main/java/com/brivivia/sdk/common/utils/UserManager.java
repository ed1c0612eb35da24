/*
 * Keeps the sign-in in private SharedPreferences as the Gson JSON of a UserInfo under one key, and
 * keeps the loaded UserDetail only in a static field. Every getter re-reads and re-parses that
 * JSON, and falls back to an empty UserInfo or UserDetail when nobody is signed in, so callers get
 * defaults rather than null. login and logout both send ACTION_USER_CHANGED, which
 * PersonalCenterPresenter listens for so it can refresh.
 */
package com.brivivia.sdk.common.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.utils.LocalBroadcast;
import com.brivivia.sdk.common.entity.UserDetail;
import com.brivivia.sdk.common.entity.SubAccountInfo;
import com.brivivia.sdk.common.entity.UserInfo;
import com.google.gson.Gson;

import java.util.List;

/**
 * The one user session: who is signed in, kept across starts.
 */
public class UserManager {

    private static final String PREFS = "user_session";
    private static final String KEY_USER = "user";
    private static final String KEY_LAST_MSG_ACCOUNT = "last_msg_account";
    /** Sent when the signed-in user's data changes. */
    public static final String ACTION_USER_CHANGED = "com.brivivia.sdk.USER_CHANGED";
    private static final UserManager INSTANCE = new UserManager();
    private static UserDetail userDetail;

    public static UserManager getInstance() {
        return INSTANCE;
    }

    private static SharedPreferences prefs() {
        return BaseApplication.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Signs the user in, or saves the signed-in user's changed fields. */
    public static void login(UserInfo user) {
        // The whole user replaces the stored one, so callers pass a full UserInfo, as
        // AccountFormActivity does with the server's reply. apply writes to disk later, but the
        // in-memory prefs change at once, so a getLoginUser call right after sees the new user.
        prefs().edit().putString(KEY_USER, new Gson().toJson(user)).apply();
        LocalBroadcast.send(new Intent(ACTION_USER_CHANGED));
    }

    public static UserInfo getLoginUser() {
        String json = prefs().getString(KEY_USER, null);
        // A missing key means signed out; isLogin rests on this null.
        return json == null ? null : new Gson().fromJson(json, UserInfo.class);
    }

    public static boolean isLogin() {
        return getLoginUser() != null;
    }

    public void logout(boolean byUser) {
        // The detail is cleared along with the stored user, so the next sign-in reads an empty
        // UserDetail until setUserDetail is called.
        prefs().edit().remove(KEY_USER).apply();
        userDetail = null;
        LocalBroadcast.send(new Intent(ACTION_USER_CHANGED));
    }

    /** The signed-in user's figures as last loaded; all zero before that or when signed out. */
    public static UserDetail getUserDetail() {
        // Checks isLogin as well as the field, so a detail set while no user is stored still reads
        // as empty.
        return isLogin() && userDetail != null ? userDetail : new UserDetail();
    }

    public static void setUserDetail(UserDetail detail) {
        userDetail = detail;
    }

    public static String getGoCoinCount() {
        return String.valueOf(getUserDetail().getGoCoinCount());
    }

    public static int getVipLevel() {
        return getUserDetail().getVipLevel();
    }

    public static int getVipFlag() {
        return getUserDetail().getVipFlag();
    }

    /** The signed-in user, or an empty one when nobody is signed in. */
    private static UserInfo current() {
        UserInfo user = getLoginUser();
        // Lets the getters below run without a null check; when signed out, they return an empty
        // UserInfo's values.
        return user == null ? new UserInfo() : user;
    }

    public static String getAvatarUrl() {
        return current().getAvatar();
    }

    public static String getNickname() {
        return current().getNickname();
    }

    public static String getAccount() {
        return current().getAccount();
    }

    public static String getPhone() {
        return current().getPhone();
    }

    public static String getPhoneTip() {
        return current().getPhoneTip();
    }

    public static int getAccountType() {
        return current().getAccountType();
    }

    public static int getBindPhoneFlag() {
        return current().getBindPhoneFlag();
    }

    public static int getRealNameStatus() {
        return current().getRealNameStatus();
    }

    public static int getLevel() {
        return current().getLevel();
    }

    public static int getFeatureSwitch() {
        return current().getFeatureSwitch();
    }

    public List<SubAccountInfo> getSubAccounts() {
        return current().getSubAccounts();
    }

    /** The account whose messages were last opened; empty when none. */
    public String getLastMsgAccount() {
        // Kept in the same prefs file under its own key, so logout does not clear it.
        return prefs().getString(KEY_LAST_MSG_ACCOUNT, "");
    }

    public void setLastMsgAccount(String account) {
        prefs().edit().putString(KEY_LAST_MSG_ACCOUNT, account).apply();
    }
}
