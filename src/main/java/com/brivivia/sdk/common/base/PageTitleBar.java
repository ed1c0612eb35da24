/*
 * Inflates sdk_view_title_bar into itself with attach set to true, so the layout's views, such as
 * those BaseTitleActivity finds by id, become children of this frame.
 */
package com.brivivia.sdk.common.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.brivivia.android.R;

/**
 * The page's title bar: back button, title text and a text button.
 */
public class PageTitleBar extends FrameLayout {

    public PageTitleBar(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.sdk_view_title_bar, this, true);
    }
}
