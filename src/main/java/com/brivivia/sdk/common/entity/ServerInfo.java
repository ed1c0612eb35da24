/*
 * One server as Gson parses it, with the id and name of its game.
 */
package com.brivivia.sdk.common.entity;

import com.google.gson.annotations.SerializedName;

/**
 * One of a game's servers; its open time is in the server's seconds.
 */
public class ServerInfo {

    @SerializedName("server_name")
    private String serverName;
    /**
     * Seconds, so multiply by 1000 before comparing with System.currentTimeMillis.
     */
    @SerializedName("open_time")
    private long openTime;
    @SerializedName("app_id")
    private String appId;
    @SerializedName("app_name")
    private String appName;

    public String getServerName() {
        return serverName;
    }

    public long getOpenTime() {
        return openTime;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }
}
