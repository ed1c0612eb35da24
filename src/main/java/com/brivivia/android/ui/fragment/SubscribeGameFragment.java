/*
 * Home list of the "subscribe" type, nested in the home page, that also exposes its list view
 * under a second accessor name.
 */
package com.brivivia.android.ui.fragment;

import androidx.recyclerview.widget.RecyclerView;

public class SubscribeGameFragment extends HomeGameListFragment {

    public static SubscribeGameFragment newInstance() {
        return new SubscribeGameFragment();
    }

    @Override
    protected String getListType() {
        return "subscribe";
    }

    public RecyclerView getSubscribeRecyclerView() {
        return getRecyclerView();
    }
}
