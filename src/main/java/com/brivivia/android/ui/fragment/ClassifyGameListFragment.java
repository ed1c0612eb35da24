/*
 * Shows the games of one classification as a refreshable list with three sort tabs: recommended,
 * newest and hottest. The classification type is stored in the arguments by newInstance, read back
 * in onCreate and passed to each GameClassifyPresenter built by createPresenter. A tab tap sets
 * the presenter's sort type and starts a refresh. When loading finishes, the tapped tab becomes
 * the selected one and the list scrolls to the top. A failed load forgets the tap, so the old tab
 * stays highlighted.
 */
package com.brivivia.android.ui.fragment;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.GameClassifyItem;
import com.brivivia.android.common.helper.ActivityLauncher;
import com.brivivia.android.common.stats.Analytics;
import com.brivivia.android.common.utils.DisplayUtils;
import com.brivivia.android.presenter.GameClassifyPresenter;
import com.brivivia.android.ui.adapter.ClassifyGameListAdapter;
import com.brivivia.framework.base.BasePresenter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.BaseListFragment;
import com.brivivia.sdk.common.entity.ListResult;

public class ClassifyGameListFragment extends BaseListFragment implements View.OnClickListener, GameClassifyPresenter.PresenterCallback {
    GameClassifyPresenter presenter;
    @BindView(R.id.tv_newest)
    TextView mTvNewest;
    @BindView(R.id.tv_hottest)
    TextView mTvHottest;
    @BindView(R.id.tv_rec)
    TextView mTvRec;
    @BindView(R.id.layout_options)
    View mLayoutOptions;
    /**
     * Classification type from the arguments; 0 until they are read, and only positive values are
     * reported to analytics.
     */
    private int classifyType = 0;
    private View lastClickedView = null;

    @Override
    protected int getLayoutId() {
        return R.layout.app_fragment_classify_game;
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        return new ClassifyGameListAdapter();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so classifyType is already set while the base class runs;
        // getArguments() must not be null, so create this fragment through newInstance.
        readArguments();
        super.onCreate(savedInstanceState);
    }

    private void readArguments() {
        classifyType = getArguments().getInt("key_classify_type");
    }

    public static ClassifyGameListFragment newInstance(int classifyType) {
        ClassifyGameListFragment fragment = new ClassifyGameListFragment();
        Bundle args = new Bundle();
        args.putInt("key_classify_type", classifyType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean isUserVisible() {
        return getUserVisibleHint();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // A type still below 1 is re-read from the arguments; the event gets the type as text,
            // so 3 is sent as "3".
            if (classifyType < 1) {
                classifyType = getArguments().getInt("key_classify_type");
            }
            if (classifyType > 0) {
                Analytics.onEvent("OPEN_GAME_EACH_GAME_CLASSIFY", classifyType + "", "");
            }
            if (mStateHelper != null) {
                mStateHelper.onFragmentVisible();
            }
        }
    }

    @Override
    public BasePresenter getPresenter() {
        // Each call builds a new presenter and replaces the presenter field.
        return createPresenter();
    }

    public GameClassifyPresenter createPresenter() {
        presenter = new GameClassifyPresenter(this, classifyType);
        return presenter;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The recommended tab is highlighted first; later highlights change only in
        // onLoadFinished.
        mTvRec.setSelected(true);
    }

    public void openGameItem(int pos, GameClassifyItem gameClassifyItem) {
        super.onItemClick(pos, gameClassifyItem);
        ActivityLauncher.startGameDetailActivity(gameClassifyItem.getAppId(), gameClassifyItem.getAppName());
    }

    @Override
    public void onItemClick(int position, Object data) {
        // Items are cast to GameClassifyItem; the base handler runs before the game detail screen
        // opens with the app id and name.
        openGameItem(position, (GameClassifyItem) data);
    }


    @OnClick({R.id.tv_newest, R.id.tv_rec, R.id.tv_hottest})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_rec:
            case R.id.tv_newest:
            case R.id.tv_hottest:
                onSortTabClick(view);
                break;
        }
    }

    private void onSortTabClick(View view) {
        // Taps during a refresh are ignored and do not change the remembered tab.
        if (mRefreshLayout.isRefreshing()) {
            return;
        }
        lastClickedView = view;
        // For example, tapping the hottest tab matches neither of the first two ids, so sort type
        // 2 is used.
        int id = view.getId();
        // sort type: 0 = recommended, 1 = newest, 2 = hottest
        ((GameClassifyPresenter) mPresenter).setSortType(
                id == mTvRec.getId() ? 0 : (mTvNewest.getId() == id ? 1 : 2));
        // Posting defers the refresh spinner and the reload to the refresh layout's message queue,
        // after this click returns.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.setRefreshing(true);
                ((GameClassifyPresenter) mPresenter).refresh();
            }
        });
    }

    @Override
    public void onDataLoaded(ListResult data, boolean isEmpty) {
        super.onDataLoaded(data, isEmpty);
        // The options bar stays hidden until the first data arrives; the null check covers a view
        // that was not bound.
        if (mLayoutOptions != null) {
            mLayoutOptions.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadFailed() {
        super.onLoadFailed();
        // With no tab remembered, onLoadFinished leaves the previously highlighted tab selected.
        lastClickedView = null;
    }

    @Override
    public void onLoadFinished(ListResult data, boolean isEmpty) {
        super.onLoadFinished(data, isEmpty);
        // Skips all view work when the fragment is no longer valid.
        if (DisplayUtils.isFragmentValid(this)) {
            // Exactly one tab ends up selected, the one whose id matches the tap.
            if (lastClickedView != null) {
                int id = lastClickedView.getId();
                mTvRec.setSelected(id == mTvRec.getId());
                mTvNewest.setSelected(id == mTvNewest.getId());
                mTvHottest.setSelected(id == mTvHottest.getId());
            }
            // Both calls reset the list; the offset of 0 puts item 0 flush with the top, and the
            // cast assumes a LinearLayoutManager.
            mRecyclerView.scrollToPosition(0);
            ((LinearLayoutManager) mRecyclerView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
        }
    }
}
