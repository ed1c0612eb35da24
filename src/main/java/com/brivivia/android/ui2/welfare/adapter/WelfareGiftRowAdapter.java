/*
 * Base for the welfare gift adapters. All of them use one row layout, and each subclass hands
 * itemClickListener to its row buttons while binding.
 */
package com.brivivia.android.ui2.welfare.adapter;

import android.view.View;

import com.brivivia.android.R;
import com.brivivia.sdk.common.base.ListPlaceholder;

import java.util.List;

/**
 * Welfare gift rows; each row's button hands its item, as the tag, to the item click listener.
 */
abstract class WelfareGiftRowAdapter<T> extends ListPlaceholder<T> {

    /**
     * This is null until setItemClickListener is called. Rows bound before then get a null click
     * listener until they are bound again.
     */
    protected View.OnClickListener itemClickListener;

    /**
     * Both methods hand the list straight to setData, so updateItems behaves exactly like
     * setItems.
     */
    public void setItems(List<T> items) {
        setData(items);
    }

    public void updateItems(List<T> items) {
        setData(items);
    }

    public void setItemClickListener(View.OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.app_item_welfare_gift;
    }
}
