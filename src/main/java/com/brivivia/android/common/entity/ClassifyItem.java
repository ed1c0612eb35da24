/*
 * Gson model of a category read from the keys type and name; type is 0 when the key is absent.
 */
package com.brivivia.android.common.entity;

import com.google.gson.annotations.SerializedName;

/**
 * A game category: its type and name.
 */
public class ClassifyItem {

    @SerializedName("type")
    private int type;
    @SerializedName("name")
    private String name;

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
