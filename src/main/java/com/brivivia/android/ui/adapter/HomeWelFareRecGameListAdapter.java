/*
 * Reuses the home game row binding with the welfare layout. A tap opens the game's detail page by
 * id and name, and the list lays itself out horizontally when attached.
 */
package com.brivivia.android.ui.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.GameClassifyItem;
import com.brivivia.android.common.helper.ActivityLauncher;

/**
 * The home page's welfare games, side by side; a tap opens the game's detail.
 */
public class HomeWelFareRecGameListAdapter extends HomeGameListAdapter {

    public HomeWelFareRecGameListAdapter() {
        setOnItemClickListener(new OnItemClickListener<GameClassifyItem>() {
            @Override
            public void onItemClick(int position, GameClassifyItem item) {
                ActivityLauncher.startGameDetailActivity(item.getAppId(), item.getAppName());
            }
        });
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // A layout manager already set on the RecyclerView is kept; the horizontal, non-reversed
        // one is supplied only when none exists.
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(),
                    LinearLayoutManager.HORIZONTAL, false));
        }
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.app_item_welfare_game;
    }
}
