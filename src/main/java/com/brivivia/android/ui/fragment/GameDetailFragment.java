package com.brivivia.android.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.common.helper.ActivityLauncher;
import com.brivivia.framework.base.BaseFragment;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.ListPlaceholder;
import com.brivivia.sdk.common.entity.AppInfo;

import java.util.List;

/**
 * 福利 tab of a game: its welfare, its introduction and related games, which open their detail.
 */
public class GameDetailFragment extends BaseFragment {

    private AppInfo detail;
    private List<AppInfo> linkGames;

    public static GameDetailFragment newInstance(String appId) {
        GameDetailFragment fragment = new GameDetailFragment();
        Bundle args = new Bundle();
        args.putString("key_app_id", appId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.app_fragment_game_detail;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bind();
    }

    /** Kept until the view exists when it comes first. */
    public void setData(AppInfo detail, List<AppInfo> linkGames) {
        this.detail = detail;
        this.linkGames = linkGames;
        bind();
    }

    private void bind() {
        View view = getView();
        if (view == null || detail == null) {
            return;
        }
        ((TextView) view.findViewById(R.id.tv_welfare)).setText(TextUtils.isEmpty(detail.getWelfare()) ? "暂无福利" : detail.getWelfare());
        ((TextView) view.findViewById(R.id.tv_intro)).setText(detail.getIntro());
        view.findViewById(R.id.layout_link_games).setVisibility(linkGames == null || linkGames.isEmpty() ? View.GONE : View.VISIBLE);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        ListPlaceholder<AppInfo> adapter = new ListPlaceholder<AppInfo>() {
            @Override
            protected int getItemLayoutId() {
                return R.layout.app_item_game_detail_row;
            }

            @Override
            protected void bindItem(View itemView, AppInfo item, int position) {
                ((TextView) itemView.findViewById(R.id.tv_title)).setText(item.getAppName());
                ((TextView) itemView.findViewById(R.id.tv_info)).setText(item.getCategory());
            }
        };
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<AppInfo>() {
            @Override
            public void onItemClick(int position, AppInfo data) {
                ActivityLauncher.startGameDetailActivity(data.getAppId(), data.getAppName());
            }
        });
        adapter.setData(linkGames);
        recyclerView.setAdapter(adapter);
    }
}
