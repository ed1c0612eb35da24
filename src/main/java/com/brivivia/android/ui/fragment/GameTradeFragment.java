/*
 * Loads a game's trade listings page by page from the game/trades endpoint and shows each one as
 * title, server name and price. The adapter is a field so that, after each load, its item count
 * can go to the detail activity's tab at index 3.
 */
package com.brivivia.android.ui.fragment;

import android.os.Bundle;

import com.brivivia.android.data.net.HttpClient;
import com.brivivia.android.ui.activity.GameDetailActivity;
import com.brivivia.android.ui.adapter.GameDetailRowAdapter;
import com.brivivia.framework.base.BasePresenter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.BaseListFragment;
import com.brivivia.sdk.common.base.BaseListPresenter;
import com.brivivia.sdk.common.entity.ListResult;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

/**
 * 交易 tab of a game: accounts of the game offered for sale, newest first, from the backend.
 */
public class GameTradeFragment extends BaseListFragment {

    /**
     * Created once with the fragment and returned from createAdapter, so this reference and the
     * list's adapter are the same object whose count is reported.
     */
    private final GameDetailRowAdapter<JsonObject> adapter = new GameDetailRowAdapter<JsonObject>() {
        @Override
        protected String[] texts(JsonObject item, int position) {
            // The price is read as a whole number, so 128 shows as "¥128".
            return new String[]{item.get("title").getAsString(), item.get("server_name").getAsString(),
                    "¥" + item.get("price").getAsInt()};
        }
    };

    public static GameTradeFragment newInstance(String appId) {
        GameTradeFragment fragment = new GameTradeFragment();
        Bundle args = new Bundle();
        args.putString("key_app_id", appId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BasePresenter getPresenter() {
        final String appId = getArguments().getString("key_app_id");
        return new BaseListPresenter<Object, JsonObject>(this) {
            @Override
            protected void requestPage(int page, HttpClient.Callback<ListResult<JsonObject>> callback) {
                HttpClient.get("game/trades", new TypeToken<ListResult<JsonObject>>() {
                }.getType(), callback, "id", appId, "page", page);
            }
        };
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        return adapter;
    }

    @Override
    public void onLoadFinished(ListResult data, boolean isEmpty) {
        // Once the fragment is detached there is no activity to update, and the count is skipped.
        if (getActivity() != null) {
            ((GameDetailActivity) getActivity()).setTabCount(3, adapter.getItemCount());
        }
    }
}
