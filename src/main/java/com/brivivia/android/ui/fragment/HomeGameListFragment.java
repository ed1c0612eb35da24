/*
 * Base for the home game lists. Each subclass names a backend list type, the presenter is built
 * with that type, and the shared adapter shows the games. A tap chooses between an H5 address and
 * the native detail page.
 */
package com.brivivia.android.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.common.entity.GameClassifyItem;
import com.brivivia.android.common.helper.ActivityLauncher;
import com.brivivia.android.presenter.HomeGameListPresenter;
import com.brivivia.android.ui.adapter.HomeGameListAdapter;
import com.brivivia.framework.base.BasePresenter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.BaseListFragment;

/**
 * A home page game list of the backend's list type; a tap opens the game's detail, or an H5 game's
 * address. Lists inside the home game page leave pull to refresh to that page.
 */
public abstract class HomeGameListFragment extends BaseListFragment {

    protected abstract String getListType();

    /**
     * Subclasses shown on their own override this to return false, which keeps their own pull to
     * refresh.
     */
    protected boolean isNested() {
        return true;
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        return new HomeGameListAdapter();
    }

    @Override
    public BasePresenter getPresenter() {
        return new HomeGameListPresenter(this, getListType());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRefreshLayout.setEnabled(!isNested());
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    /**
     * Lets the enclosing page refresh this list, since a nested list has its own pull to refresh
     * disabled.
     */
    public void refresh() {
        ((HomeGameListPresenter) mPresenter).refresh();
    }

    @Override
    public void onItemClick(int position, Object data) {
        GameClassifyItem item = (GameClassifyItem) data;
        // Any non-null H5 address wins, even for a game that also has an app id.
        if (item.getH5Url() != null) {
            ActivityLauncher.openUrl(item.getH5Url());
        } else {
            ActivityLauncher.startGameDetailActivity(item.getAppId(), item.getAppName());
        }
    }
}
