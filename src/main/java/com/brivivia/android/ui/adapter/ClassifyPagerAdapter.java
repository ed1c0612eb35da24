/*
 * Builds one ClassifyGameListFragment per category, keyed by the category's type and titled with
 * its name, and hands both lists to TabPagerAdapter.
 */
package com.brivivia.android.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.brivivia.android.common.entity.ClassifyItem;
import com.brivivia.android.ui.fragment.ClassifyGameListFragment;
import com.brivivia.sdk.ui.adapter.TabPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * One game list page per category, in the categories' order.
 */
public class ClassifyPagerAdapter extends TabPagerAdapter {

    public ClassifyPagerAdapter(FragmentManager fm, List<ClassifyItem> classifies) {
        super(fm);
        List<Fragment> fragments = new ArrayList<>();
        // Titles are filled alongside the fragments, so page i and title i come from the same
        // category; an empty list gives no pages.
        String[] titles = new String[classifies.size()];
        for (int i = 0; i < classifies.size(); i++) {
            fragments.add(ClassifyGameListFragment.newInstance(classifies.get(i).getType()));
            titles[i] = classifies.get(i).getName();
        }
        setFragments(fragments, titles);
    }
}
