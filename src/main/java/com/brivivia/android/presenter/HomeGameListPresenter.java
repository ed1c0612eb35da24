/*
 * Fetches pages of one home page game list from home/games for the list base presenter, sending
 * the list's type string and the page number. The view is a plain Object, since nothing here calls
 * back on it.
 */
package com.brivivia.android.presenter;

import com.brivivia.android.common.entity.GameClassifyItem;
import com.brivivia.android.data.net.HttpClient;
import com.brivivia.sdk.common.base.BaseListPresenter;
import com.brivivia.sdk.common.entity.ListResult;
import com.google.gson.reflect.TypeToken;

/**
 * One of the home page's game lists (hot, new, subscribe, h5, featured), page by page.
 */
public class HomeGameListPresenter extends BaseListPresenter<Object, GameClassifyItem> {

    private final String type;

    public HomeGameListPresenter(Object view, String type) {
        super(view);
        // The type string is sent exactly as given.
        this.type = type;
    }

    @Override
    protected void requestPage(int page, HttpClient.Callback<ListResult<GameClassifyItem>> callback) {
        HttpClient.get("home/games", new TypeToken<ListResult<GameClassifyItem>>() {
        }.getType(), callback, "type", type, "page", page);
    }
}
