/*
 * Shows a game's welfare and introduction as two fixed rows, followed by its related games, all in
 * one row list. setData builds the rows, and the click handler set in createView opens a related
 * game's detail while ignoring the two info rows.
 */
package com.brivivia.android.ui.fragment;

import android.text.TextUtils;
import android.view.View;

import com.brivivia.android.common.helper.ActivityLauncher;
import com.brivivia.android.ui.adapter.GameDetailRowAdapter;
import com.brivivia.framework.base.BaseFragment;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.AppInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 福利 tab of a game: its welfare and introduction, then related games, which open their detail.
 */
public class GameDetailFragment extends BaseFragment {

    /**
     * Number of leading rows that describe the game itself rather than a related game.
     */
    private static final int INFO_ROWS = 2;

    private final GameDetailRowAdapter<AppInfo> adapter = new GameDetailRowAdapter<AppInfo>() {
        @Override
        protected String[] texts(AppInfo item, int position) {
            if (position == 0) {
                return new String[]{"福利", TextUtils.isEmpty(item.getWelfare()) ? "暂无福利" : item.getWelfare()};
            }
            // Positions 0 and 1 both hold the same detail object and are told apart here only by
            // position.
            return position == 1 ? new String[]{"简介", item.getIntro()}
                    : new String[]{item.getAppName(), item.getCategory(), "相关游戏"};
        }
    };

    public static GameDetailFragment newInstance(String appId) {
        return new GameDetailFragment();
    }

    @Override
    public View createView() {
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<AppInfo>() {
            @Override
            public void onItemClick(int position, AppInfo data) {
                if (position >= INFO_ROWS) {
                    ActivityLauncher.startGameDetailActivity(data.getAppId(), data.getAppName());
                }
            }
        });
        return adapter.createList(getContext());
    }

    public void setData(AppInfo detail, List<AppInfo> linkGames) {
        List<AppInfo> rows = new ArrayList<>();
        // The detail is added twice so it fills positions 0 and 1; with 3 related games the list
        // has 5 rows, and rows 2 to 4 open detail pages.
        for (int i = 0; i < INFO_ROWS; i++) {
            rows.add(detail);
        }
        if (linkGames != null) {
            rows.addAll(linkGames);
        }
        adapter.setData(rows);
    }
}
