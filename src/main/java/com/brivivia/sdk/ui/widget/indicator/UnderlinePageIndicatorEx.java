/*
 * Draws the underline from the page and offset last reported, so it moves smoothly while a page is
 * dragged. onPageScrolled updates both values and redraws. onPageSelected only snaps to the page
 * when the pager is idle, because during a scroll the scroll callbacks already carry the position.
 * The scroll state decides whether a fading line is drawn at all.
 */
package com.brivivia.sdk.ui.widget.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A line under the selected tab that slides with the pager. Each tab takes an equal share of the
 * width; the line is that share divided by the width factor, centred under the tab. A fading line
 * shows only while the pages move. It hears page changes from the tab indicator it is given to.
 */
public class UnderlinePageIndicatorEx extends View implements ViewPager.OnPageChangeListener {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private float widthFactor = 1f;
    private boolean fades = true;
    private int scrollState = ViewPager.SCROLL_STATE_IDLE;
    private int currentPage;
    private float positionOffset;

    public UnderlinePageIndicatorEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xffff6a00);
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        currentPage = pager.getCurrentItem();
        invalidate();
    }

    public void setWidth(float widthFactor) {
        this.widthFactor = widthFactor;
        invalidate();
    }

    public void setFades(boolean fades) {
        this.fades = fades;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn without a pager, an adapter or pages, which also avoids dividing by a
        // zero page count below; a fading line is hidden while the pager is idle.
        if (viewPager == null || viewPager.getAdapter() == null || viewPager.getAdapter().getCount() == 0
                || (fades && scrollState == ViewPager.SCROLL_STATE_IDLE)) {
            return;
        }
        float tabWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) viewPager.getAdapter().getCount();
        float lineWidth = tabWidth / widthFactor;
        // For a 1000-pixel view without padding and four pages, tabWidth is 250. With widthFactor
        // 2 the line is 125 wide, and on page 1 at offset 0.5 its left edge is 250 times 1.5 plus
        // 62.5, that is 437.5.
        float left = getPaddingLeft() + tabWidth * (currentPage + positionOffset) + (tabWidth - lineWidth) / 2;
        canvas.drawRect(left, getPaddingTop(), left + lineWidth, getHeight() - getPaddingBottom(), paint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        currentPage = position;
        this.positionOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
            currentPage = position;
            positionOffset = 0;
            invalidate();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        scrollState = state;
        // Redraws on every state change so a fading line vanishes as soon as scrolling stops.
        invalidate();
    }
}
