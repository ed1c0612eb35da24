package com.brivivia.android.ui.activity;

import android.os.Bundle;

import com.brivivia.sdk.common.base.BaseListActivity;

import com.brivivia.app.common.util.JumpUtils;
import com.brivivia.app.presenter.GameActivityListPresenter;
import com.brivivia.core.list.ListPlaceholder;
import com.brivivia.kit.common.entity.GameActivityItem;
import com.brivivia.kit.ui.list.GameActivityPlaceholder;

/**
 * @description: 游戏活动列表页
 */
public class GameActivityListActivity extends BaseListActivity<GameActivityListPresenter, GameActivityItem> implements GameActivityListPresenter.ItemClickListener {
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
    public void onItemClick(int position, GameActivityItem item) {
        // Items without a target are ignored, so a tap on them does nothing.
        if (item.getTarget() != null) {
            JumpUtils.jump(item.getTarget());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the value is ready if the base class builds the presenter
        // then. It is null when the extra is absent.
        gameId = getIntent().getStringExtra("intent_key_id");
        super.onCreate(savedInstanceState);

        setPageTitle("游戏活动");
    }

}
