/*
 * Forwards NestedScrollView's onScrollChanged callback to one listener set through this class's
 * own interface, after the superclass has handled it.
 */
package com.brivivia.android.ui.widget.stickynavlayout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * A NestedScrollView that reports each change of its scroll position to one listener.
 */
public class CanListenScrollNestedScrollView extends NestedScrollView {

    public interface OnScrollChangeListener {
        void onScrollChanged(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY);
    }

    /**
     * Only one listener is kept: setting another replaces it, and null stops the reports.
     */
    private OnScrollChangeListener mListener;

    public CanListenScrollNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * An overload beside NestedScrollView's own setter, taking this class's interface.
     */
    public void setOnScrollChangeListener(OnScrollChangeListener listener) {
        mListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mListener != null) {
            mListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }
}
