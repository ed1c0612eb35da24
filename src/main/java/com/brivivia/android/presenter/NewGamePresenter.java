/*
 * Fetches pages of games from game/list for the list base presenter, with sort fixed at 1 and no
 * category type. Its callback interface is empty, since nothing is reported to the view here.
 */
package com.brivivia.android.presenter;

import com.brivivia.android.common.entity.GameClassifyItem;
import com.brivivia.android.data.net.HttpClient;
import com.brivivia.sdk.common.base.BaseListPresenter;
import com.brivivia.sdk.common.entity.ListResult;
import com.google.gson.reflect.TypeToken;

/**
 * All games, the newest online first, page by page.
 */
public class NewGamePresenter extends BaseListPresenter<NewGamePresenter.NewGameCallback, GameClassifyItem> {

    public interface NewGameCallback {
    }

    public NewGamePresenter(NewGameCallback view) {
        super(view);
    }

    @Override
    protected void requestPage(int page, HttpClient.Callback<ListResult<GameClassifyItem>> callback) {
        HttpClient.get("game/list", new TypeToken<ListResult<GameClassifyItem>>() {
        }.getType(), callback, "sort", 1, "page", page);
    }
}
