/*
 * Drives the main screen's open-server tab under Robolectric against the test backend. Clicking
 * the tab records an analytics event and shows a pager whose pages each list one day's servers,
 * and tapping a row starts a screen carrying that row's game id. Await.backend runs before each
 * test so that requests reach the backend and app settings are loaded first. rows() forces a
 * layout so the RecyclerView has child views to read.
 */
package com.brivivia.android.ui.fragment;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brivivia.android.R;
import com.brivivia.android.ui.activity.MainActivity;
import com.brivivia.stub.analytics.EventRecorder;
import com.brivivia.test.Await;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OpenServerFragmentTest {

    @Before
    public void setUp() throws Exception {
        Await.backend();
    }

    private static List<String> rows(RecyclerView list) {
        // A RecyclerView creates child views only when it is laid out. Measuring with zero specs
        // and then laying out in a 1080x1920 box leaves room for every row the tests expect, so
        // getChildCount counts all the bound rows.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_desc)).getText().toString());
        }
        return rows;
    }

    @Test
    public void pagesListTheServersOfTheirDay() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_open_server).performClick();
        // The tab switch is posted to the main looper, so idling runs it before the tab index and
        // the fragment are checked.
        shadowOf(getMainLooper()).idle();
        assertEquals(1, main.getCurrentTabIndex());
        assertTrue(EventRecorder.events().contains("OPEN_TAB_OPEN_SERVER"));
        Fragment tab = main.getSupportFragmentManager().findFragmentByTag("main_tab_1");
        ViewPager pager = tab.getView().findViewById(R.id.viewpager);
        assertEquals("今日开服", pager.getAdapter().getPageTitle(0));

        // instantiateItem returns the fragment the adapter already holds for page 0, which gives
        // the test access to that page's list.
        RecyclerView today = ((Fragment) pager.getAdapter().instantiateItem(pager, 0)).getView().findViewById(R.id.recycler_view);
        Await.until(() -> today.getAdapter().getItemCount() == 3);
        assertEquals(List.of("09:00  仙缘58服", "10:00  双线1服", "20:00  S12 风云再起"), rows(today));

        // The assertions treat page 2 as the previous day's list. Idling afterwards lets the pager
        // create and attach that page's fragment before it is read.
        pager.setCurrentItem(2);
        shadowOf(getMainLooper()).idle();
        RecyclerView yesterday = ((Fragment) pager.getAdapter().instantiateItem(pager, 2)).getView().findViewById(R.id.recycler_view);
        Await.until(() -> yesterday.getAdapter().getItemCount() == 1);
        assertEquals(List.of("09:00  仙缘57服"), rows(yesterday));

        yesterday.getChildAt(0).performClick();
        assertEquals("1002", shadowOf(main).getNextStartedActivity().getStringExtra("key_app_id"));
    }
}
