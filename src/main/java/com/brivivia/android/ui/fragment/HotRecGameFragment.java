/*
 * Home list of the "hot" type; it is nested, so pull to refresh stays with the home page.
 */
package com.brivivia.android.ui.fragment;

public class HotRecGameFragment extends HomeGameListFragment {

    public static HotRecGameFragment newInstance() {
        return new HotRecGameFragment();
    }

    @Override
    protected String getListType() {
        return "hot";
    }
}
