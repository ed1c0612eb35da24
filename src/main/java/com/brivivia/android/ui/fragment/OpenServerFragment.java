/*
 * Shows three server-opening lists in swipeable tabs, under a shared tab strip and underline. Once
 * the activity is created, setupViewPager builds the pages and connects the pager to both
 * indicators. When the fragment becomes visible to the user, an analytics event is recorded.
 */
package com.brivivia.android.ui.fragment;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.brivivia.android.R;
import com.brivivia.android.common.stats.Analytics;
import com.brivivia.framework.base.BaseFragment;
import com.brivivia.sdk.ui.adapter.TabPagerAdapter;
import com.brivivia.sdk.ui.widget.indicator.TabPageIndicator;
import com.brivivia.sdk.ui.widget.indicator.UnderlinePageIndicatorEx;

import java.util.ArrayList;

public class OpenServerFragment extends BaseFragment {
    @BindView(R.id.tabindicator)
    TabPageIndicator mTabindicator;
    @BindView(R.id.underlineindicator)
    UnderlinePageIndicatorEx mUnderlineindicator;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;

    public OpenServerFragment() {
    }

    public static OpenServerFragment newInstance() {
        return new OpenServerFragment();
    }

    @Override
    public void setUserVisibleHint(boolean userVisibleHint) {
        super.setUserVisibleHint(userVisibleHint);
        // Only a true hint is logged, so hiding the tab records nothing.
        if (userVisibleHint) {
            Analytics.onEvent("OPEN_TAB_OPEN_SERVER");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.app_fragment_common_tabpageindicator;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // setupViewPager uses the three bound fields directly, so they must already be set by this
        // point.
        this.setupViewPager();
    }

    private void setupViewPager() {
        ArrayList<Fragment> list = new ArrayList<>();
        // The index given to each list matches the title at the same position: 0 is today, 1 is
        // tomorrow, 2 is yesterday.
        list.add(OpenServerListFragment.newInstance(0));
        list.add(OpenServerListFragment.newInstance(1));
        list.add(OpenServerListFragment.newInstance(2));
        TabPagerAdapter fragmentAdapter = new TabPagerAdapter(this.getChildFragmentManager());
        fragmentAdapter.setFragments(list, new String[]{"今日开服", "明日开服", "昨日开服"});
        this.mViewpager.setAdapter(fragmentAdapter);
        // With three pages and a limit of one, the middle page keeps both neighbours alive, while
        // an edge page keeps only one.
        this.mViewpager.setOffscreenPageLimit(1);
        this.mTabindicator.setViewPager(this.mViewpager);
        // The tab indicator hands its page changes to the underline, which is also attached to the
        // same pager below.
        this.mTabindicator.setOnPageChangeListener(this.mUnderlineindicator);
        this.mUnderlineindicator.setWidth(2.0F);
        this.mUnderlineindicator.setFades(false);
        this.mUnderlineindicator.setViewPager(this.mViewpager);
    }
}
