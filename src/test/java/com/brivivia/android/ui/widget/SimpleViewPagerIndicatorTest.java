/*
 * Checks the indicator widget on its own, without a pager. setData builds one LinearLayout child
 * per title, each holding TextViews found by the tags title and num. The badge, the click listener
 * and the scroll colouring are read back from those children, and the underline is read from a
 * recording Canvas.
 */
package com.brivivia.android.ui.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;


import com.brivivia.android.ui.widget.stickynavlayout.SimpleViewPagerIndicator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SimpleViewPagerIndicatorTest {

    private static TextView part(SimpleViewPagerIndicator indicator, int index, String tag) {
        return (TextView) ((LinearLayout) indicator.getChildAt(index)).findViewWithTag(tag);
    }

    @Test
    public void itemsBadgesAndClicks() {
        SimpleViewPagerIndicator indicator = new SimpleViewPagerIndicator(RuntimeEnvironment.getApplication());
        // The counts 0, 5 and 120 cover the three badge cases asserted below: 0 hides the badge, 5
        // is shown as it is, and 120 is shown as 99+.
        indicator.setData(new String[]{"福利", "礼包", "评价"}, new int[]{0, 5, 120});
        assertEquals(3, indicator.getChildCount());
        assertEquals("礼包", part(indicator, 1, "title").getText().toString());
        assertEquals(View.GONE, part(indicator, 0, "num").getVisibility());
        assertEquals("5", part(indicator, 1, "num").getText().toString());
        assertEquals("99+", part(indicator, 2, "num").getText().toString());

        // setItemNumber changes one badge after setData, and a nonzero count makes a badge that
        // was hidden visible.
        indicator.setItemNumber(0, 3);
        assertEquals(View.VISIBLE, part(indicator, 0, "num").getVisibility());
        assertEquals("3", part(indicator, 0, "num").getText().toString());

        final int[] clicked = {-1};
        indicator.setOnIndicatorItemClickListener(index -> clicked[0] = index);
        indicator.getChildAt(2).performClick();
        assertEquals(2, clicked[0]);

        // Scrolling from page 0 with offset 0.6 is past halfway, so the asserts expect item 1's
        // title in the selected colour and item 0's in the normal one.
        indicator.onPageScrolled(0, 0.6f);
        assertEquals(indicator.getColorTextSelected(), part(indicator, 1, "title").getCurrentTextColor());
        assertEquals(indicator.getColorTextNormal(), part(indicator, 0, "title").getCurrentTextColor());
    }

    @Test
    public void underlineFitsDataSetAfterLayout() {
        SimpleViewPagerIndicator indicator = new SimpleViewPagerIndicator(RuntimeEnvironment.getApplication());
        indicator.setData(new String[]{"a", "b"}, new int[]{0, 0});
        indicator.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(90, View.MeasureSpec.EXACTLY));
        indicator.layout(0, 0, 600, 90);
        // setData runs again after a two-item layout, this time with three items. The underline
        // must therefore be sized from the new count: 600 px / 3 = 200 px per item.
        indicator.setData(new String[]{"a", "b", "c"}, new int[]{0, 0, 0});
        float[] underline = new float[2];
        // This Canvas keeps only the start and stop x of the last drawLine call, which the test
        // takes as the underline.
        indicator.draw(new Canvas() {
            @Override
            public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
                underline[0] = startX;
                underline[1] = stopX;
            }
        });
        // a third of the 200 px item, in its middle
        assertEquals(66, underline[0], 0);
        assertEquals(133, underline[1], 0);
    }

    @Test
    public void redPointModeShowsNoText() {
        SimpleViewPagerIndicator indicator = new SimpleViewPagerIndicator(RuntimeEnvironment.getApplication());
        // Red-point mode is switched on before setData. A count of 4 must then show a badge that
        // is visible but has empty text.
        indicator.setRedPoint(true);
        indicator.setData(new String[]{"a", "b"}, new int[]{4, 0});
        assertEquals("", part(indicator, 0, "num").getText().toString());
        assertEquals(View.VISIBLE, part(indicator, 0, "num").getVisibility());
    }
}
