package com.brivivia.android.common.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.brivivia.android.ui.activity.GameRankingActivity;
import com.brivivia.android.common.core.AppConfig;
import com.brivivia.android.ui.activity.DownloadManagerActivity;
import com.brivivia.android.ui.activity.LoginActivity;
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
        if (info == null) {
            return;
        }
        switch (info.getType()) {
            case JumpInfo.TYPE_GAME_RANKING:
                startGameRankingActivity(TextUtils.isEmpty(info.getId()) ? 0 : Integer.parseInt(info.getId()));
                break;
            default:
                openUrl(info.getUrl());
        }
    }

    public static void startLoginActivity() {
        start(intent(LoginActivity.class));
    }

    /** The ranking screen on tab 0 (best-selling) or 1 (most downloaded). */
    public static void startGameRankingActivity(int tabIndex) {
        start(intent(GameRankingActivity.class).putExtra("INTENT_KEY_TABINDEX", tabIndex));
    }

    public static void startDownloadManagerActivity() {
        start(intent(DownloadManagerActivity.class));
    }

    public static void open648GiftList() {
        openUrl(AppConfig.pageUrl("gift_648"));
    }

    /** The VIP gift page, told the last VIP gift the user was shown. */
    public static void openVipGiftList() {
        String url = AppConfig.pageUrl("gift_vip");
        if (url != null) {
            openUrl(Uri.parse(url).buildUpon().appendQueryParameter("last_gift_id",
                    GiftManager.getInstance().getLastVipGiftId()).toString());
        }
    }
}
