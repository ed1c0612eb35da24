/*
 * Drives the category screen under Robolectric against the backend that Await.backend() prepares
 * before each test. The first test checks that the loaded categories become both tab views in a
 * RecyclerView and pages of a ViewPager with matching titles, that each page's fragment loads its
 * own game list, and that tapping a tab moves the pager and records an analytics event. The second
 * test checks the failure state, its tap-to-retry, and that an empty category list ends in the
 * same failure text. Pages are reached through their fragments' views.
 */
package com.brivivia.android.ui.activity;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brivivia.android.R;
import com.brivivia.android.common.core.AppConfig;
import com.brivivia.android.ui.fragment.ClassifyGameListFragmentTest;
import com.brivivia.stub.analytics.EventRecorder;
import com.brivivia.test.Await;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ClassifyActivityTest {

    @Before
    public void setUp() throws Exception {
        Await.backend();
    }

    @Test
    public void categoriesBecomeTabsAndPages() throws Exception {
        ClassifyActivity activity = Robolectric.buildActivity(ClassifyActivity.class).setup().get();
        RecyclerView tabs = activity.findViewById(R.id.recycler_view);
        ViewPager pager = activity.findViewById(R.id.viewpager);
        // Tabs and pager adapter are bound asynchronously, so both are awaited; five tab children
        // means all five categories have views.
        Await.until(() -> pager.getAdapter() != null && tabs.getChildCount() == 5);
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals("策略", ((TextView) tabs.getChildAt(1)).getText().toString());
        assertEquals("策略", pager.getAdapter().getPageTitle(1));
        // Each page loads its list on its own after the categories arrive, so its item count is
        // awaited separately.
        RecyclerView firstPage = pageList(pager, 0);
        Await.until(() -> firstPage.getAdapter().getItemCount() == 3);
        assertEquals(Arrays.asList("1001", "1006", "1009"), ClassifyGameListFragmentTest.ids(firstPage));

        tabs.getChildAt(2).performClick();
        // Selection is applied after the click is handled, hence the wait; the pager must then
        // follow to the same index and the earlier tab must lose its selection.
        Await.until(() -> tabs.getChildAt(2).isSelected());
        assertEquals(2, pager.getCurrentItem());
        assertFalse(tabs.getChildAt(0).isSelected());
        RecyclerView cardPage = pageList(pager, 2);
        Await.until(() -> cardPage.getAdapter().getItemCount() == 4);
        assertEquals(Arrays.asList("1011", "1005", "1009", "1010"), ClassifyGameListFragmentTest.ids(cardPage));
        assertTrue(EventRecorder.events().contains("OPEN_GAME_EACH_GAME_CLASSIFY [3, ]"));
    }

    /**
     * getView() is dereferenced without a null check, so the page's fragment must already have its
     * view when this is called.
     */
    private static RecyclerView pageList(ViewPager pager, int page) {
        return ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(page)
                .getView().findViewById(R.id.recycler_view);
    }

    @Test
    public void failedOrEmptyLoadOffersRetry() throws Exception {
        // Requests go to a base URL on which loading fails, so the first load ends in the failure
        // state.
        AppConfig.setBaseUrl("http://127.0.0.1:1/");
        ClassifyActivity activity = Robolectric.buildActivity(ClassifyActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewpager);
        TextView state = stateText(activity);
        Await.until(() -> "加载失败，请点击屏幕重试".contentEquals(state.getText()));
        assertFalse(pager.isShown());

        // Restores the working backend before the tap so the retry can load.
        Await.backend();
        state.performClick();
        Await.until(() -> pager.getAdapter() != null);
        assertTrue(pager.isShown());

        // Calls the success callback directly with zero categories to check that an empty result
        // shows the same failure text rather than an empty pager.
        activity.onLoadSuccess(new ArrayList<>());
        assertEquals("加载失败，请点击屏幕重试", stateText(activity).getText().toString());
    }

    /**
     * The state text is taken as the content layout's last child, so it must be added after the
     * pager and the other content.
     */
    private static TextView stateText(ClassifyActivity activity) {
        android.view.ViewGroup content = activity.findViewById(R.id.ll_content);
        return (TextView) content.getChildAt(content.getChildCount() - 1);
    }
}
