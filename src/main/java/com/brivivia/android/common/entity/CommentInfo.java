package com.brivivia.android.common.entity;

import com.google.gson.annotations.SerializedName;

/**
 * A review or comment as the backend lists it; a score below 0 is none.
 */
public class CommentInfo {

    @SerializedName("nickname")
    private String nickname;
    @SerializedName("content")
    private String content;
    @SerializedName("score")
    private float score;

    public String getNickname() {
        return nickname;
    }

    public String getContent() {
        return content;
    }

    public float getScore() {
        return score;
    }
}
