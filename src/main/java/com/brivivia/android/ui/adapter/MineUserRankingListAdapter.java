/*
 * Binds ranking users into rows and derives each displayed rank from the row position plus a fixed
 * offset, so a list that starts partway through a ranking keeps counting from there.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.RankingItem;
import com.brivivia.sdk.common.base.ListPlaceholder;
import com.bumptech.glide.Glide;

/**
 * The users of a ranking in a row: rank, avatar and nickname; ranks count on from the first rank
 * given.
 */
public class MineUserRankingListAdapter extends ListPlaceholder<RankingItem> {

    /**
     * Number of ranks that come before this list's first row; it is 0 when the list starts at rank
     * 1.
     */
    private final int rankOffset;

    public MineUserRankingListAdapter(int rankOffset) {
        this.rankOffset = rankOffset;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.app_item_mine_ranking_user;
    }

    /**
     * With an offset of 3, position 0 shows "4" and position 1 shows "5".
     */
    @Override
    protected void bindItem(View itemView, RankingItem item, int position) {
        ((TextView) itemView.findViewById(R.id.tv_rank)).setText(String.valueOf(rankOffset + position + 1));
        ((TextView) itemView.findViewById(R.id.tv_nickname)).setText(item.getNickname());
        // The default head image covers both the loading time and a failed or missing avatar.
        Glide.with(itemView).load(item.getAvatar()).placeholder(R.drawable.app_ic_head_default)
                .error(R.drawable.app_ic_head_default).into((ImageView) itemView.findViewById(R.id.iv_avatar));
    }
}
