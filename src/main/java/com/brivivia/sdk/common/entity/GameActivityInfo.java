/*
 * One activity as Gson parses it; id is parsed but has no getter.
 */
package com.brivivia.sdk.common.entity;

import com.google.gson.annotations.SerializedName;

/**
 * One of a game's activities; its jump is where a tap leads, if anywhere.
 */
public class GameActivityInfo {

    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    /**
     * Kept as the server's string, not parsed into a time.
     */
    @SerializedName("time")
    private String time;
    /**
     * Null when the JSON carries no jump.
     */
    @SerializedName("jump")
    private JumpInfo jumpInfo;

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }

    public JumpInfo getJumpInfo() {
        return jumpInfo;
    }
}
