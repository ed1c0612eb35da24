/*
 * Gson model of a message-bar line: icon, two titles and a jump, mapped from the keys icon,
 * title1, title2 and jump. The getters return the titles unparsed, with any markup left in place.
 */
package com.brivivia.android.common.entity;

import com.brivivia.sdk.common.entity.JumpInfo;
import com.google.gson.annotations.SerializedName;

/**
 * A headline of the home page's message bar; the titles may hold simple HTML.
 */
public class RollMessageInfo {

    @SerializedName("icon")
    private String iconUrl;
    @SerializedName("title1")
    private String title1;
    @SerializedName("title2")
    private String title2;
    @SerializedName("jump")
    private JumpInfo jumpInfo;

    public String getIconUrl() {
        return iconUrl;
    }

    public String getTitle1() {
        return title1;
    }

    public String getTitle2() {
        return title2;
    }

    public JumpInfo getJumpInfo() {
        return jumpInfo;
    }
}
