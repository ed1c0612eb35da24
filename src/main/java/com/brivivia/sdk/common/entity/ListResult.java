/*
 * One page as Gson parses it; list is null when its key is missing and hasMore false, which
 * ListStateHelper takes as the last page.
 */
package com.brivivia.sdk.common.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of a list.
 */
public class ListResult<T> {

    @SerializedName("list")
    private List<T> list;
    @SerializedName("has_more")
    private boolean hasMore;

    public List<T> getList() {
        return list;
    }

    public boolean hasMore() {
        return hasMore;
    }
}
