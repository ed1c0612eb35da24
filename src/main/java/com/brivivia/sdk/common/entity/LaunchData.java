/*
 * Carries the opening game and the player's server and role through an intent under KEY_DATA. The
 * static gameId finds which game opened a page: from this object when the intent has one with a
 * game id, otherwise from the app's manifest meta-data.
 */
package com.brivivia.sdk.common.entity;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * What a game hands the user centre when it opens it: the game and the player's role in it.
 */
public class LaunchData implements Parcelable {

    /** The extra that carries it. */
    public static final String KEY_DATA = "KEY_DATA";
    /** The manifest meta-data naming the game the SDK is built into. */
    public static final String META_GAME_ID = "com.brivivia.sdk.GAME_ID";

    /**
     * No getter; it is read only through gameId(Activity).
     */
    private String gameId;
    private String gameName;
    private String serverName;
    private String roleName;

    public LaunchData(String gameId, String gameName, String serverName, String roleName) {
        this.gameId = gameId;
        this.gameName = gameName;
        this.serverName = serverName;
        this.roleName = roleName;
    }

    protected LaunchData(Parcel in) {
        gameId = in.readString();
        gameName = in.readString();
        serverName = in.readString();
        roleName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(gameId);
        dest.writeString(gameName);
        dest.writeString(serverName);
        dest.writeString(roleName);
    }

    /** The game that opened the page: the one its launch data names, else the one in the manifest. */
    public static String gameId(Activity activity) {
        // Null when the intent has no such extra.
        LaunchData data = activity.getIntent().getParcelableExtra(KEY_DATA);
        if (data != null && data.gameId != null) {
            return data.gameId;
        }
        try {
            Bundle meta = activity.getPackageManager().getApplicationInfo(
                    activity.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // String.valueOf turns a numeric meta-data value, which the manifest stores as a
            // number, into text; a missing bundle or key gives null.
            return meta == null || meta.get(META_GAME_ID) == null ? null : String.valueOf(meta.get(META_GAME_ID));
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public String getGameName() {
        return gameName;
    }

    public String getServerName() {
        return serverName;
    }

    public String getRoleName() {
        return roleName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LaunchData> CREATOR = new Creator<LaunchData>() {
        @Override
        public LaunchData createFromParcel(Parcel in) {
            return new LaunchData(in);
        }

        @Override
        public LaunchData[] newArray(int size) {
            return new LaunchData[size];
        }
    };
}
