/*
 * Parsed by Gson and read-only afterwards; a field is null when its key is missing.
 */
package com.brivivia.sdk.common.entity;

import com.google.gson.annotations.SerializedName;

/**
 * What a game's share sends: a title, a text and the game's address.
 */
public class ShareInfo {

    @SerializedName("title")
    private String title;
    @SerializedName("content")
    private String content;
    @SerializedName("url")
    private String url;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }
}
