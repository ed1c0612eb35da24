/*
 * One medal as Gson parses it; only its icon address is kept.
 */
package com.brivivia.sdk.common.entity;

import com.google.gson.annotations.SerializedName;

/**
 * A medal the user holds.
 */
public class MedalInfo {

    @SerializedName("icon_url")
    private String iconUrl;

    public String getIconUrl() {
        return iconUrl;
    }
}
