/*
 * Checks the list of a game's activities, opened with game id "1001" in the "intent_key_id" extra.
 * The first test waits for the three rows, lays the list out, and checks that the first row's jump
 * opens a VIEW intent for its page while the third row starts nothing. The second test makes the
 * load fail, then taps the state text after the backend is restored and expects the same three
 * rows.
 */
package com.brivivia.android.ui.activity;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.test.Await;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GameActivityListActivityTest {

    @Before
    public void setUp() throws Exception {
        Await.backend();
    }

    @Test
    public void listsTheGamesActivitiesAndFollowsTheirJumps() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameActivityListActivity.class)
                .putExtra("intent_key_id", "1001");
        GameActivityListActivity activity = Robolectric.buildActivity(GameActivityListActivity.class, intent).setup().get();
        assertEquals("游戏活动", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        Await.until(() -> list.getAdapter().getItemCount() == 3);
        // RecyclerView creates view holders only after measure and layout, so
        // findViewHolderForAdapterPosition would return null without these two calls.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // getNextStartedActivity removes the intent it returns, so the later null check sees only
        // what the second click started.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("http://127.0.0.1/page/activity/1", opened.getDataString());

        // The third row is expected to carry no jump, so clicking it must start no activity.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void failedLoadOffersRetry() throws Exception {
        // A base URL on which loading fails makes the first request end in the retry text.
        com.brivivia.android.common.core.AppConfig.setBaseUrl("http://127.0.0.1:1/");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameActivityListActivity.class)
                .putExtra("intent_key_id", "1001");
        GameActivityListActivity activity = Robolectric.buildActivity(GameActivityListActivity.class, intent).setup().get();
        TextView state = activity.findViewById(R.id.tv_state);
        Await.until(() -> "加载失败，点击重试".contentEquals(state.getText()));
        // The retry can only succeed after the backend is set up again.
        Await.backend();
        state.performClick();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        Await.until(() -> list.getAdapter().getItemCount() == 3);
    }
}
