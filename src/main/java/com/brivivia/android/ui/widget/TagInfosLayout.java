/*
 * Rebuilds a row of small coloured text badges from a list each time setTagInfos is called. The
 * view hides itself for a null or empty list and shows itself otherwise. Each badge gets its own
 * GradientDrawable because the fill colour differs per tag.
 */
package com.brivivia.android.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivia.android.common.utils.DisplayUtils;
import com.brivivia.sdk.common.entity.TagInfo;

import java.util.List;

/**
 * A game's badges in a row, each white text on its own colour; hidden when there are none.
 */
public class TagInfosLayout extends LinearLayout {

    public TagInfosLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTagInfos(List<TagInfo> tagInfos) {
        removeAllViews();
        // Visibility is set before the null check so that a null list still hides the row.
        setVisibility(tagInfos == null || tagInfos.isEmpty() ? GONE : VISIBLE);
        if (tagInfos == null) {
            return;
        }
        for (TagInfo tagInfo : tagInfos) {
            TextView tag = new TextView(getContext());
            tag.setText(tagInfo.getName());
            tag.setTextSize(10);
            tag.setTextColor(Color.WHITE);
            tag.setPadding(DisplayUtils.dp2px(4), 0, DisplayUtils.dp2px(4), 0);
            GradientDrawable background = new GradientDrawable();
            background.setCornerRadius(DisplayUtils.dp2px(2));
            // The tag's colour is a string read by Color.parseColor, which takes forms such as
            // #RRGGBB.
            background.setColor(Color.parseColor(tagInfo.getColor()));
            tag.setBackground(background);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // Only a right margin is set, so a gap also follows the last badge.
            params.rightMargin = DisplayUtils.dp2px(4);
            addView(tag, params);
        }
    }
}
