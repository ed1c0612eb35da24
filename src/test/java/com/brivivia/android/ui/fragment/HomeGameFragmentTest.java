/*
 * Drives the home tab of the main screen against the test backend. It checks the server-list
 * flipper, the banners, the welfare list, the entrance buttons, the hot and new child lists, the
 * red dots that clear when their page or button is opened, retry after a failed load, and the
 * one-time welfare guide. Each test builds a new MainActivity through start(), or directly where
 * the load is meant to fail. click() and advance() run the main looper by hand, so work posted or
 * delayed by the screen happens before the assertions.
 */
package com.brivivia.android.ui.fragment;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brivivia.android.R;
import com.brivivia.android.common.core.AppConfig;
import com.brivivia.android.common.helper.RedDotManager;
import com.brivivia.android.common.helper.SettingsManager;
import com.brivivia.android.ui.activity.ClassifyActivity;
import com.brivivia.android.ui.activity.GameDetailActivity;
import com.brivivia.android.ui.activity.MainActivity;
import com.brivivia.android.ui.widget.HomeViewIndicator;
import com.brivivia.test.Await;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeGameFragmentTest {

    /**
     * Set by start() or by the failure test. opened() reads the intents this activity started.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        Await.backend();
        // isGuideShowing is static, so one test's guide would otherwise still count as showing in
        // the next test.
        HomeFragment.isGuideShowing = false;
    }

    private void start() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewFlipper flipper = main.findViewById(R.id.vf_flipper);
        // The flipper only gets children once the home data has been bound, so this wait marks the
        // end of the first load.
        Await.until(() -> flipper.getChildCount() > 0);
    }

    private static void click(View view) {
        view.performClick();
        // Idling lets anything the click posted run before the caller asserts on it.
        shadowOf(getMainLooper()).idle();
    }

    private static void advance(long millis) {
        // Moves the looper clock forward so delayed work due within millis runs, such as the guide
        // timer in the guide test.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private Intent opened() {
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * Looks up the HomeFragment tagged main_tab_0, takes the first HomeGameFragment among its
     * pages, and finds the child fragment with this tag there. It returns null if no such page
     * exists.
     */
    private Fragment child(String tag) {
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("main_tab_0");
        for (Fragment page : home.getChildFragmentManager().getFragments()) {
            if (page instanceof HomeGameFragment) {
                return page.getChildFragmentManager().findFragmentByTag(tag);
            }
        }
        return null;
    }

    @Test
    public void homeDataFromBackendIsBoundAndFollowsItsJumps() throws Exception {
        start();
        ViewFlipper flipper = main.findViewById(R.id.vf_flipper);
        assertEquals(3, flipper.getChildCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_banner).getVisibility());
        ViewPager banners = (ViewPager) ((ViewGroup) main.findViewById(R.id.bannerlayout)).getChildAt(0);
        assertEquals(3, banners.getAdapter().getCount());
        RecyclerView welfare = main.findViewById(R.id.recycler_view_welfare_rec);
        assertEquals(5, welfare.getAdapter().getItemCount());
        // After a successful load the cover that carries the error and retry text is hidden.
        assertEquals(View.GONE, main.findViewById(R.id.layout_cover).getVisibility());

        banners.getChildAt(0).performClick();
        assertEquals("http://127.0.0.1/page/event/new-year", opened().getDataString());
        // Flipper child 1 is the second server entry, and its jump opens the server page for 1002.
        click(flipper.getChildAt(1));
        assertEquals("http://127.0.0.1/page/server/1002", opened().getDataString());
    }

    @Test
    public void listButtonsSwitchTheChildListsAndClearTheirDots() throws Exception {
        start();
        // Gives delayed setup 300 ms to run before the buttons and child lists are checked.
        advance(300);
        assertTrue(main.findViewById(R.id.btn_hot_rec).isSelected());
        RecyclerView hot = ((HotRecGameFragment) child("hot")).getRecyclerView();
        Await.until(() -> hot.getAdapter().getItemCount() == 6);
        assertEquals(View.VISIBLE, main.findViewById(R.id.view_red_dot_new_grounding).getVisibility());

        click(main.findViewById(R.id.btn_new_grounding));
        assertTrue(child("hot").isHidden());
        assertFalse(child("new").isHidden());
        assertEquals(View.GONE, main.findViewById(R.id.view_red_dot_new_grounding).getVisibility());
        // Opening the new-grounding list clears red dot 22 in RedDotManager as well as hiding its
        // view.
        assertFalse(RedDotManager.getInstance().hasRedDot(22));
    }

    @Test
    public void entrancesOpenTheirScreens() throws Exception {
        start();
        click(main.findViewById(R.id.layout_entrance2));
        assertEquals(ClassifyActivity.class.getName(), opened().getComponent().getClassName());
        assertEquals(View.GONE, main.findViewById(R.id.view_red_dot_entrance2).getVisibility());
        click(main.findViewById(R.id.layout_entrance5));
        assertEquals("http://127.0.0.1/page/activity-strategy?tab=0", opened().getDataString());
        // Opening entrance 5 leaves entrance 1's dot alone, so each entrance clears only its own
        // dot.
        assertEquals(View.VISIBLE, main.findViewById(R.id.view_red_dot_entrance1).getVisibility());
        click(main.findViewById(R.id.layout_entrance1));
        // Entrance 1 switches the main screen to tab index 1 instead of starting an activity.
        assertEquals(1, main.getCurrentTabIndex());
        assertEquals(View.GONE, main.findViewById(R.id.view_red_dot_entrance1).getVisibility());
    }

    @Test
    public void homePagesClearTheirDotsWhenOpened() throws Exception {
        start();
        HomeViewIndicator indicator = main.findViewById(R.id.id_stickynavlayout_indicator);
        // Child 1 of the indicator is the second page tab. Its own child 1 is that tab's dot.
        View h5Dot = ((ViewGroup) indicator.getChildAt(1)).getChildAt(1);
        assertEquals(View.VISIBLE, h5Dot.getVisibility());
        click(indicator.getChildAt(1));
        assertEquals(View.GONE, h5Dot.getVisibility());
        assertEquals(0, RedDotManager.getInstance().getRedDot(25));
        // The third page's dot stays visible, because only the page that was opened clears its
        // dot.
        assertEquals(View.VISIBLE, ((ViewGroup) indicator.getChildAt(2)).getChildAt(1).getVisibility());
    }

    @Test
    public void failedLoadOffersRetryOnTheCover() throws Exception {
        // Port 1 refuses connections, so the first home load fails and the cover shows its retry
        // text.
        AppConfig.setBaseUrl("http://127.0.0.1:1/");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup cover = main.findViewById(R.id.layout_cover);
        Await.until(() -> cover.getChildCount() > 0
                && "加载失败，请点击屏幕重试".contentEquals(((TextView) cover.getChildAt(0)).getText()));
        // The backend is restored before the retry click, so the reload that click starts can
        // succeed.
        Await.backend();
        click(cover.getChildAt(0));
        ViewFlipper flipper = main.findViewById(R.id.vf_flipper);
        Await.until(() -> flipper.getChildCount() == 3);
        assertEquals(View.GONE, cover.getVisibility());
    }

    @Test
    public void welfareGuideShowsOnceAndOpensTheFirstWelfareGame() throws Exception {
        start();
        advance(1000);
        View guide = main.getNoviceGuideView();
        assertEquals(View.VISIBLE, guide.getVisibility());
        assertTrue(HomeFragment.isGuideShowing);
        int[] list = new int[2];
        main.findViewById(R.id.recycler_view_welfare_rec).getLocationOnScreen(list);
        // Aims 60 dp below the top of the welfare list so the touch lands on its first item. For
        // example, a list top of 400 px at density 2 gives y = 520.
        float y = list[1] + 60 * main.getResources().getDisplayMetrics().density;
        long now = SystemClock.uptimeMillis();
        // A matching down and up pair is needed for the guide to treat the touch as a tap.
        guide.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, y, 0));
        guide.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 20, y, 0));
        Intent detail = opened();
        assertEquals(GameDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1001", detail.getStringExtra("key_app_id"));
        // The detail screen is told the guide brought the user there.
        assertTrue(detail.getBooleanExtra("KEY_IS_SHOW_GUIDE", false));
        assertEquals(View.GONE, guide.getVisibility());
        // Showing the guide once turns the setting off, which is why the second start below finds
        // it hidden.
        assertFalse(SettingsManager.getInstance().isWelfareGuideEnabled());

        start();
        advance(1000);
        assertEquals(View.GONE, main.getNoviceGuideView().getVisibility());
    }
}
