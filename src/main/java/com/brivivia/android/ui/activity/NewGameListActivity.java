/*
 * Shows a list of new games on top of BaseListActivity, which uses the presenter built here for
 * data and the adapter built here for rows. Tapping a row opens the game detail screen with the
 * item's app id and name.
 */
package com.brivivia.android.ui.activity;

import com.brivivia.android.presenter.NewGamePresenter;
import com.brivivia.android.common.entity.GameClassifyItem;
import com.brivivia.android.common.helper.ActivityLauncher;
import com.brivivia.android.ui.adapter.NewGameListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.framework.base.BasePresenter;
import com.brivivia.sdk.common.base.BaseListActivity;

// 新游戏一览
public class NewGameListActivity extends BaseListActivity implements NewGamePresenter.NewGameCallback {

    @Override
    protected void setupViews() {
        super.setupViews();
        setTitleText("新游");
    }

    @Override
    public BasePresenter createPresenter() {
        return newGamePresenter();
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        return new NewGameListAdapter();
    }

    @Override
    public void onItemClick(int position, Object data) {
        // The cast requires every adapter item to be a GameClassifyItem; any other type throws
        // ClassCastException.
        openGameItem(position, (GameClassifyItem) data);
    }

    public void openGameItem(int position, GameClassifyItem item) {
        // A null item is ignored, so nothing opens.
        if (item != null) {
            ActivityLauncher.startGameDetailActivity(item.getAppId(), item.getAppName());
        }
    }

    public NewGamePresenter newGamePresenter() {
        return new NewGamePresenter(this);
    }
}
