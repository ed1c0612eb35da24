/*
 * Hosts a five-page tab screen in which a ViewPager and an SdkBottomBar stay in step, with the
 * title bar text following the selected page. onCreate reads the launch data from the intent
 * first, then builds the pages, attaches the adapter and listeners, and selects the first tab.
 * Both a bottom-bar click and a swipe end in switchTab, which updates the bar, the pager and the
 * title together.
 */
package com.brivivia.sdk.ui.activity;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.Fragment;

import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.ui.widget.SdkBottomBar;

import com.brivivia.sdk.common.base.PageTitleBar;
import com.brivivia.sdk.common.entity.LaunchData;
import com.brivivia.sdk.common.utils.ResIds;
import com.brivivia.sdk.ui.adapter.TabPagerAdapter;
import com.brivivia.sdk.ui.fragment.CouponFragment;
import com.brivivia.sdk.ui.fragment.GameEventFragment;
import com.brivivia.sdk.ui.fragment.GiftFragment;
import com.brivivia.sdk.ui.fragment.PersonalCenterFragment;
import com.brivivia.sdk.ui.fragment.WelfareFragment;

import java.util.ArrayList;

public class SdkMainActivity extends BaseTitleActivity {
    public ViewPager viewPager;
    public SdkBottomBar bottomBar;
    public ArrayList<Fragment> fragments;
    public LaunchData launchData;

    /**
     * Skips a click on the tab already shown, so reselecting it does no work.
     */
    public class TabClickListener implements SdkBottomBar.OnItemClickListener {
        @Override
        public void onItemClick(int index) {
            if (index != SdkMainActivity.this.viewPager.getCurrentItem()) {
                SdkMainActivity.this.switchTab(index, -1);
            }
        }
    }

    /**
     * Handles swipes: after the pager changes page, the bottom bar and title are brought to the
     * same index.
     */
    public class TabPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageSelected(int position) {
            SdkMainActivity.this.switchTab(position, -1);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must run before initView, because the first page is created with launchData.
        initData();
        initView();
    }

    public final void initView() {
        setBackButtonVisible(false);
        this.viewPager = findViewById(ResIds.id.view_pager);
        this.bottomBar = findViewById(ResIds.id.bottom_bar);
        this.fragments = new ArrayList<>();
        // The list order fixes each page's index, and switchTab's title cases and the bottom bar
        // items rely on indexes 0 to 4 in this order.
        this.fragments.add(PersonalCenterFragment.newInstance(this.launchData));
        this.fragments.add(GameEventFragment.newInstance());
        this.fragments.add(GiftFragment.newInstance());
        this.fragments.add(CouponFragment.newInstance());
        this.fragments.add(WelfareFragment.newInstance());
        TabPagerAdapter mainPagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        mainPagerAdapter.setFragments(this.fragments, null);
        this.viewPager.setAdapter(mainPagerAdapter);
        // With five pages, a limit of 4 keeps every page that is not on screen alive, so switching
        // tabs does not rebuild them.
        this.viewPager.setOffscreenPageLimit(4);
        initListeners();
        switchTab(0, 0);
    }

    public final void initListeners() {
        this.bottomBar.setOnItemClickListener(new TabClickListener());
        this.viewPager.addOnPageChangeListener(new TabPageChangeListener());
    }

    public final void initData() {
        // Stays null if the intent carries no extra under this key.
        this.launchData = getIntent().getParcelableExtra(LaunchData.KEY_DATA);
    }

    // Selects the tab and page at the given index and updates the title to match.
    public final void switchTab(int index, int extra) {
        this.bottomBar.setSelectedItem(index);
        // When the index differs from the current page, this fires onPageSelected, which calls
        // switchTab again with the same index. ViewPager reports a selection only on an actual
        // change, so the nested call ends there.
        this.viewPager.setCurrentItem(index);
        switch (index) {
            case 0:
                setTitleText("个人中心");
                return;
            case 1:
                setTitleText("游戏活动");
                return;
            case 2:
                setTitleText("礼包中心");
                return;
            case 3:
                setTitleText("领券中心");
                return;
            case 4:
                setTitleText("福利中心");
                return;
            // An index outside 0 to 4 leaves the title as it was.
            default:
                return;
        }
    }

    @Override
    public int getLayoutId() {
        return ResIds.layout.activity_sdk_main;
    }

    @Override
    public PageTitleBar createTitleBar() {
        return null;
    }
}
