/*
 * Parsed by Gson; color stays the server's string and is not parsed here.
 */
package com.brivivia.sdk.common.entity;

import com.google.gson.annotations.SerializedName;

/**
 * A labelled badge of a game, drawn in its own colour.
 */
public class TagInfo {

    @SerializedName("name")
    private String name;
    @SerializedName("color")
    private String color;

    public String getName() {
        return name;
    }

    public String getColor() {
        return color;
    }
}
