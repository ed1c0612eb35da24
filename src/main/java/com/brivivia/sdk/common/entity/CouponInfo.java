/*
 * One coupon as Gson parses it; setAppInfo lets a caller attach or replace the game afterwards.
 */
package com.brivivia.sdk.common.entity;

import com.google.gson.annotations.SerializedName;

/**
 * A coupon of a game: its amount off a payment of at least the threshold.
 */
public class CouponInfo {

    @SerializedName("name")
    private String name;
    /**
     * Whole numbers in the server's units; e.g. amount 10 with threshold 100 covers a payment of
     * 100 or more.
     */
    @SerializedName("amount")
    private int amount;
    @SerializedName("threshold")
    private int threshold;
    @SerializedName("app_info")
    private AppInfo appInfo;

    public String getName() {
        return name;
    }

    public int getAmount() {
        return amount;
    }

    public int getThreshold() {
        return threshold;
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public void setAppInfo(AppInfo appInfo) {
        this.appInfo = appInfo;
    }
}
