package com.brivivia.android.common.entity;

import com.brivivia.sdk.common.entity.JumpInfo;
import com.google.gson.annotations.SerializedName;

/**
 * A service entrance of the mine tab: icon, name and where a tap leads.
 */
public class CommonItem {

    @SerializedName("title")
    private String title;
    @SerializedName("icon")
    private String icon;
    @SerializedName("jump")
    private JumpInfo jump;

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public JumpInfo getJump() {
        return jump;
    }
}
