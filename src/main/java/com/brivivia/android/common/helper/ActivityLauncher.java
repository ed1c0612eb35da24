package com.brivivia.android.common.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.brivivia.android.common.core.AppConfig;
import com.brivivia.android.ui.activity.LoginActivity;
import com.brivivia.android.ui.activity.MainActivity;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.manager.ActivityStack;
import com.brivivia.sdk.common.entity.JumpInfo;

/**
 * The app's one navigator: screens by name, jumps by JumpInfo type, addresses by the URL route.
 */
public class ActivityLauncher {

    private static void start(Intent intent) {
        Context context = ActivityStack.getInstance().getTopActivity();
        if (context == null) {
            context = BaseApplication.getContext();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private static Intent intent(Class<? extends Activity> cls) {
        return new Intent(BaseApplication.getContext(), cls);
    }

    /** The URL route: an address opens in whatever views it. */
    public static void openUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            start(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }

    public static void jump(JumpInfo info) {
        if (info != null) {
            openUrl(info.getUrl());
        }
    }

    public static void startLoginActivity() {
        start(intent(LoginActivity.class));
    }

    /** Selects the main screen's open-server tab, bringing the main screen back if needed. */
    public static void startOpenServerActivity() {
        Activity top = ActivityStack.getInstance().getTopActivity();
        if (top instanceof MainActivity) {
            ((MainActivity) top).selectTab(1);
        } else {
            start(intent(MainActivity.class).putExtra(MainActivity.KEY_TAB_INDEX, 1)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        }
    }

    public static void startActivityStrategyActivity(int tabIndex) {
        String url = AppConfig.pageUrl("activity_strategy");
        openUrl(url == null ? null : url + "?tab=" + tabIndex);
    }

    public static void startSignInActivity() {
        openUrl(AppConfig.pageUrl("sign_in"));
    }
}
