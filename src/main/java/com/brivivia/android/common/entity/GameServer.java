/*
 * Extends AppInfo with one extra field, read from server_count and returned by getCount; it is 0
 * when absent.
 */
package com.brivivia.android.common.entity;

import com.brivivia.sdk.common.entity.AppInfo;
import com.google.gson.annotations.SerializedName;

/**
 * A game as its server list shows it: the game and how many servers it has.
 */
public class GameServer extends AppInfo {

    @SerializedName("server_count")
    private int count;

    public int getCount() {
        return count;
    }
}
