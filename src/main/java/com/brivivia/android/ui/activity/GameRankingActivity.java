/*
 * Shows a two-tab ranking screen: each tab is a ranking list fragment created with argument 1 or
 * 2, shown in a ViewPager with a tab indicator and an underline indicator attached to it. The
 * starting tab comes from the "INTENT_KEY_TABINDEX" extra and defaults to 0. The activity has no
 * presenter.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.brivivia.android.R;
import com.brivivia.android.common.stats.Analytics;
import com.brivivia.android.ui.fragment.RankingGameListFragment;
import com.brivivia.framework.base.BasePresenter;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.ui.adapter.TabPagerAdapter;
import com.brivivia.sdk.ui.widget.indicator.TabPageIndicator;
import com.brivivia.sdk.ui.widget.indicator.UnderlinePageIndicatorEx;

import java.util.ArrayList;

public class GameRankingActivity extends BaseTitleActivity
{
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.tabindicator)
    TabPageIndicator mTabindicator;
    @BindView(R.id.underlineindicator)
    UnderlinePageIndicatorEx mUnderlineindicator;

    private int selectedTabIndex = 0;

    @Override
    protected int getLayoutId()
    {
        return R.layout.app_activity_tab_and_fragment;
    }

    @Override
    public BasePresenter createPresenter()
    {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Analytics.onEvent("OPEN_GAME_RANKING");
        setTitleText("排行榜");
        initTabs();
    }

    private void initTabs()
    {
        // ViewPager clamps out-of-range items, so an extra of 5 opens the second tab.
        selectedTabIndex = getIntent().getIntExtra("INTENT_KEY_TABINDEX",0);

        ArrayList<Fragment> fragments = new ArrayList<Fragment>();
        fragments.add(RankingGameListFragment.newInstance(1));
        fragments.add(RankingGameListFragment.newInstance(2));

        final TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        // Titles are matched to fragments by index, so both arrays must have the same order.
        adapter.setFragments(fragments, new String[]{ "畅销榜", "下载榜"});
        mViewpager.setAdapter(adapter);
        // With only two pages, a limit of 1 keeps both fragments alive.
        mViewpager.setOffscreenPageLimit(1);
        mTabindicator.setViewPager(mViewpager);
        mTabindicator.setOnPageChangeListener(mUnderlineindicator);
        mUnderlineindicator.setWidth(1.4f);
        mUnderlineindicator.setFades(false);
        mUnderlineindicator.setViewPager(mViewpager);
        // The page is chosen after both indicators are attached, so they show the starting tab.
        mViewpager.setCurrentItem(selectedTabIndex);
    }
}
