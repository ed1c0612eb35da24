/*
 * A bottom bar whose inflated children act as items, each reported by its position to one
 * listener; the caller marks the chosen item with setSelectedItem.
 */
package com.brivivia.sdk.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The user centre's bottom bar: its child views are the items, by index; one item is selected.
 */
public class SdkBottomBar extends LinearLayout {

    private static final int COLOR_NORMAL = 0xff666666;
    private static final int COLOR_SELECTED = 0xffbe9131;

    public interface OnItemClickListener {
        void onItemClick(int index);
    }

    private OnItemClickListener listener;

    public SdkBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        // Child views from XML exist only once inflation finishes, so click handlers are attached
        // here; children added later get none.
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            final int index = i;
            getChildAt(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Reports the index captured when the handler was attached, 0 for the
                        // first child.
                        listener.onItemClick(index);
                    }
                }
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Marks only the child at index as selected and colours the text items to match; an index
     * outside 0 to count minus one, such as -1, clears every item.
     */
    public void setSelectedItem(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            View item = getChildAt(i);
            item.setSelected(i == index);
            if (item instanceof TextView) {
                ((TextView) item).setTextColor(i == index ? COLOR_SELECTED : COLOR_NORMAL);
            }
        }
    }
}
