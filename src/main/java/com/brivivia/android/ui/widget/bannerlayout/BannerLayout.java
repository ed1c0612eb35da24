package com.brivivia.android.ui.widget.bannerlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.brivivia.android.R;
import com.brivivia.android.common.core.ImageLoader;
import com.brivivia.android.common.entity.BannerInfo;
import com.brivivia.android.common.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner pictures in a pager that turns to the next one every few seconds while shown, with a dot
 * per banner; a tap reports the banner's index.
 */
public class BannerLayout extends FrameLayout {

    public interface OnBannerItemClickListener {
        void onItemClick(int index);
    }

    private static final long FLIP_INTERVAL = 4000;
    private final ViewPager pager;
    private final LinearLayout dots;
    private final List<BannerInfo> banners = new ArrayList<>();
    private OnBannerItemClickListener listener;

    private final Runnable flip = new Runnable() {
        @Override
        public void run() {
            if (banners.size() > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % banners.size());
            }
            postDelayed(this, FLIP_INTERVAL);
        }
    };

    public BannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dots = new LinearLayout(context);
        LayoutParams dotsParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        dotsParams.bottomMargin = DisplayUtils.dp2px(6);
        addView(dots, dotsParams);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < dots.getChildCount(); i++) {
                    dots.getChildAt(i).setAlpha(i == position ? 1f : 0.4f);
                }
            }
        });
    }

    public void setViewBannerInfos(List<BannerInfo> infos) {
        banners.clear();
        banners.addAll(infos);
        pager.setAdapter(new BannerAdapter());
        dots.removeAllViews();
        int size = DisplayUtils.dp2px(6);
        for (int i = 0; i < banners.size(); i++) {
            View dot = new View(getContext());
            dot.setBackgroundResource(R.drawable.app_shape_round_white);
            dot.setAlpha(i == 0 ? 1f : 0.4f);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.leftMargin = params.rightMargin = size / 2;
            dots.addView(dot, params);
        }
        restartFlipping();
    }

    public void setOnBannerItemClickListener(OnBannerItemClickListener listener) {
        this.listener = listener;
    }

    private void restartFlipping() {
        removeCallbacks(flip);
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
