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

    public static void toEditNickname() {
        openPage("edit_nickname");
    }

    public static void toEditAvatar() {
        openPage("edit_avatar");
    }

    public static void toAccountManage() {
        openPage("account_manage");
    }

    public static void toRealName() {
        openPage("real_name");
    }

    public static void toFeature() {
        openPage("feature");
    }

    public static void toCallback() {
        openPage("callback");
    }

    public static void toMessageList() {
        openPage("message_list");
    }

    public static void toChangeBindPhone() {
        openPage("change_bind_phone");
    }
}
