/*
 * Lists sub-accounts as text rows, one per entry, each showing the nickname followed by the sub ID
 * in brackets.
 */
package com.brivivia.sdk.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.sdk.common.entity.SubAccountInfo;

import java.util.List;

/**
 * The sub-accounts of the signed-in account, one row each; it starts with the "none" hint.
 */
public class SubAccountView extends LinearLayout {

    public SubAccountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.sdk_item_sub_account, this);
    }

    public void setSubAccounts(List<SubAccountInfo> subAccounts) {
        // Each call replaces every row, including the one the constructor inflated, so the list is
        // rebuilt rather than appended to.
        removeAllViews();
        for (SubAccountInfo subAccount : subAccounts) {
            // Inflated with attachToRoot false so the result can be cast to TextView and then
            // added with addView; the layout's root must therefore be a TextView.
            TextView row = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.sdk_item_sub_account, this, false);
            row.setText(subAccount.getNickname() + "（ID：" + subAccount.getSubId() + "）");
            addView(row);
        }
    }
}
