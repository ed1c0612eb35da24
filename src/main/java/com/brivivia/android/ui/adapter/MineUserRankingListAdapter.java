package com.brivivia.android.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.RankingItem;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;

/**
 * The users of a ranking in a row: rank, avatar and nickname; ranks count on from the first rank
 * given.
 */
public class MineUserRankingListAdapter extends BaseRecyclerAdapter<RankingItem, MineUserRankingListAdapter.Holder> {

    private final int rankOffset;

    public MineUserRankingListAdapter(int rankOffset) {
        this.rankOffset = rankOffset;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_mine_ranking_user, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        super.onBindViewHolder(holder, position);
        RankingItem item = getItem(position);
        holder.tvRank.setText(String.valueOf(rankOffset + position + 1));
        holder.tvNickname.setText(item.getNickname());
        Glide.with(holder.itemView).load(item.getAvatar()).placeholder(R.drawable.app_ic_head_default)
                .error(R.drawable.app_ic_head_default).into(holder.ivAvatar);
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView tvRank;
        final ImageView ivAvatar;
        final TextView tvNickname;

        Holder(View itemView) {
            super(itemView);
            tvRank = itemView.findViewById(R.id.tv_rank);
            ivAvatar = itemView.findViewById(R.id.iv_avatar);
            tvNickname = itemView.findViewById(R.id.tv_nickname);
        }
    }
}
