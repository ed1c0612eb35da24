package com.brivivia.sdk.common.utils;

import com.brivivia.android.R;

/**
 * The resources the SDK's screens use, by kind.
 */
public class ResIds {

    public static final class id {
        public static final int view_pager = R.id.view_pager;
        public static final int bottom_bar = R.id.bottom_bar;
    }

    public static final class layout {
        public static final int activity_sdk_main = R.layout.activity_sdk_main;
    }

    public static final class drawable {
    }

    public static final class string {
    }
}
