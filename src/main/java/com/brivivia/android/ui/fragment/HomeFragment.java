/*
 * Hosts the home screen's three tabs in a ViewPager, with a HomeViewIndicator as the tab strip.
 * Red dots on tabs 1 and 2 come from the RedDotManager singleton: tab 1 reads key 25 and tab 2
 * reads key 24. Selecting either tab, by swipe or by an indicator click, clears its key. The
 * fragment registers as a RedDotListener in onActivityCreated, after the views are set up, and
 * unregisters in onDestroyView, so refreshRedDots reloads both dots while the view exists.
 */
package com.brivivia.android.ui.fragment;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.brivivia.android.R;
import com.brivivia.android.common.helper.RedDotManager;
import com.brivivia.android.presenter.HomePresenter;
import com.brivivia.android.ui.widget.HomeViewIndicator;
import com.brivivia.framework.base.BaseFragment;
import com.brivivia.sdk.ui.adapter.TabPagerAdapter;

import java.util.ArrayList;

public class HomeFragment extends BaseFragment<HomePresenter> implements HomePresenter.HomeView, RedDotManager.RedDotListener {

	@BindView(R.id.viewpager)
	ViewPager mViewpager;
	@BindView(R.id.id_stickynavlayout_indicator)
	HomeViewIndicator mIndicator;

	/**
	 * Updated by selectPage and used as the starting page when the pager is built; starts at 0.
	 */
	private int currentPage = 0;

	/** Set while the welfare guide covers the main screen. */
	public static boolean isGuideShowing;

	@Override
	public HomePresenter newPresenter() {
		return new HomePresenter(this);
	}

	/**
	 * 创建首页Fragment
	 *
	 * @return 实例对象
	 */
	public static HomeFragment newInstance() {
		return new HomeFragment();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.app_fragment_home;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The pager and indicator are set up before the listener is registered, because
		// refreshRedDots writes into mIndicator.
		setupPagerAndIndicator();
        RedDotManager.getInstance().addListener(this);
	}

	/**
	 * 设置ViewPager和ViewIndicator
	 */
	private void setupPagerAndIndicator() {
		//创建列表类型
		String[] titles = new String[]{"BT版", "H5", "精品大作"};

		//封装数据
		ArrayList<Fragment> fragments = new ArrayList<>();
		// Fragment order must match titles: index 1 is the H5 tab and index 2 the featured tab,
		// the same indices the red-dot code uses.
		fragments.add(HomeGameFragment.newInstance());
		fragments.add(HomeH5Fragment.newInstance());
		fragments.add(HomeFeaturedFragment.newInstance());

		//适配器
		TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager());
		adapter.setFragments(fragments, titles);
		mViewpager.setAdapter(adapter);
		// One page stays loaded on each side of the current one, so from the middle tab all three
		// pages are kept.
		mViewpager.setOffscreenPageLimit(1);

		mIndicator.setTextSelectDpSize(21);
		mIndicator.setTextDpSize(16);
		mIndicator.setTitles(titles);
		mIndicator.scrollTo(currentPage, 0.0F);
		mViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				// Keeps the indicator in step with swipes, which do not pass through selectPage.
				mIndicator.scrollTo(position, 0.0F);
                if (position == 1) {//H5页面
                    RedDotManager.getInstance().clearRedDot(25);
                } else if (position == 2) {//精品大作
                    RedDotManager.getInstance().clearRedDot(24);
                }
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
		mIndicator.setOnIndicatorItemClickListener(new HomeViewIndicator.OnIndicatorItemClickListener() {
			@Override
			public void onItemClick(int position) {
				// selectPage moves the pager and records currentPage.
				selectPage(position);
                if (position == 1) {//H5页面
                    RedDotManager.getInstance().clearRedDot(25);
                } else if (position == 2) {//精品大作
                    RedDotManager.getInstance().clearRedDot(24);
                }
			}
		});
		selectPage(currentPage);
		//加载小红点
        mIndicator.setRedDot(1, RedDotManager.getInstance().getRedDot(25));
        mIndicator.setRedDot(2, RedDotManager.getInstance().getRedDot(24));
	}

	@Override
	public void selectPage(int index) {
		mViewpager.setCurrentItem(index);
		currentPage = index;
	}

	@Override
	public void refreshRedDots() {
        // mIndicator is null before binding and again after HomeFragment_ViewBinding.unbind clears
        // it; the dots are skipped then.
        if (mIndicator != null) {
            mIndicator.setRedDot(1, RedDotManager.getInstance().getRedDot(25));
            mIndicator.setRedDot(2, RedDotManager.getInstance().getRedDot(24));
        }
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
        // Pairs with addListener in onActivityCreated, so no callback reaches this fragment after
        // its view is gone.
        RedDotManager.getInstance().removeListener(this);
	}
}
