/*
 * Builds a horizontal row of tappable titles from an array and restyles them whenever the
 * selection changes. setTitles rebuilds every child and the two parallel arrays of text and dot
 * views, then calls updateTitles so the current selection shows at once. scrollTo only moves the
 * selection and restyles, and setRedDot toggles one dot. The size setters do not restyle by
 * themselves, so they take effect on the next setTitles or scrollTo. The click listener is read at
 * tap time, so it may be set before or after the titles.
 */
package com.brivivia.android.ui.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.android.common.utils.DisplayUtils;

/**
 * The home page's titles in a row: the selected one larger and bold, each with a red dot that
 * shows while its count is above zero; a tap reports the title's index.
 */
public class HomeViewIndicator extends LinearLayout {

    public interface OnIndicatorItemClickListener {
        void onItemClick(int position);
    }

    private static final int COLOR_NORMAL = 0xff666666;
    private static final int COLOR_SELECTED = 0xff222222;
    /**
     * Both sizes are in dp, because updateTitles applies them with COMPLEX_UNIT_DIP.
     */
    private int textDpSize = 16;
    private int textSelectDpSize = 21;
    /**
     * Index of the selected title; it starts at 0, and a value outside the titles' range leaves
     * every title in the normal style.
     */
    private int selected;
    /**
     * These are empty arrays until setTitles runs, so updateTitles and setRedDot do nothing before
     * then.
     */
    private TextView[] titleViews = new TextView[0];
    private View[] dotViews = new View[0];
    private OnIndicatorItemClickListener listener;

    public HomeViewIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void setTextDpSize(int size) {
        textDpSize = size;
    }

    public void setTextSelectDpSize(int size) {
        textSelectDpSize = size;
    }

    public void setTitles(String[] titles) {
        // Drops the old items so repeated calls replace the titles rather than append to them;
        // dots shown earlier are lost and start hidden again.
        removeAllViews();
        titleViews = new TextView[titles.length];
        dotViews = new View[titles.length];
        int dotSize = DisplayUtils.dp2px(7);
        for (int i = 0; i < titles.length; i++) {
            // Final copy of the loop index for the click callback; tapping the third title reports
            // 2.
            final int index = i;
            FrameLayout item = new FrameLayout(getContext());
            item.setPadding(DisplayUtils.dp2px(12), 0, DisplayUtils.dp2px(8), 0);
            titleViews[i] = new TextView(getContext());
            titleViews[i].setText(titles[i]);
            item.addView(titleViews[i], new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
            dotViews[i] = new View(getContext());
            dotViews[i].setBackgroundResource(R.drawable.app_shape_round_red);
            dotViews[i].setVisibility(GONE);
            // A FrameLayout stacks its children, so the dot sits in the item's top end corner over
            // the title.
            item.addView(dotViews[i], new FrameLayout.LayoutParams(dotSize, dotSize, Gravity.END | Gravity.TOP));
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(index);
                    }
                }
            });
            addView(item, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        // Styles the new titles with the selection kept from before, which is not reset here.
        updateTitles();
    }

    /** Marks the title at position as selected; the offset is not used. */
    public void scrollTo(int position, float offset) {
        selected = position;
        updateTitles();
    }

    public void setRedDot(int index, int count) {
        // Indexes past the last title are ignored, so a count that arrives before the titles exist
        // changes nothing.
        if (index < dotViews.length) {
            dotViews[index].setVisibility(count > 0 ? VISIBLE : GONE);
        }
    }

    public void setOnIndicatorItemClickListener(OnIndicatorItemClickListener listener) {
        this.listener = listener;
    }

    private void updateTitles() {
        for (int i = 0; i < titleViews.length; i++) {
            boolean isSelected = i == selected;
            titleViews[i].setTextSize(TypedValue.COMPLEX_UNIT_DIP, isSelected ? textSelectDpSize : textDpSize);
            titleViews[i].setTextColor(isSelected ? COLOR_SELECTED : COLOR_NORMAL);
            titleViews[i].setTypeface(isSelected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
    }
}
