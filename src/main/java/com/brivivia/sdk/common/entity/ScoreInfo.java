/*
 * Parsed by Gson; score is a float, so a value such as 8.5 keeps its fraction, and count is 0 when
 * missing.
 */
package com.brivivia.sdk.common.entity;

import com.google.gson.annotations.SerializedName;

/**
 * A game's score out of 10 and the number of reviews behind it.
 */
public class ScoreInfo {

    @SerializedName("score")
    private float score;
    @SerializedName("count")
    private int count;

    public float getScore() {
        return score;
    }

    public int getCount() {
        return count;
    }
}
