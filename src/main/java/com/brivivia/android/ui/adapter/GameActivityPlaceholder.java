/*
 * Binds each game activity's title and time text, as given, into an app_item_game_activity row.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.sdk.common.base.ListPlaceholder;
import com.brivivia.sdk.common.entity.GameActivityInfo;

public class GameActivityPlaceholder extends ListPlaceholder<GameActivityInfo> {

    @Override
    protected int getItemLayoutId() {
        return R.layout.app_item_game_activity;
    }

    /**
     * Both texts come straight from the entity; no formatting or empty-value handling happens
     * here.
     */
    @Override
    protected void bindItem(View itemView, GameActivityInfo item, int position) {
        ((TextView) itemView.findViewById(R.id.tv_title)).setText(item.getTitle());
        ((TextView) itemView.findViewById(R.id.tv_time)).setText(item.getTime());
    }
}
