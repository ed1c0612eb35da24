/*
 * Fetches one page of a game's activities from game/activities for the list base presenter,
 * sending the game id and the page number it asks for. The base callback is handed straight to
 * HttpClient, so results and failures go back to it unchanged.
 */
package com.brivivia.android.presenter;

import com.brivivia.android.data.net.HttpClient;
import com.brivivia.sdk.common.base.BaseListPresenter;
import com.brivivia.sdk.common.entity.GameActivityInfo;
import com.brivivia.sdk.common.entity.ListResult;
import com.google.gson.reflect.TypeToken;

/**
 * A game's activities, page by page.
 */
public class GameActivityListPresenter extends BaseListPresenter<GameActivityListPresenter.ItemClickListener, GameActivityInfo> {

    public interface ItemClickListener {
        void onItemClick(int position, GameActivityInfo item);
    }

    private final String gameId;

    public GameActivityListPresenter(ItemClickListener view, String gameId) {
        super(view);
        // Fixed at construction, so every page request uses the same game.
        this.gameId = gameId;
    }

    @Override
    protected void requestPage(int page, HttpClient.Callback<ListResult<GameActivityInfo>> callback) {
        HttpClient.get("game/activities", new TypeToken<ListResult<GameActivityInfo>>() {
        }.getType(), callback, "id", gameId, "page", page);
    }
}
