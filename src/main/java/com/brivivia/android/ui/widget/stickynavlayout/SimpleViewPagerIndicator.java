/*
 * Lays out a row of equal-width tabs, each holding a title and a count badge, and draws an
 * underline that slides under them as a pager scrolls. setData stores the titles and values, sets
 * the per-tab width and rebuilds the child views with buildItems. onPageScrolled moves the
 * underline and recolors the title nearest the current fractional position. setItemNumber changes
 * one badge in place. Red-point mode and text size are read only in buildItems, so they must be
 * set before setData to take effect.
 */
package com.brivivia.android.ui.widget.stickynavlayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.android.common.utils.DisplayUtils;

public class SimpleViewPagerIndicator extends LinearLayout {
	private int colorTextNormal = 0xff333333;
	private int colorTextSelected = 0xffbe9131;
	private int colorNumSelected = 0xff333333;
	private int dividerColor = 0xffdcdcdc;
	private Paint indicatorPaint;
	private Paint dividerPaint;

	private int indicatorColor = 0xffdab464;

	private boolean redPointMode = false;

	/**
	 * Horizontal shift in px of the underline, set by onPageScrolled; with width 900, three tabs,
	 * position 1 and offset 0.5 it is 300 * 1.5 = 450.
	 */
	private float indicatorOffset;
	/**
	 * Per-tab width in px, from integer division, so a remainder is dropped (e.g. 1000 / 3 = 333).
	 */
	private int itemWidth;
	private int itemCount;
	private String[] titles;
	private int[] values;


	private boolean drawVerticalLine = false;

	private int textDpSize = 14;

	public SimpleViewPagerIndicator(Context context) {
		this(context, null);
	}

	public SimpleViewPagerIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		indicatorPaint = new Paint();
		indicatorPaint.setColor(indicatorColor);
		indicatorPaint.setStrokeWidth(DisplayUtils.dipToPx(2.0f));

