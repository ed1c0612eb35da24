/*
 * Decides on each move event whether the parents may intercept the gesture, by comparing how far
 * the finger has moved vertically and horizontally since it went down.
 */
package com.brivivia.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A horizontal list inside a vertical scroller: a mostly vertical move is left to the parents, a
 * mostly horizontal one stays with the list.
 */
public class AvoidVerticalScrollRecycleView extends RecyclerView {

    private float downX;
    private float downY;

    public AvoidVerticalScrollRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                // Blocking interception at first lets the list keep the gesture until a move shows
                // which way it goes.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // A move of 5 right and 30 down counts as vertical, so the parents get the gesture
                // back; a tie counts as horizontal.
                boolean vertical = Math.abs(ev.getY() - downY) > Math.abs(ev.getX() - downX);
                getParent().requestDisallowInterceptTouchEvent(!vertical);
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
