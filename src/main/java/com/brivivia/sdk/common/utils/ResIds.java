package com.brivivia.sdk.common.utils;

import com.brivivia.android.R;

/**
 * The resources the SDK's screens use, by kind.
 */
public class ResIds {

    public static final class id {
    }

    public static final class layout {
    }

    public static final class drawable {
    }

    public static final class string {
    }
}