		dividerPaint = new Paint();
		dividerPaint.setColor(dividerColor);
		dividerPaint.setStrokeWidth(1);

	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Skips the division while no data has been set.
		if (itemCount > 0) {
			itemWidth = w / itemCount;
		}
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);

		if (drawVerticalLine) {
			// 画分割线
			for (int i = 0; i < itemCount - 1; i++) {
				canvas.drawLine(itemWidth * (i + 1), 0, itemWidth * (i + 1), getHeight(), dividerPaint);
			}
		}

		// Drawn after the children so the underline sits on top; the translate moves the origin to
		// the current tab near the bottom edge.
		canvas.save();
		canvas.translate(indicatorOffset, getHeight() - 2);

		// Covers the middle third of one tab: itemWidth 300 gives x from 100 to 200 past the
		// offset.
		canvas.drawLine(itemWidth / 3, 0, itemWidth * 2 / 3, 0, indicatorPaint);

		canvas.restore();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		return super.dispatchTouchEvent(ev);
	}

	private int dpToPx(float dp) {
		return (int) (getContext().getResources().getDisplayMetrics().density * dp + 0.5f); // 0.5f用于舍入
	}

	private void buildItems() {
		// 先清空所有的View
		if (getChildCount() > 0) {
			removeAllViews();
		}
		// titles must be non-null, and values must have at least as many entries as titles, since
		// both are read by the same index.
		int count = titles.length;
		// Weight sum equal to the count with weight 1 per item gives each tab an equal share.
		setWeightSum(count);
		for (int i = 0; i < count; i++) {

			LinearLayout itemLayout = new LinearLayout(getContext());
			itemLayout.setOrientation(HORIZONTAL);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
			lp.weight = 1;
			itemLayout.setLayoutParams(lp);
			itemLayout.setGravity(Gravity.CENTER);
			addView(itemLayout, lp);

			// The Integer tag is the index reported to the click listener and the key that
			// findViewWithTag uses in onPageScrolled and setItemNumber.
			itemLayout.setTag(i);
			itemLayout.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (itemClickListener != null) {
						itemClickListener.onItemClick((Integer) v.getTag());
					}
				}
			});

			TextView textItem = new TextView(getContext());
			LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			textItem.setLayoutParams(itemParams);
			textItem.setTag("title");
			textItem.setTextColor(colorTextNormal);
			textItem.setText(titles[i]);
			textItem.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textDpSize);

			itemLayout.addView(textItem);

			TextView numItem = new TextView(getContext());
			LinearLayout.LayoutParams numParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			// The bottom margin shifts the badge upward next to the centered title.
			numParams.bottomMargin = dpToPx(5);
			numItem.setLayoutParams(numParams);
			numItem.setTag("num");
			numItem.setTextColor(0xff333333);
			// A badge with a value of zero or less is hidden.
			numItem.setVisibility(values[i] > 0 ? VISIBLE : GONE);
			numItem.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 7);
			// Counts above 99 show as "99+" (150 becomes "99+"); in red-point mode the badge has
			// no text and is just a dot.
			numItem.setText(redPointMode ? "" : values[i] > 99 ? "99+" : String.valueOf(values[i]));
			numItem.setBackgroundResource(
					redPointMode ? R.drawable.app_shape_round_red : R.drawable.app_bg_gamedetail_indicator_num);
			// Red point is a fixed 5dp square; otherwise a 10dp-high badge at least 15dp wide with
			// 4dp side padding. numParams is the object the view already holds, so setting its
			// height here still applies when the view is added.
			if (redPointMode) {
				numItem.setHeight(dpToPx(5));
				numItem.setWidth(dpToPx(5));
			} else {
				numParams.height = dpToPx(10);
				numItem.setGravity(Gravity.CENTER);
				numItem.setMinWidth(dpToPx(15));
				numItem.setPadding(dpToPx(4), 0, dpToPx(4), 0);
			}
			itemLayout.addView(numItem);

		}
	}

	/** 设置是否分割绘制 */
	public void setDrawVerticalLine(boolean drawVerticalLine) {
		this.drawVerticalLine = drawVerticalLine;
	}

	public void setRedPoint(boolean redPointMode) {
		this.redPointMode = redPointMode;
	}

	/**
	 * 获取文字大小
	 */
	public int getTextDpSize() {
		return textDpSize;
	}

	/**
	 * 设置文字大小
	 */
	public void setTextDpSize(int textDpSize) {
		this.textDpSize = textDpSize;
	}

	public void onPageScrolled(int position, float positionOffset) {
		// Returns before setData, which also keeps the division below from seeing zero.
		if (itemCount == 0) {
			return;
		}
		// getWidth() / itemCount is integer division done before the fractional position is
		// applied.
		indicatorOffset = getWidth() / itemCount * (position + positionOffset);

		for (int i = 0; i < titles.length; i++) {
			LinearLayout item = findViewWithTag(i);
			if (item != null) {
				TextView tv = item.findViewWithTag("title");
				TextView num = item.findViewWithTag("num");
				// Rounding highlights the nearer tab: position 1 with offset 0.6 rounds to 2, so
				// tab 2 is colored while the underline is still between tabs.
				tv.setTextColor(i == Math.round(position + positionOffset) ? colorTextSelected : colorTextNormal);
				num.setTextColor(i == Math.round(position + positionOffset) ? colorNumSelected : 0xff333333);
			}
		}
		// Redraws so dispatchDraw places the underline at the new offset.
		invalidate();
	}

	public int getColorTextNormal() {
		return colorTextNormal;
	}

	public void setColorTextNormal(int colorTextNormal) {
		this.colorTextNormal = colorTextNormal;
	}

	public int getColorTextSelected() {
		return colorTextSelected;
	}

	public void setColorTextSelected(int colorTextSelected) {
		this.colorTextSelected = colorTextSelected;
	}

	public void setData(String[] titles, int[] values) {
		this.titles = titles;
		this.values = values;
		// titles must be non-null here.
		this.itemCount = this.titles.length;
		// onSizeChanged does not run again while the size stays the same.
		if (itemCount > 0) {
			// Before the first layout getWidth() is 0, so itemWidth stays 0 until onSizeChanged
			// sets it.
			itemWidth = getWidth() / itemCount;
		}
		buildItems();
	}

	public void setItemNumber(int index, int num) {
		if (values != null) {
			// index must lie within values; the array is the one passed to setData, so the
			// caller's array is changed too.
			values[index] = num;
			LinearLayout item = findViewWithTag(index);
			if (item != null) {
				TextView tv = item.findViewWithTag("num");
				tv.setVisibility(num > 0 ? VISIBLE : GONE);
				// Uses the same visibility and "99+" rules as buildItems.
				tv.setText(redPointMode ? "" : num > 99 ? "99+" : String.valueOf(num));
			}
		}
	}

	public interface OnIndicatorItemClickListener {
		void onItemClick(int index);
	}

	/**
	 * Gets the tapped tab's index; while it is null, taps are ignored.
	 */
	private OnIndicatorItemClickListener itemClickListener;

	public void setOnIndicatorItemClickListener(OnIndicatorItemClickListener l) {
		itemClickListener = l;
	}
}
