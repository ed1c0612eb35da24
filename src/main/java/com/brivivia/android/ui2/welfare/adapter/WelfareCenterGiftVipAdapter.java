/*
 * Fills one row per GiftVipAppEntity with the game name and all its gift titles, shown in the
 * title line. The button always reads "查看" and carries the whole entity, so the listener gets
 * every gift of that game.
 */
package com.brivivia.android.ui2.welfare.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.android.ui2.welfare.model.GiftVipAppEntity;
import com.brivivia.sdk.common.entity.GiftInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * VIP gift rows, one per game: its name and its gifts' titles, with a button that carries the
 * row as its tag to the item click listener.
 */
public class WelfareCenterGiftVipAdapter extends WelfareGiftRowAdapter<GiftVipAppEntity> {

    @Override
    protected void bindItem(View itemView, GiftVipAppEntity item, int position) {
        // Titles keep the gift list's order. For example, gifts A and B show as "A、B", and an
        // empty list gives an empty title line.
        List<String> titles = new ArrayList<>();
        for (GiftInfo gift : item.getGifts()) {
            titles.add(gift.getTitle());
        }
        ((TextView) itemView.findViewById(R.id.tv_app_name)).setText(item.getAppInfo().getAppName());
        ((TextView) itemView.findViewById(R.id.tv_title)).setText(TextUtils.join("、", titles));
        TextView button = itemView.findViewById(R.id.btn_claim);
        button.setText("查看");
        // The tag is the entity, not a single gift.
        button.setTag(item);
        button.setOnClickListener(itemClickListener);
    }
}
