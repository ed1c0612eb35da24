/*
 * Binds each category's name into a tab row and marks the row at selectedPosition as selected.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.ClassifyItem;
import com.brivivia.sdk.common.base.ListPlaceholder;

/**
 * The category tabs; the selected one is marked.
 */
public class ClassifyAdapter extends ListPlaceholder<ClassifyItem> {

    private int selectedPosition;

    /**
     * Only stores the position; nothing here redraws rows, so rows already shown keep their old
     * state until they are rebound.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.app_item_classify_tab;
    }

    @Override
    protected void bindItem(View itemView, ClassifyItem item, int position) {
        ((TextView) itemView).setText(item.getName());
        itemView.setSelected(position == selectedPosition);
    }
}
