/*
 * Binds a GameClassifyItem's name and brief into an app_item_home_game row; a subclass can swap in
 * another layout through getItemLayoutId, as the welfare list does.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.GameClassifyItem;
import com.brivivia.sdk.common.base.ListPlaceholder;

/**
 * A row of a home page game list: the game's name and its one-line brief.
 */
public class HomeGameListAdapter extends ListPlaceholder<GameClassifyItem> {

    @Override
    protected int getItemLayoutId() {
        return R.layout.app_item_home_game;
    }

    /**
     * Only these two views are bound, so any layout swapped in by a subclass must contain tv_name
     * and tv_desc.
     */
    @Override
    protected void bindItem(View itemView, GameClassifyItem item, int position) {
        ((TextView) itemView.findViewById(R.id.tv_name)).setText(item.getAppName());
        ((TextView) itemView.findViewById(R.id.tv_desc)).setText(item.getBrief());
    }
}
