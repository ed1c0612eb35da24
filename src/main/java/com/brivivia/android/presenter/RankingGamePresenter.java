/*
 * Fetches pages of one ranking from game/ranking, sending the ranking kind and the page number,
 * for the list base presenter's callback. It is built with a null view, so it reports only through
 * that callback.
 */
package com.brivivia.android.presenter;

import com.brivivia.android.common.entity.GameClassifyItem;
import com.brivivia.android.data.net.HttpClient;
import com.brivivia.sdk.common.base.BaseListPresenter;
import com.brivivia.sdk.common.entity.ListResult;
import com.google.gson.reflect.TypeToken;

/**
 * One ranking, page by page: kind 1 best-selling, kind 2 most downloaded.
 */
public class RankingGamePresenter extends BaseListPresenter<Object, GameClassifyItem> {

    private final int kind;

    public RankingGamePresenter(int kind) {
        super(null);
        this.kind = kind;
    }

    @Override
    protected void requestPage(int page, HttpClient.Callback<ListResult<GameClassifyItem>> callback) {
        HttpClient.get("game/ranking", new TypeToken<ListResult<GameClassifyItem>>() {
        }.getType(), callback, "kind", kind, "page", page);
    }
}
