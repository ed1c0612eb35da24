/*
 * Exercises the game detail screen through its package-visible fields. open() builds the activity
 * from app id, name and tab extras and waits until the bottom bar becomes visible, which the tests
 * treat as the sign that the detail has been loaded and bound. Game "1001" has video, servers,
 * discounts and coupons, while "1002" lacks them and shows placeholders. Other tests cover the
 * title bar fading with scroll, failure and retry, tab selection, the coupon dialog, the review
 * entry's checks for login, download and install, and a jump left pending by the splash screen.
 * Process-wide state that a test changes, such as ThisApplication.videoPlayAllowed, the login
 * session and SplashActivity.pendingJumpInfo, is reset by that test so later tests start from
 * defaults.
 */
package com.brivivia.android.ui.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.ThisApplication;
import com.brivivia.android.common.core.AppConfig;
import com.brivivia.android.common.download.AppDownloadHelper;
import com.brivivia.android.common.download.DownloadService;
import com.brivivia.android.common.helper.ActivityLauncher;
import com.brivivia.android.ui.dialog.AppCouponListDialog;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.common.utils.UserManager;
import com.brivivia.test.Await;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GameDetailActivityTest {

    @Before
    public void setUp() throws Exception {
        Await.backend();
    }

    /**
     * Waits on the bottom bar's visibility as the sign that the detail request has finished and
     * been bound.
     */
    static GameDetailActivity open(String appId, int tab) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameDetailActivity.class)
                .putExtra("key_app_id", appId).putExtra("key_app_name", "游戏").putExtra("key_tab_index", tab);
        GameDetailActivity activity = Robolectric.buildActivity(GameDetailActivity.class, intent).setup().get();
        Await.until(() -> activity.mLayoutBottom.getVisibility() == View.VISIBLE);
        return activity;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Each indicator tab is a LinearLayout with a child tagged "num"; a hidden count reads as an
     * empty string, so "" means no badge rather than zero.
     */
    private static String tabCount(GameDetailActivity activity, int tab) {
        TextView num = ((LinearLayout) activity.mIdStickynavlayoutIndicator.getChildAt(tab)).findViewWithTag("num");
        return num.getVisibility() == View.VISIBLE ? num.getText().toString() : "";
    }

    @Test
    public void backendGameIsBound() throws Exception {
        GameDetailActivity activity = open("1001", 0);
        assertEquals("热血传奇", text(activity.mLayoutTop, R.id.tv_title));
        assertEquals("角色扮演", text(activity.getWindow().getDecorView(), R.id.tv_game_type));
        assertEquals("64.0KB", text(activity.getWindow().getDecorView(), R.id.tv_file_size));
        assertEquals("8.0分", text(activity.getWindow().getDecorView(), R.id.tv_score));
        // The game binds two taginfo views and three tag views.
        assertEquals(2, activity.mTaginfosLayout.getChildCount());
        assertEquals(3, activity.mTagsLayout.getChildCount());
        assertEquals("首充0.1折，续充0.5折", text(activity.getWindow().getDecorView(), R.id.tv_discount_tips));
        assertEquals("有更低折扣？来举报有奖励", text(activity.getWindow().getDecorView(), R.id.tv_report_discount_tips));
        assertEquals("主播带你攻沙城", text(activity.getWindow().getDecorView(), R.id.tv_video_live));
        assertEquals(View.VISIBLE, activity.mBtnStartToPlay.getVisibility());
        assertEquals(View.VISIBLE, activity.mIvFloatView.getVisibility());
        assertEquals(3, activity.mRecyclerViewActivitys.getAdapter().getItemCount());
        RecyclerView servers = activity.mRecyclerViewOpenServer;
        assertEquals(3, servers.getAdapter().getItemCount());
        // Open servers are laid out in a three-column grid.
        assertEquals(3, ((GridLayoutManager) servers.getLayoutManager()).getSpanCount());
        assertEquals(View.GONE, activity.mTvDynamicTips.getVisibility());
        // Tabs 1 and 2 show badge counts of 5 and 1 taken from the loaded detail.
        assertEquals("5", tabCount(activity, 1));
        assertEquals("1", tabCount(activity, 2));

        // off Wi-Fi the video waits for a tap, which allows later videos and warns of data use
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_video_play).getVisibility());
        // Tapping play hides the play button, sets the process-wide flag and shows the mobile data
        // warning toast.
        activity.findViewById(R.id.iv_video_play).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.iv_video_play).getVisibility());
        assertTrue(ThisApplication.videoPlayAllowed);
        assertEquals("当前为手机移动网络状态，请留意手机流量。", ShadowToast.getTextOfLatestToast());
        // Clears the process-wide flag so later tests again find video waiting for a tap.
        ThisApplication.videoPlayAllowed = false;
    }

    @Test
    public void gameWithoutVideoServersOrDiscountShowsTheirPlaceholders() throws Exception {
        GameDetailActivity activity = open("1002", 0);
        // Without a video the player is hidden and the dynamic tips text shows instead.
        assertEquals(View.GONE, activity.mVideoPlayerView.getVisibility());
        assertEquals(View.VISIBLE, activity.mTvDynamicTips.getVisibility());
        assertEquals(View.GONE, activity.mRecyclerViewOpenServer.getVisibility());
        assertEquals(View.GONE, activity.mLayoutDiscountTips.getVisibility());
        assertEquals("其他平台有折扣？来举报有奖励", text(activity.getWindow().getDecorView(), R.id.tv_report_discount_tips));
        assertEquals(View.GONE, activity.mBtnStartToPlay.getVisibility());
        assertEquals(View.GONE, activity.mIvFloatView.getVisibility());
        // the title bar stays opaque without a video cover
        activity.mStickynavlayout.scrollTo(0, 0);
        assertEquals(1f, activity.mLayoutTop.findViewById(R.id.tv_title).getAlpha(), 0);
        // The detail fragment's root view is the RecyclerView itself.
        assertEquals(3, ((RecyclerView) activity.detailFragment.getView()).getAdapter().getItemCount());
    }

    @Test
    public void titleBarFadesInWithTheScrollOverAVideo() throws Exception {
        GameDetailActivity activity = open("1001", 0);
        // With a video cover, the title is fully transparent at scroll 0.
        assertEquals(0f, activity.mLayoutTop.findViewById(R.id.tv_title).getAlpha(), 0);
        // Scrolling well past the header hides the top; progress then reads 1, which gives the
        // title alpha 1, the bar background alpha 255, shows the title-bar service icon and hides
        // the floating icon.
        activity.mStickynavlayout.scrollTo(0, 10000);
        assertTrue(activity.mStickynavlayout.isTopHidden());
        assertEquals(1f, activity.scrollProgress, 0);
        assertEquals(1f, activity.mLayoutTop.findViewById(R.id.tv_title).getAlpha(), 0);
        assertEquals(255, activity.mLayoutTop.getBackground().getAlpha());
        assertEquals(View.VISIBLE, activity.mIvTitleService.getVisibility());
        assertEquals(View.GONE, activity.mIvFloatView.getVisibility());
    }

    @Test
    public void failedLoadOffersRetry() throws Exception {
        AppConfig.setBaseUrl("http://127.0.0.1:1/");
        // Only the app id extra is given here, so name and tab fall back to the activity's
        // defaults.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameDetailActivity.class).putExtra("key_app_id", "1001");
        GameDetailActivity activity = Robolectric.buildActivity(GameDetailActivity.class, intent).setup().get();
        // state() is null until the loading helper adds its text, so both null and the text are
        // checked.
        Await.until(() -> state(activity) != null && state(activity).getText().toString().startsWith("加载失败"));
        // The pager stays hidden while the failure text shows.
        assertEquals(View.GONE, activity.mIdStickynavlayoutViewgroup.getVisibility());
        Await.backend();
        state(activity).performClick();
        Await.until(() -> activity.mLayoutBottom.getVisibility() == View.VISIBLE);
        // After a successful retry the state text is removed, so the sticky layout's last child is
        // no longer a TextView.
        assertNull(state(activity));
        assertEquals(View.VISIBLE, activity.mIdStickynavlayoutViewgroup.getVisibility());
    }

    /** The loading helper's text, the sticky layout's last child while it shows. */
    private static TextView state(GameDetailActivity activity) {
        View last = activity.mStickynavlayout.getChildAt(activity.mStickynavlayout.getChildCount() - 1);
        return last instanceof TextView ? (TextView) last : null;
    }

    @Test
    public void tabsFollowTheExtraTheIndicatorAndTheSwipe() throws Exception {
        // The tab extra 2 selects page 2 at start.
        GameDetailActivity activity = open("1001", 2);
        assertEquals(2, activity.mIdStickynavlayoutViewgroup.getCurrentItem());
        // Clicking indicator child 3 moves the pager and sets tabIndex to 3.
        activity.mIdStickynavlayoutIndicator.getChildAt(3).performClick();
        assertEquals(3, activity.mIdStickynavlayoutViewgroup.getCurrentItem());
        assertEquals(3, activity.tabIndex);
        // The badge count for tab 3 arrives later than the detail, hence the wait.
        Await.until(() -> "2".equals(tabCount(activity, 3)));
        // Changing the page through the pager itself leaves tabIndex at 3.
        activity.mIdStickynavlayoutViewgroup.setCurrentItem(0);
        assertEquals(3, activity.tabIndex);
    }

    @Test
    public void rechargeTipListsTheGamesCoupons() throws Exception {
        GameDetailActivity activity = open("1001", 0);
        activity.mIvRechargeTip.performClick();
        // The coupon dialog appears only after its request returns, hence the wait on its type.
        Await.until(() -> ShadowDialog.getLatestDialog() instanceof AppCouponListDialog);
        // The dialog's content has the coupon list as its first child.
        RecyclerView list = (RecyclerView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(3, list.getAdapter().getItemCount());
        // The list is measured and laid out so its rows exist as children to read.
        list.measure(0, 0);
        list.layout(0, 0, 600, 1000);
        assertEquals("满100元可用 · 限热血传奇", text(list.getChildAt(0), R.id.tv_info));
        assertEquals("无门槛 · 限热血传奇", text(list.getChildAt(2), R.id.tv_info));
    }

    @Test
    public void reviewNeedsLoginThenTheGameInstalled() throws Exception {
        GameDetailActivity activity = open("1001", 0);
        // The public button opens a popup window whose content holds the review entry.
        activity.mLayoutPublic.performClick();
        View review = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.layout_public_comment);
        // Signed out, the review entry opens LoginActivity and shows a toast instead of the review
        // screen.
        review.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());

        LoginActivityTest.login("player01", "pass01");
        Await.until(UserManager::isLogin);
        // Signed in but with no downloaded file, the entry shows a dialog instead of opening the
        // review screen.
        review.performClick();
        assertEquals("你还未下载这款游戏，暂无法评价，请下载并安装完成后再进行游戏评价。", dialogMessage());
        // An empty file at the path AppDownloadHelper.getFile gives for this game is enough to
        // count as downloaded but not installed.
        File apk = AppDownloadHelper.getFile(activity.gameDetail);
        apk.getParentFile().mkdirs();
        assertTrue(apk.createNewFile());
        review.performClick();
        assertEquals("你还未安装这款游戏，暂无法评价，请安装完成后再进行游戏评价。", dialogMessage());
        // The file is removed so the installed case and later tests do not see it.
        apk.delete();

        // Registering the game's package with the shadow package manager makes it count as
        // installed, so the entry opens SendCommentActivity with comment type 1 and the game id.
        PackageInfo installed = new PackageInfo();
        installed.packageName = activity.gameDetail.getPackageName();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);
        review.performClick();
        Intent send = shadowOf(activity).getNextStartedActivity();
        assertEquals(SendCommentActivity.class.getName(), send.getComponent().getClassName());
        assertEquals(1, send.getIntExtra("KEY_COMMENT_TYPE", 0));
        assertEquals("1001", send.getStringExtra("KEY_CONTENT_ID"));
        // Signs out so later tests start without a session.
        UserManager.getInstance().logout(true);
    }

    private static String dialogMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message)).getText().toString();
    }

    @Test
    public void theSplashsPendingJumpDownloadsOnceAndAGameJumpOpensItsDetail() throws Exception {
        // A game jump left pending as if by the splash screen is consumed on the first open: the
        // field is cleared and DownloadService is started once.
        SplashActivity.pendingJumpInfo = new JumpInfo(JumpInfo.TYPE_GAME, "1001", null);
        open("1001", 0);
        assertNull(SplashActivity.pendingJumpInfo);
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DownloadService.class.getName(), download.getComponent().getClassName());
        // The second open finds no pending jump, so no further service start is queued.
        GameDetailActivity activity = open("1001", 0);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());

        // A game jump through ActivityLauncher is expected to start a detail screen from the open
        // activity, carrying the id as key_app_id.
        ActivityLauncher.jump(new JumpInfo(JumpInfo.TYPE_GAME, "1002", null));
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1002", detail.getStringExtra("key_app_id"));
    }
}
