/*
 * Sets its own height from the width it is offered, then lays out its children as a normal
 * relative layout would.
 */
package com.brivivia.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * A relative layout as wide as its parent gives it and as high as its width at the banner's
 * proportions (2.5 : 1).
 */
public class FitGridRelativeLayout extends RelativeLayout {

    private static final float HEIGHT_RATIO = 0.4f;

    public FitGridRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A width of 1000 pixels gives an exact height of 400, whatever height the parent asked
        // for.
        int height = (int) (View.MeasureSpec.getSize(widthMeasureSpec) * HEIGHT_RATIO);
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
    }
}
