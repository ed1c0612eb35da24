/*
 * List fragment over the launching game's events: the presenter is built with the game id read
 * from the activity's launch data. Item taps arrive through the untyped onItemClick, which casts
 * the item and hands it to the typed one.
 */
package com.brivivia.sdk.ui.fragment;

import com.brivivia.android.common.helper.ActivityLauncher;
import com.brivivia.android.presenter.GameActivityListPresenter;
import com.brivivia.android.ui.adapter.GameActivityPlaceholder;
import com.brivivia.framework.base.BasePresenter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.BaseListFragment;
import com.brivivia.sdk.common.entity.GameActivityInfo;
import com.brivivia.sdk.common.entity.LaunchData;

/**
 * The launching game's events; a tap follows the event's jump.
 */
public class GameEventFragment extends BaseListFragment implements GameActivityListPresenter.ItemClickListener {

    public static GameEventFragment newInstance() {
        return new GameEventFragment();
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        return new GameActivityPlaceholder();
    }

    @Override
    public BasePresenter getPresenter() {
        return new GameActivityListPresenter(this, LaunchData.gameId(getActivity()));
    }

    @Override
    public void onItemClick(int position, Object data) {
        // The cast assumes every list item is a GameActivityInfo; any other type throws
        // ClassCastException here.
        onItemClick(position, (GameActivityInfo) data);
    }

    @Override
    public void onItemClick(int position, GameActivityInfo item) {
        // An event without jump info ignores the tap.
        if (item.getJumpInfo() != null) {
            ActivityLauncher.jump(item.getJumpInfo());
        }
    }
}
