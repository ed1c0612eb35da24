/*
 * Fills each app_item_game row from a GameClassifyItem, turning the download count into a text
 * label.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.GameClassifyItem;
import com.brivivia.sdk.common.base.ListPlaceholder;

/**
 * Game rows: name, brief and download count.
 */
public class ClassifyGameListAdapter extends ListPlaceholder<GameClassifyItem> {

    @Override
    protected int getItemLayoutId() {
        return R.layout.app_item_game;
    }

    /**
     * The info line is the raw count followed by "次下载", so 1200 becomes "1200次下载", with no
     * grouping or abbreviation.
     */
    @Override
    protected void bindItem(View itemView, GameClassifyItem item, int position) {
        ((TextView) itemView.findViewById(R.id.tv_name)).setText(item.getAppName());
        ((TextView) itemView.findViewById(R.id.tv_brief)).setText(item.getBrief());
        ((TextView) itemView.findViewById(R.id.tv_info)).setText(item.getDownloads() + "次下载");
    }
}
