/*
 * Static entry points for all navigation. Native screens go through start, which prefers the top
 * activity from ActivityStack and otherwise falls back to the application context with a new task.
 * Web pages go through openPage, which looks the address up by name in AppConfig's backend
 * settings and appends query parameters, then hands it to openUrl, which fires an ACTION_VIEW
 * intent. jump dispatches a JumpInfo to one of these routes by its type. Every page open does
 * nothing until AppConfig.load has filled the page map.
 */
package com.brivivia.android.common.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.brivivia.android.ui.activity.ClassifyActivity;
import com.brivivia.android.ui.activity.GMGameListActivity;
import com.brivivia.android.ui.activity.GameRankingActivity;
import com.brivivia.android.common.core.AppConfig;
import com.brivivia.android.ui.activity.DownloadManagerActivity;
import com.brivivia.android.ui.activity.GameActivityListActivity;
import com.brivivia.android.ui.activity.GameDetailActivity;
import com.brivivia.android.ui.activity.GameServerListActivity;
import com.brivivia.android.ui.activity.LoginActivity;
import com.brivivia.android.ui.activity.MainActivity;
import com.brivivia.android.ui.activity.NewGameListActivity;
import com.brivivia.android.ui.activity.QuickenGameListActivity;
import com.brivivia.android.ui.activity.SendCommentActivity;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.manager.ActivityStack;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.common.entity.VideoInfo;

/**
 * The app's one navigator: screens by name, jumps by JumpInfo type, addresses by the URL route.
 */
public class ActivityLauncher {

