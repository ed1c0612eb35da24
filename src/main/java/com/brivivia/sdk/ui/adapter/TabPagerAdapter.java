/*
 * Pager adapter over a list of fragments and a parallel title array, which setFragments replaces
 * as a whole. The deprecated one-argument constructor is what gives the visible-hint behaviour,
 * and DeviceUtil.isFragmentVisible relies on that hint.
 */
package com.brivivia.sdk.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * One page per fragment, titled by the same index; pages hear setUserVisibleHint as they show.
 */
public class TabPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments = new ArrayList<>();
    private String[] titles;

    @SuppressWarnings("deprecation")
    public TabPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setFragments(List<? extends Fragment> fragments, String[] titles) {
        this.fragments.clear();
        this.fragments.addAll(fragments);
        this.titles = titles;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles must have at least as many entries as there are fragments, or this index throws.
        return titles == null ? null : titles[position];
    }
}
