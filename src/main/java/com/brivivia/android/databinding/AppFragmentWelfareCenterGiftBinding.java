/*
 * Inflates the welfare center gift layout and looks up its list and two text views once, so
 * callers use the fields instead of repeating the lookups.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;

/**
 * View binding of app_fragment_welfare_center_gift.
 */
public final class AppFragmentWelfareCenterGiftBinding {

    private final View rootView;
    public final RecyclerView recyclerView;
    public final TextView tvTip;
    public final TextView tvMore;

    private AppFragmentWelfareCenterGiftBinding(View rootView) {
        this.rootView = rootView;
        // A missing id leaves its field null; nothing here checks the fields.
        recyclerView = rootView.findViewById(R.id.recycler_view);
        tvTip = rootView.findViewById(R.id.tv_tip);
        tvMore = rootView.findViewById(R.id.tv_more);
    }

    public static AppFragmentWelfareCenterGiftBinding inflate(LayoutInflater inflater) {
        return new AppFragmentWelfareCenterGiftBinding(
                inflater.inflate(R.layout.app_fragment_welfare_center_gift, null, false));
    }

    public View getRoot() {
        return rootView;
    }
}
