package com.brivivia.android.common.entity;

import com.google.gson.annotations.SerializedName;

/**
 * An account of a game offered for sale on one of its servers, price in yuan.
 */
public class TradeInfo {

    @SerializedName("title")
    private String title;
    @SerializedName("server_name")
    private String serverName;
    @SerializedName("price")
    private int price;

    public String getTitle() {
        return title;
    }

    public String getServerName() {
        return serverName;
    }

    public int getPrice() {
        return price;
    }
}
