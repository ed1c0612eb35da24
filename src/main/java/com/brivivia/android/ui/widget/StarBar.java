/*
 * Draws five circles coloured by the current mark and, when editable, turns a touch's x position
 * into a mark. Every new mark goes through setStarMark, which rounds in integer mode, redraws and
 * notifies the listener, including marks set from code rather than by touch.
 */
package com.brivivia.android.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Five stars; a touch sets the mark (0 to 5, whole stars in integer mode) unless it only shows.
 */
public class StarBar extends View {

    public interface OnStarChangeListener {
        void onStarChange(float mark);
    }

    private static final int COUNT = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mark;
    private boolean integerMark;
    /**
     * Starts read-only; setJustShow(false) is needed before touches change the mark.
     */
    private boolean justShow = true;
    private OnStarChangeListener listener;

    public StarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIntegerMark(boolean integerMark) {
        this.integerMark = integerMark;
    }

    public void setJustShow(boolean justShow) {
        this.justShow = justShow;
    }

    public void setOnStarChangeListener(OnStarChangeListener listener) {
        this.listener = listener;
    }

    public void setStarMark(float mark) {
        // Integer mode rounds up, so 2.1 becomes 3 stars.
        this.mark = integerMark ? (float) Math.ceil(mark) : mark;
        invalidate();
        if (listener != null) {
            listener.onStarChange(this.mark);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no width yet the division below would be by zero, so the touch goes to the default
        // handling.
        if (justShow || getWidth() == 0) {
            return super.onTouchEvent(event);
        }
        // Each fifth of the width is one star: on a 200 px view a touch at x 90 gives 90*5/200 =
        // 2.25, and drags outside the view are clamped to 0..5. Moves land here as well as downs,
        // so dragging sets the mark continuously.
        setStarMark(Math.max(0, Math.min(COUNT, event.getX() * COUNT / getWidth())));
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = (float) getWidth() / COUNT;
        for (int i = 0; i < COUNT; i++) {
            // A star is lit when its index is below the mark, so a mark of 2.25 lights stars 0, 1
            // and 2.
            paint.setColor(i < mark ? 0xffffb400 : 0xffdddddd);
            canvas.drawCircle(size * i + size / 2, getHeight() / 2f, Math.min(size, getHeight()) * 0.4f, paint);
        }
    }
}
