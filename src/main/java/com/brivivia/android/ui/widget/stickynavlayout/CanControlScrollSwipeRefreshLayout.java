/*
 * SwipeRefreshLayout asks canChildScrollUp before starting a refresh; here the answer is a flag
 * the owner sets rather than a check of the child view. The flag starts false, so pulls refresh
 * until the owner says otherwise.
 */
package com.brivivia.android.ui.widget.stickynavlayout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A pull-to-refresh layout whose owner says whether its content can still scroll up; a pull
 * starts a refresh only when it cannot.
 */
public class CanControlScrollSwipeRefreshLayout extends SwipeRefreshLayout {

    private boolean canChildScrollUp;

    public CanControlScrollSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanChildScrollUp(boolean canChildScrollUp) {
        this.canChildScrollUp = canChildScrollUp;
    }

    @Override
    public boolean canChildScrollUp() {
        return canChildScrollUp;
    }
}
