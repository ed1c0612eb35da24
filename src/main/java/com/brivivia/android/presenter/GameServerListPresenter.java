/*
 * Fetches pages of a game's servers from game/servers for the list base presenter. Each reply is
 * parsed as ServerPage: its game and server time go to the listener, and the page itself goes on
 * to the base callback.
 */
package com.brivivia.android.presenter;

import com.brivivia.android.common.entity.GameServer;
import com.brivivia.sdk.common.entity.ServerInfo;
import com.brivivia.android.data.net.HttpClient;
import com.brivivia.sdk.common.base.BaseListPresenter;
import com.brivivia.sdk.common.entity.ListResult;
import com.google.gson.annotations.SerializedName;

/**
 * A game's servers, page by page. The first page also brings the game and the server's clock,
 * handed to the listener with the offset of that clock from this device's.
 */
public class GameServerListPresenter extends BaseListPresenter<GameServerListPresenter.ServerListener, ServerInfo> {

    public interface ServerListener {
        void onServerInfo(GameServer server, long offset);
    }

    /**
     * Extends ListResult so the same parsed object can be passed to the base callback; Gson fills
     * the inherited list fields together with these two.
     */
    static class ServerPage extends ListResult<ServerInfo> {
        @SerializedName("game")
        GameServer game;
        /**
         * A primitive long, so a missing server_time reads as 0.
         */
        @SerializedName("server_time")
        long serverTime;
    }

    private final String gameId;

    public GameServerListPresenter(ServerListener view, String gameId) {
        super(view);
        this.gameId = gameId;
    }

    @Override
    protected void requestPage(int page, final HttpClient.Callback<ListResult<ServerInfo>> callback) {
        HttpClient.get("game/servers", ServerPage.class, new HttpClient.Callback<ServerPage>() {
            @Override
            public void onSuccess(ServerPage data) {
                // Reported for any page whose game is present, not only the first.
                if (mView != null && data.game != null) {
                    // The offset is server clock minus device clock in ms, network delay included:
                    // a server time of 1,000,060,000 against a device time of 1,000,000,000 gives
                    // +60,000, meaning the server is one minute ahead.
                    mView.onServerInfo(data.game, data.serverTime - System.currentTimeMillis());
                }
                // The base callback gets the page even when the view is gone.
                callback.onSuccess(data);
            }

            @Override
            public void onFailure(String msg) {
                callback.onFailure(msg);
            }
        }, "id", gameId, "page", page);
    }
}
