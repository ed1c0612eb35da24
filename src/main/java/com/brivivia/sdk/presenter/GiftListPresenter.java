/*
 * Supplies requestPage for the base list presenter, which calls it with the page number and
 * handles the reply.
 */
package com.brivivia.sdk.presenter;

import com.brivivia.android.data.net.HttpClient;
import com.brivivia.sdk.common.base.BaseListPresenter;
import com.brivivia.sdk.common.entity.GiftInfo;
import com.brivivia.sdk.common.entity.ListResult;
import com.google.gson.reflect.TypeToken;

/**
 * A game's gifts of one kind ("gift" or "coupon"), page by page, with the signed-in user's codes.
 */
public class GiftListPresenter extends BaseListPresenter<Object, GiftInfo> {

    private final String gameId;
    private final String kind;

    public GiftListPresenter(String gameId, String kind) {
        super(null);
        this.gameId = gameId;
        this.kind = kind;
    }

    @Override
    protected void requestPage(int page, HttpClient.Callback<ListResult<GiftInfo>> callback) {
        // The anonymous TypeToken subclass keeps the generic type, so the reply parses as a
        // ListResult of GiftInfo; the trailing arguments are request name-value pairs.
        HttpClient.get("gift/list", new TypeToken<ListResult<GiftInfo>>() {
        }.getType(), callback, "game_id", gameId, "kind", kind, "page", page);
    }
}
