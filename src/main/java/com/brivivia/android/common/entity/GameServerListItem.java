package com.brivivia.android.common.entity;

import com.google.gson.annotations.SerializedName;

/**
 * One of a game's servers and when it opens (seconds since 1970, by the server's clock).
 */
public class GameServerListItem {

    @SerializedName("server_name")
    private String serverName;
    @SerializedName("open_time")
    private long openTime;

    public String getServerName() {
        return serverName;
    }

    public long getOpenTime() {
        return openTime;
    }
}
