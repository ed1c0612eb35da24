/*
 * Closes the page on a rightward drag that starts near the left edge: onInterceptTouchEvent
 * records the down point and takes the gesture once it is clearly horizontal, and onTouchEvent
 * finishes the activity if the release is far enough.
 */
package com.brivivia.sdk.common.base;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

/**
 * A drag to the right from the left edge closes the page; with a pager set, only while the pager
 * shows its first page.
 */
public class SwipeBackLayout extends FrameLayout {

    private final int edge;
    private ViewPager viewPager;
    private float downX;
    private float downY;
    private boolean fromEdge;

    public SwipeBackLayout(Context context) {
        super(context);
        // 20 dp in pixels; at density 3 that is 60 px.
        edge = (int) (20 * getResources().getDisplayMetrics().density);
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            fromEdge = downX < edge && (viewPager == null || viewPager.getCurrentItem() == 0);
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && fromEdge) {
            // With edge at 60 px, the gesture is taken after 120 px to the right, provided the
            // vertical move is smaller than the horizontal one.
            return ev.getX() - downX > 2 * edge && Math.abs(ev.getY() - downY) < ev.getX() - downX;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // A release past a third of the width, e.g. 360 px on a 1080 px layout, finishes the
        // activity; the context must be an Activity, as BaseTitleActivity provides.
        if (fromEdge && ev.getAction() == MotionEvent.ACTION_UP && ev.getX() - downX > getWidth() / 3) {
            ((Activity) getContext()).finish();
        }
        // A gesture that started at the edge consumes all its events, even when it does not
        // finish.
        return fromEdge || super.onTouchEvent(ev);
    }
}
