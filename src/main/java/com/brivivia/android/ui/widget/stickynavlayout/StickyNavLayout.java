/*
 * Scrolls the whole column by its own scroll offset, from 0 with the header fully shown up to the
 * header height minus the kept distance, where the strip becomes sticky. Movement arrives by three
 * paths that all end in the clamping scrollTo: nested pre-scrolls and pre-flings from a scrolling
 * child below, its own touch drags begun over the header or strip, and OverScroller flings driven
 * by computeScroll. scrollTo reports each move and each change of the sticky state to the
 * listener. The three child ids must exist in the inflated layout, since onFinishInflate looks
 * them up and onMeasure uses them without checks.
 */
package com.brivivia.android.ui.widget.stickynavlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.OverScroller;

import com.brivivia.android.R;

/**
 * Header (id_stickynavlayout_topview), tab strip (id_stickynavlayout_indicator) and pages
 * (id_stickynavlayout_viewgroup) in a column. Scrolling up slides the header away until only the
 * "do not scroll" distance is left and the strip sticks; scrolling down brings it back once the
 * page's list is at its top. A drag that starts on the header or the strip moves the header.
 */
public class StickyNavLayout extends LinearLayout {

    public interface OnStickyNavLayoutListener {
        void onStickyChanged(boolean isSticky);

        void onScroll(int y);
    }

    private View mTop;
    private View mNav;
    private View mViewGroup;
    /**
     * Pixels of the header that stay visible when sticky.
     */
    private int donotToScrollDistance;
    private boolean disableScroll;
    /**
     * When set, only nested scrolls from specifyNestedScrollingChildView move the header; other
     * children scroll on their own.
     */
    private boolean hasSpecifyNestedScrollingChildView;
    private View specifyNestedScrollingChildView;
    private OnStickyNavLayoutListener listener;
    /**
     * The last sticky state reported, so onStickyChanged fires only on a change.
     */
    private boolean sticky;
    private final OverScroller scroller;
    private final int touchSlop;
    private VelocityTracker velocityTracker;
    private float downX;
    private float lastY;
    private boolean dragging;

