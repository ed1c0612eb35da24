/*
 * Home list of the "h5" type; because it is not nested, its own pull to refresh stays on.
 */
package com.brivivia.android.ui.fragment;

public class HomeH5Fragment extends HomeGameListFragment {

    public static HomeH5Fragment newInstance() {
        return new HomeH5Fragment();
    }

    @Override
    protected String getListType() {
        return "h5";
    }

    @Override
    protected boolean isNested() {
        return false;
    }
}
