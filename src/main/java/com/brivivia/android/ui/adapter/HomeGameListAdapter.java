package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.android.common.core.ImageLoader;
import com.brivivia.android.common.entity.GameClassifyItem;
import com.brivivia.sdk.common.base.ListPlaceholder;

/**
 * A row of a home page game list: icon, name and one line about the game.
 */
public class HomeGameListAdapter extends ListPlaceholder<GameClassifyItem> {

    @Override
    protected int getItemLayoutId() {
        return R.layout.app_item_home_game;
    }

    @Override
    protected void bindItem(View itemView, GameClassifyItem item, int position) {
        ImageLoader.with(itemView.getContext()).load(item.getIcon())
                .placeholder(R.drawable.app_img_default_icon).into((ImageView) itemView.findViewById(R.id.iv_icon));
        ((TextView) itemView.findViewById(R.id.tv_name)).setText(item.getAppName());
        ((TextView) itemView.findViewById(R.id.tv_desc)).setText(item.getDesc());
    }
}
