package com.brivivia.sdk.common.helper;

import com.brivivia.android.common.core.AppConfig;
import com.brivivia.android.common.helper.ActivityLauncher;

/**
 * The SDK's pages. Pages of the larger program open their address from the backend's config.
 */
public class Navigator {

    private static void openPage(String name) {
        ActivityLauncher.openUrl(AppConfig.pageUrl(name));
    }
}