    public StickyNavLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        scroller = new OverScroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mTop = findViewById(R.id.id_stickynavlayout_topview);
        mNav = findViewById(R.id.id_stickynavlayout_indicator);
        mViewGroup = findViewById(R.id.id_stickynavlayout_viewgroup);
    }

    /** The header takes its full height; the pages fill what the strip leaves once it sticks. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        // UNSPECIFIED lets the header be as tall as its content, whatever this view's height.
        mTop.measure(width, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        // The pages get the height left after the strip and the kept part of the header: for
        // example, a 1800 px view with a 120 px strip and a distance of 60 gives pages 1620 px, so
        // when sticky the strip and pages exactly fill the view.
        int pageHeight = getMeasuredHeight() - mNav.getMeasuredHeight() - donotToScrollDistance;
        mViewGroup.measure(width, MeasureSpec.makeMeasureSpec(Math.max(0, pageHeight), MeasureSpec.EXACTLY));
    }

    private int getMaxScrollY() {
        // For example, a 500 px header with a distance of 60 allows offsets 0 to 440, and a
        // distance above the header height leaves 0.
        return Math.max(0, mTop.getMeasuredHeight() - donotToScrollDistance);
    }

    public void setDonotToScrollDistance(int distance) {
        donotToScrollDistance = distance;
        requestLayout();
    }

    public void setDisableScroll(boolean disable) {
        disableScroll = disable;
    }

    public void setHasSpecifyNestedScrollingChildView(boolean has) {
        hasSpecifyNestedScrollingChildView = has;
    }

    public void setSpecifyNestedScrollingChildView(View view) {
        specifyNestedScrollingChildView = view;
    }

    public void setOnStickyNavLayoutListener(OnStickyNavLayoutListener listener) {
        this.listener = listener;
    }

    public boolean isTopHidden() {
        return getScrollY() >= getMaxScrollY();
    }

    @Override
    public void scrollTo(int x, int y) {
        // Every scroll, including scrollBy and the scroller's frames, passes through this clamp,
        // so the offset never leaves 0..max.
        y = Math.max(0, Math.min(y, getMaxScrollY()));
        // An unchanged offset returns early, so listeners hear nothing while a drag pushes past
        // either end.
        if (y == getScrollY()) {
            return;
        }
        super.scrollTo(x, y);
        // Sticky only at the exact maximum; any smaller offset is not sticky.
        boolean nowSticky = y == getMaxScrollY();
        if (listener != null) {
            listener.onScroll(y);
            if (nowSticky != sticky) {
                listener.onStickyChanged(nowSticky);
            }
        }
        // Updated even with no listener, so a listener set later sees only changes from the
        // current state.
        sticky = nowSticky;
    }

    private void fling(float velocityY) {
        // Flings from the current offset within 0 and the maximum; computeScroll then applies each
        // step.
        scroller.fling(0, getScrollY(), 0, (int) velocityY, 0, 0, 0, getMaxScrollY());
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            // Each step goes through the clamping scrollTo, and invalidate asks for the next frame
            // until the scroller finishes.
            scrollTo(0, scroller.getCurrY());
            invalidate();
        }
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int axes) {
        // Accepts only vertical nested scrolls, and when a specific child is named, only scrolls
        // from that child.
        return !disableScroll && (axes & SCROLL_AXIS_VERTICAL) != 0
                && (!hasSpecifyNestedScrollingChildView || target == specifyNestedScrollingChildView);
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        // Scrolling up (dy > 0) hides the header first. Scrolling down shows it only once the
        // target cannot scroll further up, so a list returns to its top before the header comes
        // back.
        boolean hideTop = dy > 0 && getScrollY() < getMaxScrollY();
        boolean showTop = dy < 0 && getScrollY() > 0 && !target.canScrollVertically(-1);
        if (hideTop || showTop) {
            int before = getScrollY();
            scrollBy(0, dy);
            // Reports only what actually moved: with 30 px of header left and dy 50, consumed is
            // 30 and the child scrolls the other 20.
            consumed[1] = getScrollY() - before;
        }
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        // Same rule as the pre-scroll: take the fling while the header can move that way,
        // otherwise let the child fling.
        if ((velocityY > 0 && getScrollY() < getMaxScrollY())
                || (velocityY < 0 && getScrollY() > 0 && !target.canScrollVertically(-1))) {
            fling(velocityY);
            return true;
        }
        return false;
    }

    /** Whether a touch at this height of the view is on the header or the strip. */
    private boolean onHeader(float y) {
        // y is in view coordinates and mNav.getBottom is in content coordinates, so the scroll
        // offset is added.
        return y + getScrollY() < mNav.getBottom();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                lastY = ev.getY();
                dragging = false;
                // A new touch stops any running fling.
                scroller.abortAnimation();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - lastY;
                // A drag is taken over only when it began over the header or strip, passes the
                // touch slop and is more vertical than horizontal, so horizontal page swipes pass
                // through.
                if (!disableScroll && onHeader(lastY) && Math.abs(dy) > touchSlop
                        && Math.abs(dy) > Math.abs(ev.getX() - downX)) {
                    dragging = true;
                    // lastY moves to the current point only once dragging starts, so the first
                    // move in onTouchEvent does not jump by the slop.
                    lastY = ev.getY();
                }
                break;
            default:
                break;
        }
        // Once this is true, the rest of the gesture goes to onTouchEvent.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                // Touches below the strip are declined so the pages get them.
                return !disableScroll && onHeader(lastY);
            case MotionEvent.ACTION_MOVE:
                // A finger moving up scrolls the content up: going from lastY 400 to 380 scrolls
                // by +20.
                scrollBy(0, (int) (lastY - ev.getY()));
                lastY = ev.getY();
                dragging = true;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                if (dragging) {
                    // Velocity is in pixels per second and is negated, since a finger moving up
                    // has negative velocity but must raise the offset.
                    fling(-velocityTracker.getYVelocity());
                }
                dragging = false;
                // The tracker is released after every gesture and obtained again on the next
                // event.
                velocityTracker.recycle();
                velocityTracker = null;
                return true;
            default:
                return true;
        }
    }
}
