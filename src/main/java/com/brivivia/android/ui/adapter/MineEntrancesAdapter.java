/*
 * Binds each service entrance item into a row layout, with its title as text and its icon loaded
 * from the item's icon source.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.CommonItem;
import com.brivivia.sdk.common.base.ListPlaceholder;
import com.bumptech.glide.Glide;

/**
 * The mine tab's service entrances: icon over name.
 */
public class MineEntrancesAdapter extends ListPlaceholder<CommonItem> {

    @Override
    protected int getItemLayoutId() {
        return R.layout.app_item_mine_entrance;
    }

    @Override
    protected void bindItem(View itemView, CommonItem item, int position) {
        ((TextView) itemView.findViewById(R.id.tv_title)).setText(item.getTitle());
        // The same default icon shows while loading and when loading fails, so a row is never left
        // without an icon.
        Glide.with(itemView).load(item.getIcon()).placeholder(R.drawable.app_ic_mine_entrance)
                .error(R.drawable.app_ic_mine_entrance).into((ImageView) itemView.findViewById(R.id.iv_icon));
    }
}
