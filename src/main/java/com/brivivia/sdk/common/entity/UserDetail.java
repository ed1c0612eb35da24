/*
 * Account figures as Gson parses them; every number is 0 when its key is missing.
 */
package com.brivivia.sdk.common.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The signed-in user's account figures: coins, points, VIP standing and medals.
 */
public class UserDetail {

    @SerializedName("go_coin_count")
    private int goCoinCount;
    @SerializedName("point_count")
    private int pointCount;
    @SerializedName("vip_level")
    private int vipLevel;
    @SerializedName("vip_flag")
    private int vipFlag;
    /**
     * Without a SerializedName, Gson matches the JSON key medals by the field's name.
     */
    private List<MedalInfo> medals;

    public int getGoCoinCount() {
        return goCoinCount;
    }

    public int getPointCount() {
        return pointCount;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public int getVipFlag() {
        return vipFlag;
    }

    public List<MedalInfo> getMedals() {
        return medals;
    }
}