    private static void start(Intent intent) {
        // Starting from the top activity keeps the new screen in the current task; without one,
        // the application context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        Context context = ActivityStack.getInstance().getTopActivity();
        if (context == null) {
            context = BaseApplication.getContext();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private static Intent intent(Class<? extends Activity> cls) {
        // Intents are built on the application context; start decides later which context launches
        // them.
        return new Intent(BaseApplication.getContext(), cls);
    }

    /** The URL route: an address opens in whatever views it. */
    public static void openUrl(String url) {
        // A null or empty address is dropped without opening anything.
        if (!TextUtils.isEmpty(url)) {
            start(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }

    /** Opens the page at the address the backend's settings give for its name, with name, value pairs. */
    private static void openPage(String name, String... params) {
        String url = AppConfig.pageUrl(name);
        // Null when the settings have not arrived or lack this name, so the open is dropped
        // silently.
        if (url == null) {
            return;
        }
        Uri.Builder builder = Uri.parse(url).buildUpon();
        // params is read as name, value pairs, and an odd trailing entry is ignored. Example:
        // "app_id", "7", "question_id", "" appends only app_id=7, because empty values are
        // skipped.
        for (int i = 0; i + 1 < params.length; i += 2) {
            if (!TextUtils.isEmpty(params[i + 1])) {
                builder.appendQueryParameter(params[i], params[i + 1]);
            }
        }
        openUrl(builder.build().toString());
    }

    public static void jump(JumpInfo info) {
        if (info == null) {
            return;
        }
        // Only three jump types open native screens; every other type falls through to the jump's
        // URL.
        switch (info.getType()) {
            case JumpInfo.TYPE_NEW_GAMES:
                startNewGameListActivity();
                break;
            case JumpInfo.TYPE_GAME_RANKING:
                // An empty id opens tab 0; otherwise the id is parsed as the tab index.
                startGameRankingActivity(TextUtils.isEmpty(info.getId()) ? 0 : Integer.parseInt(info.getId()));
                break;
            case JumpInfo.TYPE_GAME:
                startGameDetailActivity(info.getId(), info.getTitle());
                break;
            default:
                openUrl(info.getUrl());
                break;
        }
    }

    public static void startLoginActivity() {
        start(intent(LoginActivity.class));
    }

    /** Selects the main screen's open-server tab, bringing the main screen back if needed. */
    public static void startOpenServerActivity() {
        Activity top = ActivityStack.getInstance().getTopActivity();
        // With the main screen already on top, the tab is switched in place and no intent is sent.
        if (top instanceof MainActivity) {
            ((MainActivity) top).selectTab(1);
        } else {
            // CLEAR_TOP with SINGLE_TOP finishes the screens above an existing MainActivity and
            // hands this intent to it rather than creating another.
            start(intent(MainActivity.class).putExtra(MainActivity.KEY_TAB_INDEX, 1)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        }
    }

    public static void startActivityStrategyActivity(int tabIndex) {
        // The tab index is sent as the string query parameter tab.
        openPage("activity_strategy", "tab", String.valueOf(tabIndex));
    }

    public static void startSignInActivity() {
        openPage("sign_in");
    }

    public static void startClassifyActivity() {
        start(intent(ClassifyActivity.class));
    }

    public static void startGmGameActivity() {
        start(intent(GMGameListActivity.class));
    }

    public static void startQuickenGameActivity() {
        start(intent(QuickenGameListActivity.class));
    }

    public static void startNewGameListActivity() {
        start(intent(NewGameListActivity.class));
    }

    /** The ranking screen on tab 0 (best-selling) or 1 (most downloaded). */
    public static void startGameRankingActivity(int tabIndex) {
        start(intent(GameRankingActivity.class).putExtra("INTENT_KEY_TABINDEX", tabIndex));
    }

    public static void startGameDetailActivity(String appId, String appName) {
        // Opens on tab 0 with no guide.
        startGameDetailActivity(appId, appName, 0, false);
    }

    public static void startGameDetailActivity(String appId, String appName, int tabIndex, boolean showGuide) {
        // These extra keys are plain strings that must match the keys GameDetailActivity reads.
        start(intent(GameDetailActivity.class).putExtra("key_app_id", appId).putExtra("key_app_name", appName)
                .putExtra("key_tab_index", tabIndex).putExtra("KEY_IS_SHOW_GUIDE", showGuide));
    }

    public static void startGameActivityListActivity(String gameId) {
        start(intent(GameActivityListActivity.class).putExtra("intent_key_id", gameId));
    }

    public static void startOpenServerListActivity(String gameId) {
        start(intent(GameServerListActivity.class).putExtra("intent_key_id", gameId));
    }

    public static void startPublishCommentActivity(int type, String contentId, String toCommentId, String replyHint) {
        start(intent(SendCommentActivity.class).putExtra(SendCommentActivity.EXTRA_COMMENT_TYPE, type)
                .putExtra(SendCommentActivity.EXTRA_CONTENT_ID, contentId)
                .putExtra(SendCommentActivity.EXTRA_TO_COMMENT_ID, toCommentId)
                .putExtra(SendCommentActivity.EXTRA_REPLY_HINT, replyHint));
    }

    public static void startServiceActivity() {
        openPage("service");
    }

    public static void startStrategyActivity(String appId) {
        openPage("strategy", "app_id", appId);
    }

    public static void startQaActivity(String appId, String questionId) {
        openPage("qa", "app_id", appId, "question_id", questionId);
    }

    public static void startReportDiscountActivity(AppInfo appInfo) {
        // appInfo must be non-null; only its app id is sent.
        openPage("report_discount", "app_id", appInfo.getAppId());
    }

    public static void startFloatActivity(String appId) {
        openPage("float", "app_id", appId);
    }

    public static void startVideoPlayActivity(VideoInfo videoInfo) {
        // Videos and games open by address alone, through openUrl.
        openUrl(videoInfo.getUrl());
    }

    public static void startPlayGame(String playUrl) {
        openUrl(playUrl);
    }

    public static void startDownloadManagerActivity() {
        start(intent(DownloadManagerActivity.class));
    }

    public static void open648GiftList() {
        // Unlike openPage, no parameters are added; a missing page gives null, which openUrl
        // ignores.
        openUrl(AppConfig.pageUrl("gift_648"));
    }

    /** The VIP gift page, told the last VIP gift the user was shown. */
    public static void openVipGiftList() {
        String url = AppConfig.pageUrl("gift_vip");
        if (url != null) {
            // Unlike in openPage, the id is appended even when it is empty.
            openUrl(Uri.parse(url).buildUpon().appendQueryParameter("last_gift_id",
                    GiftManager.getInstance().getLastVipGiftId()).toString());
        }
    }

    public static void startTaskPage() {
        openPage("task");
    }

    public static void startMessagePage() {
        openPage("message_list");
    }

    public static void startSettingPage() {
        openPage("setting");
    }

    /** A user ranking: 1 money, 2 points, 3 sign-ins. */
    public static void startUserRankingPage(int type) {
        openPage("user_ranking", "type", String.valueOf(type));
    }

    public static void startUserDetailPage(String userId) {
        openPage("user_detail", "user_id", userId);
    }
}
