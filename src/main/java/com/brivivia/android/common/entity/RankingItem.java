package com.brivivia.android.common.entity;

import com.google.gson.annotations.SerializedName;

/**
 * A user on one of the mine tab's rankings.
 */
public class RankingItem {

    @SerializedName("id")
    private String id;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("avatar")
    private String avatar;

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }
}
