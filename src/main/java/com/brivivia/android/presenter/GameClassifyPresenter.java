/*
 * Fetches pages of games from game/list for the list base presenter, sending the category type,
 * the sort order and the page number.
 */
package com.brivivia.android.presenter;

import com.brivivia.android.common.entity.GameClassifyItem;
import com.brivivia.android.data.net.HttpClient;
import com.brivivia.sdk.common.base.BaseListPresenter;
import com.brivivia.sdk.common.entity.ListResult;
import com.google.gson.reflect.TypeToken;

/**
 * The games of one category (GM games -100, quicken games -101), page by page, in the chosen
 * order: 0 recommended, 1 newest, 2 hottest.
 */
public class GameClassifyPresenter extends BaseListPresenter<GameClassifyPresenter.PresenterCallback, GameClassifyItem> {

    public interface PresenterCallback {
    }

    private final int classifyType;
    /**
     * Starts at 0 until setSortType is called.
     */
    private int sortType;

    public GameClassifyPresenter(PresenterCallback view, int classifyType) {
        super(view);
        this.classifyType = classifyType;
    }

    public void setSortType(int sortType) {
        // Only stored: it applies to the next page requested and does not reload the list by
        // itself.
        this.sortType = sortType;
    }

    @Override
    protected void requestPage(int page, HttpClient.Callback<ListResult<GameClassifyItem>> callback) {
        // For example, category -100 sorted by 2 asks page 1 with type=-100&sort=2&page=1, after
        // the token when signed in.
        HttpClient.get("game/list", new TypeToken<ListResult<GameClassifyItem>>() {
        }.getType(), callback, "type", classifyType, "sort", sortType, "page", page);
    }
}
