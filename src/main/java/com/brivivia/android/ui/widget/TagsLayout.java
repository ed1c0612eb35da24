/*
 * Rebuilds a row of outlined grey text tags from a list of strings on each setTags call, clearing
 * the previous ones first.
 */
package com.brivivia.android.ui.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivia.android.common.utils.DisplayUtils;

import java.util.List;

/**
 * A game's keyword tags in a row, each in a grey outline.
 */
public class TagsLayout extends LinearLayout {

    public TagsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTags(List<String> tags) {
        // Clearing first makes repeated calls replace the tags rather than add to them.
        removeAllViews();
        // The list must not be null; an empty list leaves the row empty but still visible.
        for (String text : tags) {
            TextView tag = new TextView(getContext());
            tag.setText(text);
            tag.setTextSize(11);
            tag.setTextColor(0xff888888);
            GradientDrawable background = new GradientDrawable();
            background.setCornerRadius(DisplayUtils.dp2px(2));
            // The stroke width is 1 raw pixel, not dp, so the outline stays one pixel thin on
            // every density, while corners and padding are converted with dp2px.
            background.setStroke(1, 0xffcccccc);
            tag.setBackground(background);
            tag.setPadding(DisplayUtils.dp2px(5), 0, DisplayUtils.dp2px(5), 0);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.rightMargin = DisplayUtils.dp2px(5);
            addView(tag, params);
        }
    }
}
