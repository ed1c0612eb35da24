/*
 * Parsed by Gson; carries the sub-account's id and nickname, read-only after parsing.
 */
package com.brivivia.sdk.common.entity;

import com.google.gson.annotations.SerializedName;

/**
 * A sub-account (小号) of the signed-in account.
 */
public class SubAccountInfo {

    @SerializedName("sub_id")
    private String subId;
    @SerializedName("nickname")
    private String nickname;

    public String getSubId() {
        return subId;
    }

    public String getNickname() {
        return nickname;
    }
}
