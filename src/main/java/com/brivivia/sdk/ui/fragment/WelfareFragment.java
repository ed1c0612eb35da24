/*
 * Loads the welfare gifts from the server and, once they arrive, shows them as two pages with a
 * tab indicator above. The state text serves as both the loading label and the retry button. load
 * disables it while a request is out and re-enables it only on failure, so taps cannot start a
 * second request. On success, show hides it, gives the indicator the titles and item counts, and
 * builds one child fragment per page. Callbacks that arrive after the view is gone are dropped.
 */
package com.brivivia.sdk.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.brivivia.android.R;
import com.brivivia.android.data.net.HttpClient;
import com.brivivia.android.ui.widget.stickynavlayout.SimpleViewPagerIndicator;
import com.brivivia.android.ui2.welfare.WelfareCenterGiftFragment;
import com.brivivia.android.ui2.welfare.model.GiftVipAppEntity;
import com.brivivia.framework.base.BaseFragment;
import com.brivivia.sdk.common.entity.GiftInfo;
import com.brivivia.sdk.ui.adapter.TabPagerAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The welfare page: the 648 gifts and the VIP gifts, each a page of its own.
 */
public class WelfareFragment extends BaseFragment {

    /**
     * Tab titles; their order must match the counts and the fragments built in show.
     */
    private static final String[] TITLES = {"648福利", "VIP礼包"};

    /**
     * Response body, filled from the JSON keys named in the annotations.
     */
    static class WelfareGifts {
        @SerializedName("gifts_648")
        ArrayList<GiftInfo> gifts648;
        @SerializedName("vip_apps")
        ArrayList<GiftVipAppEntity> vipApps;
        @SerializedName("last_vip_gift_id")
        String lastVipGiftId;
    }

    private SimpleViewPagerIndicator indicator;
    private ViewPager viewPager;
    private TextView tvState;

    public static WelfareFragment newInstance() {
        return new WelfareFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sdk_fragment_welfare;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        indicator = view.findViewById(R.id.indicator);
        viewPager = view.findViewById(R.id.welfare_pager);
        tvState = view.findViewById(R.id.tv_state);
        tvState.setOnClickListener(v -> load());
        // The indicator and the pager drive each other: a tap on a title changes the page, and
        // pager scrolling moves the indicator.
        indicator.setOnIndicatorItemClickListener(index -> viewPager.setCurrentItem(index));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                indicator.onPageScrolled(position, positionOffset);
            }
        });
        load();
    }

    private void load() {
        tvState.setText("加载中...");
        tvState.setClickable(false);
        HttpClient.get("welfare/gifts", WelfareGifts.class, new HttpClient.Callback<WelfareGifts>() {
            @Override
            public void onSuccess(WelfareGifts data) {
                // The request may finish after the view is destroyed, and then the result is
                // ignored.
                if (getView() != null) {
                    show(data);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (getView() != null) {
                    tvState.setText("加载失败，点击重试");
                    tvState.setClickable(true);
                }
            }
        });
    }

    private void show(WelfareGifts data) {
        tvState.setVisibility(View.GONE);
        indicator.setData(TITLES, new int[]{data.gifts648.size(), data.vipApps.size()});
        // Uses the child fragment manager, since the pages live inside this fragment.
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager());
        adapter.setFragments(Arrays.<Fragment>asList(WelfareCenterGiftFragment.newInstance648(data.gifts648),
                WelfareCenterGiftFragment.newInstanceVip(data.vipApps, data.lastVipGiftId)), TITLES);
        viewPager.setAdapter(adapter);
        // Places the indicator on the first page, position 0 with no offset, before any scroll has
        // been reported.
        indicator.onPageScrolled(0, 0);
    }
}
