/*
 * Hosts a ViewPager of image pages built from a list of banners and turns it on a timer.
 * setViewBannerInfos copies the list, installs a new adapter and restarts the timer. The timer
 * runs only between onAttachedToWindow and onDetachedFromWindow, and while attached the flip
 * Runnable reposts itself every four seconds. The adapter reads the shared banners list, so that
 * list should change only through setViewBannerInfos, which also replaces the adapter.
 */
package com.brivivia.android.ui.widget.bannerlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.brivivia.android.R;
import com.brivivia.android.common.core.ImageLoader;
import com.brivivia.android.common.entity.BannerInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner pictures in a pager that turns to the next one every few seconds while shown; a tap
 * reports the banner's index.
 */
public class BannerLayout extends FrameLayout {

    public interface OnBannerItemClickListener {
        void onItemClick(int index);
    }

    /**
     * Milliseconds between automatic page turns.
     */
    private static final long FLIP_INTERVAL = 4000;
    private final ViewPager pager;
    /**
     * The view's own copy of the caller's list, so later changes to that list do not reach the
     * pager.
     */
    private final List<BannerInfo> banners = new ArrayList<>();
    private OnBannerItemClickListener listener;

    private final Runnable flip = new Runnable() {
        @Override
        public void run() {
            // With one or no banner there is nothing to turn to, but the runnable still
            // reschedules itself.
            if (banners.size() > 1) {
                // The modulo wraps the last page back to the first: with 3 banners, page 2 goes to
                // (2+1)%3 = 0.
                pager.setCurrentItem((pager.getCurrentItem() + 1) % banners.size());
            }
            postDelayed(this, FLIP_INTERVAL);
        }
    };

    public BannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewBannerInfos(List<BannerInfo> infos) {
        banners.clear();
        banners.addAll(infos);
        // A new adapter each time makes the pager rebuild every page for the new list.
        pager.setAdapter(new BannerAdapter());
        restartFlipping();
    }

    public void setOnBannerItemClickListener(OnBannerItemClickListener listener) {
        this.listener = listener;
    }

    private void restartFlipping() {
        // Removing first keeps at most one flip pending, so repeated calls never stack timers that
        // turn pages faster.
        removeCallbacks(flip);
        // Before attachment nothing is posted; onAttachedToWindow starts the timer instead.
        if (isAttachedToWindow()) {
            postDelayed(flip, FLIP_INTERVAL);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartFlipping();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the self-reposting runnable so that it does not keep running for a detached view.
        removeCallbacks(flip);
        super.onDetachedFromWindow();
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return banners.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is its ImageView itself, as returned by instantiateItem.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.with(container.getContext()).load(banners.get(position).getImageUrl())
                    .placeholder(R.drawable.app_img_default_banner).into(imageView);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // position is fixed when the page is created and equals the banner's index
                        // in banners.
                        listener.onItemClick(position);
                    }
                }
            });
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
