/*
 * Gson model of a list entry. The keys app_id, app_name, brief, online_date, downloads and h5_url
 * map onto the fields. onlineDate stays the string as received, and downloads is 0 when its key is
 * absent.
 */
package com.brivivia.android.common.entity;

import com.google.gson.annotations.SerializedName;

/**
 * A game as the game lists show it.
 */
public class GameClassifyItem {

    @SerializedName("app_id")
    private String appId;
    @SerializedName("app_name")
    private String appName;
    @SerializedName("brief")
    private String brief;
    @SerializedName("online_date")
    private String onlineDate;
    @SerializedName("downloads")
    private int downloads;
    @SerializedName("h5_url")
    private String h5Url;

    public String getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public String getBrief() {
        return brief;
    }

    public String getOnlineDate() {
        return onlineDate;
    }

    public int getDownloads() {
        return downloads;
    }

    public String getH5Url() {
        return h5Url;
    }
}
