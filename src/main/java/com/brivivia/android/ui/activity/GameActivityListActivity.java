/*
 * Shows the list of activities for one game and opens an item's jump target when it is tapped. The
 * game id comes from the launching intent and is handed to the presenter when it is created.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;

import com.brivivia.sdk.common.base.BaseListActivity;

import com.brivivia.android.common.helper.ActivityLauncher;
import com.brivivia.android.presenter.GameActivityListPresenter;
import com.brivivia.sdk.common.base.ListPlaceholder;
import com.brivivia.sdk.common.entity.GameActivityInfo;
import com.brivivia.android.ui.adapter.GameActivityPlaceholder;

/**
 * @description: 游戏活动列表页
 */
public class GameActivityListActivity extends BaseListActivity<GameActivityListPresenter, GameActivityInfo> implements GameActivityListPresenter.ItemClickListener {
    public String gameId;

    @Override
    public GameActivityListPresenter createPresenter() {
        return new GameActivityListPresenter(this, gameId);
    }

    @Override
    public ListPlaceholder createListPlaceholder() {
        return new GameActivityPlaceholder();
    }

    @Override
    public void onItemClick(int position, GameActivityInfo item) {
        // Items without jump info ignore the tap rather than calling the launcher.
        if (item.getJumpInfo() != null) {
            ActivityLauncher.jump(item.getJumpInfo());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so the id is already set if the base class builds the
        // presenter during its own onCreate; otherwise the presenter would receive null.
        gameId = getIntent().getStringExtra("intent_key_id");
        super.onCreate(savedInstanceState);

        setTitleText("游戏活动");
    }

}
