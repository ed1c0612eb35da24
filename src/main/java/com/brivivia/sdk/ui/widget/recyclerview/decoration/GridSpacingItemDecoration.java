/*
 * Gives every grid cell the same right and bottom gap, including cells in the last column and row.
 */
package com.brivivia.sdk.ui.widget.recyclerview.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Gaps between the cells of a grid: horizontal on the right, vertical below.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int horizontalSpacing;
    private final int verticalSpacing;

    public GridSpacingItemDecoration(int horizontalSpacing, int verticalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // With spacings of 8 and 12, every item is pushed 8 pixels from its right neighbour and 12
        // pixels from the item below.
        outRect.set(0, 0, horizontalSpacing, verticalSpacing);
    }
}
