/*
 * Reuses the classify game row and replaces its info line with the game's online date followed by
 * "上线".
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.GameClassifyItem;

/**
 * Game rows that show the day each game came online.
 */
public class NewGameListAdapter extends ClassifyGameListAdapter {

    @Override
    protected void bindItem(View itemView, GameClassifyItem item, int position) {
        // The base binding runs first, so the date written after it is what stays in tv_info.
        super.bindItem(itemView, item, position);
        ((TextView) itemView.findViewById(R.id.tv_info)).setText(item.getOnlineDate() + " 上线");
    }
}
