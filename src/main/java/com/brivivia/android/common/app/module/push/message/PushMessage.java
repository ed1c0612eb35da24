/*
 * Gson model of a pushed message, built only through parse, which turns a null Gson result into an
 * exception so callers never get a null message.
 */
package com.brivivia.android.common.app.module.push.message;

import com.brivivia.sdk.common.entity.JumpInfo;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * A pass-through push message: what to show, for whom (empty: everyone) and where a tap leads.
 */
public class PushMessage {

    private String messageId;
    @SerializedName("user_id")
    private String userId;
    @SerializedName("title")
    private String title;
    @SerializedName("content")
    private String content;
    @SerializedName("jump")
    private JumpInfo jumpInfo;

    /** Reads the message from its JSON payload; throws on a payload that is not a JSON object. */
    public static PushMessage parse(String json) {
        // Gson returns null for a null or empty payload, which the next check rejects.
        PushMessage message = new Gson().fromJson(json, PushMessage.class);
        if (message == null) {
            throw new IllegalArgumentException("empty push message");
        }
        return message;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getUserId() {
        return userId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public JumpInfo getJumpInfo() {
        return jumpInfo;
    }
}
