/*
 * Shows one ranking's games as a list with rank labels, loaded by a presenter built from the
 * ranking kind kept in the arguments. A tap opens the tapped game's detail page.
 */
package com.brivivia.android.ui.fragment;

import android.os.Bundle;

import com.brivivia.android.common.entity.GameClassifyItem;
import com.brivivia.android.common.helper.ActivityLauncher;
import com.brivivia.android.presenter.RankingGamePresenter;
import com.brivivia.android.ui.adapter.RankingGameListAdapter;
import com.brivivia.framework.base.BasePresenter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.BaseListFragment;

/**
 * One ranking's games in their order (kind 1 best-selling, 2 most downloaded).
 */
public class RankingGameListFragment extends BaseListFragment {

    /**
     * The kind is kept in the arguments so it is still there when the fragment is recreated from
     * saved state.
     */
    public static RankingGameListFragment newInstance(int kind) {
        RankingGameListFragment fragment = new RankingGameListFragment();
        Bundle args = new Bundle();
        args.putInt("key_ranking_kind", kind);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        return new RankingGameListAdapter();
    }

    @Override
    public BasePresenter getPresenter() {
        // Read on each call, so the kind passed to newInstance decides which ranking loads.
        return new RankingGamePresenter(getArguments().getInt("key_ranking_kind"));
    }

    @Override
    public void onItemClick(int position, Object data) {
        GameClassifyItem item = (GameClassifyItem) data;
        ActivityLauncher.startGameDetailActivity(item.getAppId(), item.getAppName());
    }
}
