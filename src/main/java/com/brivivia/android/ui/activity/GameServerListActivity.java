/*
 * Shows the open-server list for one game under a header that holds the game icon, a count and a
 * magic button, all filled when the presenter reports the server data. createListPlaceholder keeps
 * the helper it returns, and createHeaderView keeps the header's views. onServerInfo writes to
 * both without null checks, so it must arrive after both have run. The game id is read from the
 * intent before the base onCreate, so it is set if the presenter is built there.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.button.MagicButton;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.base.BaseListActivity;

import com.brivivia.android.presenter.GameServerListPresenter;
import com.brivivia.sdk.common.base.ListPlaceholder;
import com.brivivia.android.common.entity.GameServer;
import com.brivivia.sdk.common.entity.ServerInfo;
import com.brivivia.android.ui.adapter.GameServerHeaderHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * @description: 游戏开服列表页
 */
public class GameServerListActivity extends BaseListActivity<GameServerListPresenter, ServerInfo> implements GameServerListPresenter.ServerListener {
    public String gameId;
    public ImageView iconView;
    public TextView descView;
    public MagicButton magicButton;
    public GameServer server;
    /**
     * Same object that createListPlaceholder returns to the base class, kept here so onServerInfo
     * can push server data and online time into the list.
     */
    public GameServerHeaderHelper adapter;

    @Override
    public ListPlaceholder createListPlaceholder() {
        adapter = new GameServerHeaderHelper();
        return adapter;
    }

    @Override
    public GameServerListPresenter createPresenter() {
        return new GameServerListPresenter(this, gameId);
    }

    @Override
    public View createHeaderView() {
        // Inflated without a parent, so layout attributes on the header's root element are not
        // applied from a parent.
        View header = LayoutInflater.from(this).inflate(R.layout.app_view_header_game_server_list, null);

        iconView = header.findViewById(R.id.iv_icon);
        descView = header.findViewById(R.id.tv);
        magicButton = header.findViewById(R.id.magic_button);

        return header;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Taken before super.onCreate so createPresenter, if called during the base onCreate, gets
        // the id instead of null.
        gameId = getIntent().getStringExtra("intent_key_id");
        super.onCreate(savedInstanceState);

        setTitleText("开服信息");
    }

    @Override
    public void onServerInfo(GameServer server, long offset) {
        this.server = server;
        adapter.setServer(server);
        adapter.setOnlineTime(offset);
        // Concatenating with an empty string turns the count into text before it is passed to
        // setText.
        descView.setText("" + this.server.getCount());
        // The tag is set before refreshState, so the button refreshes with the new server
        // attached.
        magicButton.setTag(this.server);
        magicButton.refreshState();
        // 显示图标
        Glide.with(BaseApplication.getAppContext()).load(this.server.getIconUrl()).diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(R.drawable.app_img_default_icon)
                .into(iconView);
    }
}
