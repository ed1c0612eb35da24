/*
 * Draws a translucent dark layer over the view with a rounded cutout, plus an optional picture,
 * and swallows all touches. showGuide stores the hole rectangle, radius, picture bounds and click
 * behaviour, then asks for a redraw. onDraw rebuilds the cutout path from the current size on each
 * draw, and onTouchEvent reacts only to a finger lifted inside the hole. Until showGuide is called
 * the hole is empty, so the whole view is dimmed and no tap reaches a listener.
 */
package com.brivivia.android.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * A dimmed cover over the whole window with a lit, rounded hole over the thing it points at and a
 * hint picture; it takes every touch while shown, and a tap in the hole goes to its listener.
 */
public class NoviceGuideView extends View {

    private static final int DIM_COLOR = 0xb3000000;
    /**
     * The hole and the path are reused across draws instead of being allocated per frame.
     */
    private final RectF hole = new RectF();
    private final Path dim = new Path();
    private float holeRadius;
    private Drawable hint;
    private boolean hideOnHoleClick;
    private OnClickListener holeClickListener;

    public NoviceGuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Lights the hole (left, width, height, top, corner radius) and draws the hint picture (size
     * and top, left) above it.
     */
    public void showGuide(int holeLeft, int holeWidth, int holeHeight, int holeTop, int radius,
                          int hintRes, int hintWidth, int hintHeight, int hintTop, int hintLeft,
                          boolean hideOnHoleClick, OnClickListener listener) {
        // Arguments are pixels in this view's coordinates; for example, left 20, width 100, top 50
        // and height 40 give the rect from 20,50 to 120,90.
        hole.set(holeLeft, holeTop, holeLeft + holeWidth, holeTop + holeHeight);
        holeRadius = radius;
        hint = ContextCompat.getDrawable(getContext(), hintRes);
        // The hint's bounds are fixed here, so onDraw draws it as is without measuring.
        hint.setBounds(hintLeft, hintTop, hintLeft + hintWidth, hintTop + hintHeight);
        this.hideOnHoleClick = hideOnHoleClick;
        this.holeClickListener = listener;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        dim.reset();
        // With EVEN_ODD, the area inside both the full rect and the rounded hole counts as
        // outside, so clipping to this path leaves the hole undimmed.
        dim.setFillType(Path.FillType.EVEN_ODD);
        dim.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        dim.addRoundRect(hole, holeRadius, holeRadius, Path.Direction.CW);
        // Save and restore keep the clip from cutting the hint picture, which may lie partly over
        // the hole.
        canvas.save();
        canvas.clipPath(dim);
        canvas.drawColor(DIM_COLOR);
        canvas.restore();
        if (hint != null) {
            hint.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the up event counts, and only inside the hole; downs and moves are still consumed
        // by the return below.
        if (event.getAction() == MotionEvent.ACTION_UP && hole.contains(event.getX(), event.getY())) {
            if (hideOnHoleClick) {
                setVisibility(GONE);
            }
            if (holeClickListener != null) {
                holeClickListener.onClick(this);
            }
        }
        // Returning true for every event keeps touches from reaching views underneath.
        return true;
    }
}
