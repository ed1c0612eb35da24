/*
 * Gson model of a home banner: the id, image address and jump info map from the JSON keys id,
 * image and jump; there are getters only.
 */
package com.brivivia.android.common.entity;

import com.brivivia.sdk.common.entity.JumpInfo;
import com.google.gson.annotations.SerializedName;

/**
 * A banner of the home page: its picture and where a tap leads.
 */
public class BannerInfo {

    @SerializedName("id")
    private String id;
    @SerializedName("image")
    private String imageUrl;
    @SerializedName("jump")
    private JumpInfo jumpInfo;

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public JumpInfo getJumpInfo() {
        return jumpInfo;
    }
}
