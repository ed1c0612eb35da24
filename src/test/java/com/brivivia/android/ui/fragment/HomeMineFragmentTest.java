/*
 * Hosts the mine fragment and checks what it shows for signed-in and signed-out users, the screens
 * its rows and buttons open, the message badge, the title-bar fade and the long-press route to the
 * debug screen. host() attaches the fragment to a bare FragmentActivity. It waits for the load and
 * then drains the start-up intents, so later calls to started() report only activities started by
 * the test's own clicks. One test uses MainActivity as the host instead. Every test must set host,
 * because tearDown winds it down.
 */
package com.brivivia.android.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.common.core.AppConfig;
import com.brivivia.android.presenter.HomeMinePresenter;
import com.brivivia.android.ui.activity.DebugActivity;
import com.brivivia.android.ui.activity.LoginActivity;
import com.brivivia.android.ui.activity.LoginActivityTest;
import com.brivivia.android.ui.activity.MainActivity;
import com.brivivia.android.ui.activity.UserInfoActivity;
import com.brivivia.framework.utils.LocalBroadcast;
import com.brivivia.sdk.common.utils.UserManager;
import com.brivivia.stub.analytics.EventRecorder;
import com.brivivia.test.Await;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeMineFragmentTest {

    private HomeMineFragment fragment;
    /**
     * Stores the controller so tearDown can take whichever activity a test built through pause,
     * stop and destroy.
     */
    private ActivityController<? extends FragmentActivity> host;

    @Before
    public void setUp() throws Exception {
        Await.backend();
    }

    @After
    public void tearDown() {
        host.pause().stop().destroy();
    }

    private void host() throws Exception {
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        fragment = HomeMineFragment.newInstance();
        // commitNow attaches the fragment synchronously, so its views and adapters exist before
        // the wait below.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Three more-service items mark the end of the fragment's first load.
        Await.until(() -> fragment.moreServicesAdapter.getItemCount() == 3);
        // Clears the intents started during loading so they are not mistaken for ones a click
        // starts.
        started();
    }

    /** The last activity started since the previous call; lets the next click through. */
    private Intent started() {
        shadowOf(getMainLooper()).idle();
        Intent last = null;
        // Drains the whole started-activity queue and keeps the last entry. Returns null when
        // nothing was started since the previous call.
        for (Intent next; (next = shadowOf(fragment.getActivity()).getNextStartedActivity()) != null; ) {
            last = next;
        }
        return last;
    }

    private <T extends Activity> T startedScreen(Class<T> screen) {
        Intent intent = started();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Building the screen from the recorded intent gives it the same extras the fragment sent.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private String clickRow(RecyclerView list, int position) {
        // Measuring and laying out creates the view holders, because
        // findViewHolderForAdapterPosition returns null without them.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent intent = started();
        // A row that starts nothing yields null instead of throwing.
        return intent == null ? null : intent.getDataString();
    }

    private static void assertShown(boolean shown, View... views) {
        for (View view : views) {
            // Only VISIBLE and GONE are accepted. A view left INVISIBLE fails both branches.
            assertEquals(shown ? View.VISIBLE : View.GONE, view.getVisibility());
        }
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void signedInUserIsBoundFromTheBackend() throws Exception {
        LoginActivityTest.login("player01", "pass01");
        host();
        assertEquals("小明|账号：player01|128|560|我的G币(个)|升级|领取代金券", String.join("|", text(fragment.mTvNickname),
                text(fragment.mTvAccount), text(fragment.mTvGoCoinCount), text(fragment.mTvPointCount),
                text(fragment.mTvGoCoinCountTxt), text(fragment.mAlphaButtonVipOperate), text(fragment.mBtnSaveCard)));
        assertShown(true, fragment.mLayoutUserInfo, fragment.mIvGrade, fragment.mLayoutVipTip, fragment.mLayoutEditTip,
                fragment.mTvSignRankingMore, fragment.mViewMsgRedPoint);
        assertShown(false, fragment.mAlphaButtonLogin, fragment.mTvMoneyRankingMore, fragment.mTvIntegralRankingMore);
        assertEquals("阿花", fragment.moneyRankingAdapter.getItem(0).getNickname());

        assertEquals("http://127.0.0.1/page/my-gifts", clickRow(fragment.mRecyclerViewCommon, 0));
        // The third more-services row opens no screen.
        assertNull(clickRow(fragment.mRecyclerViewMore, 2));
        assertEquals("http://127.0.0.1/page/user-detail?user_id=10003", clickRow(fragment.mRecyclerViewSignRanking, 0));
        fragment.mLayoutSignRankingMore.performClick();
        assertEquals("http://127.0.0.1/page/user-ranking?type=3", started().getDataString());

        // Closing the edit tip has to survive the reload below, which the check after it confirms.
        fragment.mAlphaImageViewCloseEditTip.performClick();
        fragment.mLayoutRefresh.setRefreshing(true);
        // This broadcast makes the fragment reload its data. The wait that follows relies on the
        // reload ending the refresh indicator that was switched on by hand.
        LocalBroadcast.send(new Intent(HomeMinePresenter.ACTION_GET_MINE_INFO));
        Await.until(() -> !fragment.mLayoutRefresh.isRefreshing());
        assertShown(false, fragment.mLayoutEditTip);
        // The popup appears only after a delay, so the clock is moved on 500 ms before the check.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    @Test
    public void mineIsTheMainScreensThirdTab() throws Exception {
        host = Robolectric.buildActivity(MainActivity.class).setup();
        host.get().findViewById(R.id.tab_mine).performClick();
        for (Fragment tab : host.get().getSupportFragmentManager().getFragments()) {
            // Keeps the last HomeMineFragment found among the main screen's fragments, and leaves
            // the field unchanged for other tabs.
            fragment = tab instanceof HomeMineFragment ? (HomeMineFragment) tab : fragment;
        }
        Await.until(() -> fragment.moreServicesAdapter.getItemCount() == 3);
        assertTrue(EventRecorder.events().contains("OPEN_TAB_MINE"));
        assertShown(true, fragment.getView());
        host.get().findViewById(R.id.tab_home).performClick();
        // Switching tabs hides the mine fragment instead of removing it.
        assertTrue(fragment.isHidden());
        // opened straight on the mine tab, as the intent's tab index asks
        host = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                MainActivity.class).putExtra(MainActivity.KEY_TAB_INDEX, 2)).setup();
        // Index 2 in the extra selects the mine tab at launch without any click.
        assertEquals(2, ((MainActivity) host.get()).getCurrentTabIndex());
    }

    @Test
    public void changedNicknameIsSavedAndShown() throws Exception {
        LoginActivityTest.login("player02", "pass02");
        host();
        fragment.mIvHead.performClick();
        UserInfoActivity screen = startedScreen(UserInfoActivity.class);
        ((EditText) screen.findViewById(R.id.et_nickname)).setText("花花");
        screen.findViewById(R.id.btn_save).performClick();
        Await.until(() -> "花花".equals(text(fragment.mTvNickname)));

        // Other tests read player02's name from the shared backend stand-in.
        Await.request(true, "user/nickname", "nickname", "阿花");
    }

    @Test
    public void signedOutShowsTheLoginButtonAndAsksForSignIn() throws Exception {
        host();
        assertShown(true, fragment.mAlphaButtonLogin);
        assertShown(false, fragment.mLayoutUserInfo, fragment.mIvGrade, fragment.mLayoutVipTip, fragment.mLayoutEditTip,
                fragment.mViewMsgNum, fragment.mViewMsgRedPoint);
        assertEquals("0|0|开通|立即开通", String.join("|", text(fragment.mTvGoCoinCount), text(fragment.mTvPointCount),
                text(fragment.mAlphaButtonVipOperate), text(fragment.mBtnSaveCard)));
        // Every one of these controls opens the login screen when signed out. Only the edit icon
        // does so without the sign-in toast.
        for (View view : new View[]{fragment.mBtnCharge, fragment.mAlphaButtonVipOperate, fragment.mIvMsg, fragment.mIvEdit}) {
            // Resetting first makes the latest toast the one from this click. Otherwise the edit
            // icon's expected null would see a previous toast.
            ShadowToast.reset();
            view.performClick();
            assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
            assertEquals(view == fragment.mIvEdit ? null : "请先登录", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void chargeVipAndSaveMoneyCardAnswerUnpaid() throws Exception {
        LoginActivityTest.login("player01", "pass01");
        host();
        for (View view : new View[]{fragment.mBtnCharge, fragment.mLayoutVipTip, fragment.mLayoutSaveMoneyCard}) {
            ShadowToast.reset();
            view.performClick();
            assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
            // An unpaid result starts no screen, so the queue stays empty.
            assertNull(started());
        }
        assertTrue(EventRecorder.events().contains("ACTION_CLICK_CHARGE"));
    }

    @Test
    public void messageBadgeFollowsTheSignedInUsersCounts() throws Exception {
        LoginActivityTest.login("player02", "pass02");
        host();
        Await.until(() -> fragment.mViewMsgNum.getVisibility() == View.VISIBLE);
        // The signed-in count exceeds what the badge shows, so it reads 99+ and the plain red
        // point stays hidden.
        assertEquals("99+", text(fragment.mViewMsgNum));
        assertShown(false, fragment.mViewMsgRedPoint);
        // the icon shakes 3 s after the badge last changed; a later count reply starts the wait again
        Await.until(() -> {
            // Each round moves the clock 3 s. If another count reply reset the wait, a later round
            // catches the shake.
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
            return !shadowOf(fragment.mIvMsg).getAnimations().isEmpty();
        });
        // Exactly one animation means the shake was started once, not again for every round.
        assertEquals(1, shadowOf(fragment.mIvMsg).getAnimations().size());

        UserManager.getInstance().logout(true);
        Await.until(() -> fragment.mAlphaButtonLogin.getVisibility() == View.VISIBLE);
        assertShown(false, fragment.mViewMsgNum, fragment.mViewMsgRedPoint);
        LoginActivityTest.login("player01", "pass01");
        // player01's counts give the red point without a number, the opposite of player02's badge.
        Await.until(() -> fragment.mViewMsgRedPoint.getVisibility() == View.VISIBLE);
        assertShown(false, fragment.mViewMsgNum);
    }

    @Test
    public void titleBarFadesInOverSixtyDp() throws Exception {
        host();
        View decor = fragment.getActivity().getWindow().getDecorView();
        fragment.mCanListenScrollNestedScrollView.scrollTo(0, 30);
        // 30 px of scroll gives alpha 0.5, so the title fades linearly over 60 px here, which is
        // the 60 dp of the test's name.
        assertEquals(0.5f, fragment.mTvMineTitle.getAlpha(), 0.01f);
        assertShown(false, fragment.mViewDividerTitleBar);
        // Partway through the fade the status bar is set to light mode.
        assertEquals(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, decor.getSystemUiVisibility());
        fragment.mCanListenScrollNestedScrollView.scrollTo(0, 200);
        // 200 px is past the 60 px range, so alpha stays at 1 instead of going above it.
        assertEquals(1f, fragment.mViewBg.getAlpha(), 0.01f);
        assertShown(true, fragment.mViewDividerTitleBar);
        fragment.mCanListenScrollNestedScrollView.scrollTo(0, 0);
        // Scrolling back to the top switches the status bar to immersive.
        assertEquals(View.SYSTEM_UI_FLAG_IMMERSIVE, decor.getSystemUiVisibility());
    }

    @Test
    public void twoLongPressesOnSettingsOpenDebugWhichChangesTheAddress() throws Exception {
        host();
        fragment.mLayoutMedalStrategy.performClick();
        assertEquals("http://127.0.0.1/page/medal-strategy", started().getDataString());
        // With the medal strategy URL cleared, the same row opens nothing.
        AppConfig.medalStrategyUrl = null;
        fragment.mLayoutMedalStrategy.performClick();
        assertNull(started());

        fragment.mIvSetting.performLongClick();
        assertNull(started());
        // The second long press is the one that opens the debug screen.
        fragment.mIvSetting.performLongClick();
        DebugActivity debug = startedScreen(DebugActivity.class);
        EditText address = debug.findViewById(R.id.et_base_url);
        assertEquals(AppConfig.getBaseUrl(), text(address));
        address.setText("http://127.0.0.1:1");
        debug.findViewById(R.id.btn_save).performClick();
        // The saved address gains a trailing slash.
        assertEquals("http://127.0.0.1:1/", AppConfig.getBaseUrl());
        fragment.mIvSetting.performLongClick();
        // A further long press after the debug screen has opened starts nothing, so the two-press
        // count starts again from zero.
        assertNull(started());
    }
}
