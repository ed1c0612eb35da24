/*
 * Tests the SDK main screen, a ViewPager of five pages tied to a bottom bar, whose title follows
 * the current page. Its lists load from the backend for one game: the game named by LaunchData in
 * the KEY_DATA extra when that extra is given, otherwise a default game. The expected item counts
 * differ between the two cases.
 */
package com.brivivia.sdk.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.sdk.common.entity.LaunchData;
import com.brivivia.sdk.ui.fragment.CouponFragment;
import com.brivivia.test.Await;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SdkMainActivityTest {

    @Before
    public void setUp() throws Exception {
        Await.backend();
    }

    private static String title(SdkMainActivity activity) {
        return ((TextView) activity.findViewById(R.id.tv_title)).getText().toString();
    }

    private static RecyclerView list(SdkMainActivity activity, int page) {
        // activity.fragments is indexed by page, so pages 1, 2 and 3 here are the same pages the
        // bottom bar selects.
        return activity.fragments.get(page).getView().findViewById(R.id.recycler_view);
    }

    @Test
    public void opensOnTheCentreAndSwitchesByBarAndSwipe() {
        SdkMainActivity activity = Robolectric.buildActivity(SdkMainActivity.class).setup().get();
        // With no extra and nobody signed in, the screen opens on page 0. That page has no back
        // arrow and shows the signed-out nickname text.
        assertEquals(0, activity.viewPager.getCurrentItem());
        assertEquals("个人中心", title(activity));
        assertEquals(View.GONE, activity.findViewById(R.id.iv_title_back).getVisibility());
        assertEquals("未登录", ((TextView) activity.findViewById(R.id.tv_nickname)).getText().toString());

        activity.bottomBar.getChildAt(2).performClick();
        assertEquals(2, activity.viewPager.getCurrentItem());
        assertEquals("礼包中心", title(activity));

        activity.bottomBar.getChildAt(3).performClick();
        assertEquals("领券中心", title(activity));
        assertTrue(activity.fragments.get(3) instanceof CouponFragment);

        // Changing the page through setCurrentItem must also move the bottom bar's selection, not
        // only clicks on the bar.
        activity.viewPager.setCurrentItem(4);
        assertEquals("福利中心", title(activity));
        assertTrue(activity.bottomBar.getChildAt(4).isSelected());
        assertFalse(activity.bottomBar.getChildAt(2).isSelected());
    }

    @Test
    public void pagesServeTheGameTheLaunchDataNamesElseTheManifestsGame() throws Exception {
        SdkMainActivity own = Robolectric.buildActivity(SdkMainActivity.class).setup().get();
        // Each list loads through its own request, so each count is awaited separately. For the
        // default game the expected counts are 3, 2 and 3.
        Await.until(() -> list(own, 2).getAdapter().getItemCount() == 3);
        Await.until(() -> list(own, 3).getAdapter().getItemCount() == 2);
        Await.until(() -> list(own, 1).getAdapter().getItemCount() == 3);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SdkMainActivity.class)
                .putExtra("KEY_DATA", new LaunchData("1002", "星海物语", "S1 星辰", "阿星"));
        SdkMainActivity other = Robolectric.buildActivity(SdkMainActivity.class, intent).setup().get();
        assertEquals("游戏：星海物语\n区服：S1 星辰\n角色：阿星",
                ((TextView) other.findViewById(R.id.tv_role)).getText().toString());
        // For game 1002, the lists on pages 2 and 1 each hold one item.
        Await.until(() -> list(other, 2).getAdapter().getItemCount() == 1);
        Await.until(() -> list(other, 1).getAdapter().getItemCount() == 1);
    }
}
