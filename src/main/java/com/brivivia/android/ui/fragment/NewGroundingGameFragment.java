/*
 * Home list of the "new" type; it is nested, so the enclosing page handles pull to refresh.
 */
package com.brivivia.android.ui.fragment;

public class NewGroundingGameFragment extends HomeGameListFragment {

    public static NewGroundingGameFragment newInstance() {
        return new NewGroundingGameFragment();
    }

    @Override
    protected String getListType() {
        return "new";
    }
}
