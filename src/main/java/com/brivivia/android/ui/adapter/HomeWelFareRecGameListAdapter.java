package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.common.core.ImageLoader;
import com.brivivia.android.common.entity.GameClassifyItem;
import com.brivivia.android.common.helper.ActivityLauncher;
import com.brivivia.sdk.common.base.ListPlaceholder;

/**
 * The home page's welfare games, side by side; a tap opens the game's detail.
 */
public class HomeWelFareRecGameListAdapter extends ListPlaceholder<GameClassifyItem> {

    public HomeWelFareRecGameListAdapter() {
        setOnItemClickListener(new OnItemClickListener<GameClassifyItem>() {
            @Override
            public void onItemClick(int position, GameClassifyItem item) {
                ActivityLauncher.startGameDetailActivity(item.getAppId(), item.getAppName(), 0, false);
            }
        });
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(),
                    LinearLayoutManager.HORIZONTAL, false));
        }
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.app_item_welfare_game;
    }

    @Override
    protected void bindItem(View itemView, GameClassifyItem item, int position) {
        ImageLoader.with(itemView.getContext()).load(item.getIcon())
                .placeholder(R.drawable.app_img_default_icon).into((ImageView) itemView.findViewById(R.id.iv_icon));
        ((TextView) itemView.findViewById(R.id.tv_name)).setText(item.getAppName());
        ((TextView) itemView.findViewById(R.id.tv_desc)).setText(item.getDesc());
    }
}
