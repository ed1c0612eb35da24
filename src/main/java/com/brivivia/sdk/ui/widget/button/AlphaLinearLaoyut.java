/*
 * A linear layout whose whole content, children included, turns 60 percent opaque while pressed
 * and fully opaque on release.
 */
package com.brivivia.sdk.ui.widget.button;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Fades while pressed.
 */
public class AlphaLinearLaoyut extends LinearLayout {

    public AlphaLinearLaoyut(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        setAlpha(isPressed() ? 0.6f : 1f);
    }
}
