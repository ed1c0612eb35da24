/*
 * Reuses the classify game row and adds a one-based rank label taken from the row position.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.GameClassifyItem;

/**
 * Game rows led by their place in the ranking.
 */
public class RankingGameListAdapter extends ClassifyGameListAdapter {

    @Override
    protected void bindItem(View itemView, GameClassifyItem item, int position) {
        super.bindItem(itemView, item, position);
        TextView rank = itemView.findViewById(R.id.tv_rank);
        rank.setVisibility(View.VISIBLE);
        // Position 0 shows "1" and position 9 shows "10".
        rank.setText(String.valueOf(position + 1));
    }
}
