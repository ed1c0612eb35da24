/*
 * Read-only holder of a ranked user's id, nickname and avatar; no field carries a serialized name,
 * so each is keyed by its own name.
 */
package com.brivivia.android.common.entity;

/**
 * A user on one of the mine tab's rankings.
 */
public class RankingItem {

    private String id;
    private String nickname;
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
