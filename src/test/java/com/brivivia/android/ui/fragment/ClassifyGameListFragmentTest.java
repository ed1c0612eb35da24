/*
 * Drives the GM and quicken game-list screens against the test backend. It checks that each screen
 * lists only its own games in backend order, that the sort tabs reorder the list, and that a row
 * click opens game detail. The selected sort tab must change only after a reload succeeds, so a
 * failed reload leaves the previous tab marked. Loading is asynchronous, so each check first waits
 * until the adapter holds the expected number of items.
 */
package com.brivivia.android.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.common.core.AppConfig;
import com.brivivia.android.common.entity.GameClassifyItem;
import com.brivivia.android.ui.activity.GMGameListActivity;
import com.brivivia.android.ui.activity.QuickenGameListActivity;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.stub.analytics.EventRecorder;
import com.brivivia.test.Await;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ClassifyGameListFragmentTest {

    @Before
    public void setUp() throws Exception {
        // Runs before every test. The sort-tab test calls it again after pointing the base URL at
        // an unreachable port, and the request that follows succeeds, so each test starts with a
        // working backend.
        Await.backend();
    }

    /** The app ids a game list shows, in order. */
    public static List<String> ids(RecyclerView list) {
        List<String> ids = new ArrayList<>();
        for (Object item : ((BaseRecyclerAdapter<?, ?>) list.getAdapter()).getData()) {
            ids.add(((GameClassifyItem) item).getAppId());
        }
        return ids;
    }

    /**
     * Waits until the list holds exactly count items. A list that never reaches that size keeps
     * the wait going instead of returning early.
     */
    private static RecyclerView loadedList(Activity activity, int count) throws Exception {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        Await.until(() -> list.getAdapter().getItemCount() == count);
        return list;
    }

    @Test
    public void gmAndQuickenShowOnlyTheirTypeAndNoPageEvent() throws Exception {
        ActivityController<GMGameListActivity> controller = Robolectric.buildActivity(GMGameListActivity.class).setup();
        GMGameListActivity gm = controller.get();
        assertEquals(Arrays.asList("1001", "1004", "1006"), ids(loadedList(gm, 3)));
        QuickenGameListActivity quicken = Robolectric.buildActivity(QuickenGameListActivity.class).setup().get();
        assertEquals(Arrays.asList("1002", "1007", "1005"), ids(loadedList(quicken, 3)));
        assertTrue(gm.findViewById(R.id.layout_options).isShown());
        // These events carry the type ids -100 and -101, and their absence shows these two screens
        // record no classify page-open event.
        assertFalse(EventRecorder.events().contains("OPEN_GAME_EACH_GAME_CLASSIFY [-100, ]"));
        assertFalse(EventRecorder.events().contains("OPEN_GAME_EACH_GAME_CLASSIFY [-101, ]"));
        // A recreated screen (e.g. after a rotation) holds one list, not a second one on top.
        controller.recreate();
        // After recreation the fragment manager must hold a single fragment. If the activity added
        // a new list without reusing the restored one, there would be two.
        assertEquals(1, controller.get().getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void sortTabsReorderAndAreMarkedWhenTheReloadEnds() throws Exception {
        QuickenGameListActivity activity = Robolectric.buildActivity(QuickenGameListActivity.class).setup().get();
        RecyclerView list = loadedList(activity, 3);
        View rec = activity.findViewById(R.id.tv_rec);
        View newest = activity.findViewById(R.id.tv_newest);
        View hottest = activity.findViewById(R.id.tv_hottest);
        // The recommended tab is marked as soon as the first load finishes.
        assertTrue(rec.isSelected());

        newest.performClick();
        Await.until(() -> newest.isSelected());
        // Sorting by newest puts 1007 first, which differs from the recommended order 1002, 1007,
        // 1005.
        assertEquals(Arrays.asList("1007", "1002", "1005"), ids(list));
        assertFalse(rec.isSelected());

        // Port 1 refuses connections, so the next reload fails.
        AppConfig.setBaseUrl("http://127.0.0.1:1/");
        hottest.performClick();
        // The test waits for the refresh indicator to stop, because only then has the failed
        // reload finished.
        Await.until(() -> !((androidx.swiperefreshlayout.widget.SwipeRefreshLayout)
                activity.findViewById(R.id.refresh_layout)).isRefreshing());
        // The failed reload leaves newest marked and hottest unmarked, because selection follows a
        // successful reload.
        assertTrue(newest.isSelected());
        assertFalse(hottest.isSelected());

        // With the backend restored, clicking the same tab again reloads and this time marks it.
        Await.backend();
        hottest.performClick();
        Await.until(() -> hottest.isSelected());
        assertEquals(Arrays.asList("1002", "1005", "1007"), ids(list));
    }

    @Test
    public void itemOpensGameDetail() throws Exception {
        GMGameListActivity activity = Robolectric.buildActivity(GMGameListActivity.class).setup().get();
        RecyclerView list = loadedList(activity, 3);
        // Until the list is measured and laid out it has no view holders, so
        // findViewHolderForAdapterPosition would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        // Position 1 is 1004, the second id in the GM list order asserted above.
        assertEquals("1004", opened.getStringExtra("key_app_id"));
    }
}
