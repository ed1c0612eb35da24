/*
 * Home list of the "featured" type that keeps its own pull to refresh, since it is not nested in
 * the home game page.
 */
package com.brivivia.android.ui.fragment;

public class HomeFeaturedFragment extends HomeGameListFragment {

    public static HomeFeaturedFragment newInstance() {
        return new HomeFeaturedFragment();
    }

    @Override
    protected String getListType() {
        return "featured";
    }

    @Override
    protected boolean isNested() {
        return false;
    }
}
