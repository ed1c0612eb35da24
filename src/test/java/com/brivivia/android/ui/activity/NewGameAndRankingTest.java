/*
 * Checks the new-games list and the ranking screen, both opened through the intent that a JumpInfo
 * produces via ActivityLauncher, so the jump and the screen must agree on their extras. The
 * new-games test checks newest-first order, loading of a second page when the list is scrolled to
 * its end, and that tapping a row opens that game's detail. The ranking test checks that the
 * jump's id selects the starting tab, that each tab's page lists its own ranking, and that a jump
 * without an id starts on tab 0.
 */
package com.brivivia.android.ui.activity;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brivivia.android.R;
import com.brivivia.android.common.helper.ActivityLauncher;
import com.brivivia.android.ui.fragment.ClassifyGameListFragmentTest;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.test.Await;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewGameAndRankingTest {

    @Before
    public void setUp() throws Exception {
        Await.backend();
    }

    /**
     * The intent is read from a freshly built plain Activity, so the test expects
     * ActivityLauncher.jump to start its screen from the most recently created activity.
     */
    private static Intent jumpTo(JumpInfo info) {
        android.app.Activity from = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        ActivityLauncher.jump(info);
        return shadowOf(from).getNextStartedActivity();
    }

    @Test
    public void newGamesListNewestFirstPageByPageAndOpenTheirDetail() throws Exception {
        Intent intent = jumpTo(new JumpInfo(JumpInfo.TYPE_NEW_GAMES, null, null));
        NewGameListActivity activity = Robolectric.buildActivity(NewGameListActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The first page holds ten games, whose first three ids give the newest-first order.
        Await.until(() -> list.getAdapter().getItemCount() == 10);
        assertEquals(Arrays.asList("1007", "1003", "1009"), ClassifyGameListFragmentTest.ids(list).subList(0, 3));
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Scrolling to the tenth item triggers the next page, which adds one game, giving 11.
        list.scrollToPosition(9);
        Await.until(() -> list.getAdapter().getItemCount() == 11);

        // The list is laid out again at the top so position 1 has a view holder to click.
        list.scrollToPosition(0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("1003", shadowOf(activity).getNextStartedActivity().getStringExtra("key_app_id"));
    }

    @Test
    public void rankingsOpenOnTheJumpsTabAndListTheirKind() throws Exception {
        // The id "1" of a ranking jump selects the second tab when the screen opens.
        Intent intent = jumpTo(new JumpInfo(JumpInfo.TYPE_GAME_RANKING, "1", null));
        GameRankingActivity activity = Robolectric.buildActivity(GameRankingActivity.class, intent).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewpager);
        assertEquals(1, pager.getCurrentItem());
        RecyclerView downloads = page(activity, 1);
        RecyclerView sales = page(activity, 0);
        // Both ranking pages load independently, so both counts are awaited together.
        Await.until(() -> downloads.getAdapter().getItemCount() == 10 && sales.getAdapter().getItemCount() == 10);
        assertEquals(Arrays.asList("1010", "1003", "1006"), ClassifyGameListFragmentTest.ids(downloads).subList(0, 3));
        assertEquals(Arrays.asList("1004", "1001", "1006"), ClassifyGameListFragmentTest.ids(sales).subList(0, 3));

        // The tab indicator's first child holds the tab views.
        android.view.ViewGroup tabs = (android.view.ViewGroup) ((android.view.ViewGroup) activity.findViewById(R.id.tabindicator)).getChildAt(0);
        tabs.getChildAt(0).performClick();
        assertEquals(0, pager.getCurrentItem());
        assertTrue(tabs.getChildAt(0).isSelected());
        // The sales list has to be measured and laid out before its first row can be clicked.
        sales.measure(0, 0);
        sales.layout(0, 0, 1080, 1920);
        sales.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("1004", shadowOf(activity).getNextStartedActivity().getStringExtra("key_app_id"));

        // A ranking jump without an id sets INTENT_KEY_TABINDEX to 0; the default of -1 tells a
        // missing extra apart from tab 0.
        assertEquals(0, jumpTo(new JumpInfo(JumpInfo.TYPE_GAME_RANKING, null, null)).getIntExtra("INTENT_KEY_TABINDEX", -1));
    }

    /**
     * getView() is used without a null check, so the page's fragment must already have its view.
     */
    private static RecyclerView page(GameRankingActivity activity, int index) {
        ViewPager pager = activity.findViewById(R.id.viewpager);
        return ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(index)
                .getView().findViewById(R.id.recycler_view);
    }
}
