/*
 * Checks the server list screen, opened with a game id in "intent_key_id". For game "1001" it
 * waits for four server rows, lays the list out and checks the header views, the server names, the
 * statuses and the shape of the open time; it then moves the helper's clock ahead and expects the
 * first server to read as open. For an unknown id the load fails and the header description stays
 * empty.
 */
package com.brivivia.android.ui.activity;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.ui.adapter.GameServerHeaderHelper;
import com.brivivia.test.Await;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GameServerListActivityTest {

    @Before
    public void setUp() throws Exception {
        Await.backend();
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheGameAndItsServersWithTheirOpenTimes() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameServerListActivity.class)
                .putExtra("intent_key_id", "1001");
        GameServerListActivity activity = Robolectric.buildActivity(GameServerListActivity.class, intent).setup().get();
        assertEquals("开服信息", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Rows are created only after the list is measured and laid out, so the count is awaited
        // first.
        Await.until(() -> list.getAdapter().getItemCount() == 4);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);

        // The description shows the server count, 4, matching the row count.
        assertEquals("4", activity.descView.getText().toString());
        assertEquals("下载", activity.magicButton.getText().toString());
        // The first row holds the server named with 4 and the last the one named with 1, and only
        // the first is not yet open.
        assertEquals("热血传奇 双线4服", text(list, 0, R.id.tv_server_name));
        assertEquals("即将开服", text(list, 0, R.id.tv_status));
        assertEquals("热血传奇 双线1服", text(list, 3, R.id.tv_server_name));
        assertEquals("已开服", text(list, 3, R.id.tv_status));
        // The open time is checked by its shape, two digits each for month, day, hour and minute,
        // rather than by value.
        assertTrue(text(list, 3, R.id.tv_open_time).matches("\\d\\d-\\d\\d \\d\\d:\\d\\d"));

        // By a server clock some years ahead of this device's, every server is open.
        ((GameServerHeaderHelper) list.getAdapter()).setOnlineTime(10L * 365 * 24 * 3600 * 1000);
        // Measured and laid out again before reading, so the first row is read after the new time
        // is set.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("已开服", text(list, 0, R.id.tv_status));
    }

    @Test
    public void unknownGameShowsTheLoadFailure() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameServerListActivity.class)
                .putExtra("intent_key_id", "9999");
        GameServerListActivity activity = Robolectric.buildActivity(GameServerListActivity.class, intent).setup().get();
        TextView state = activity.findViewById(R.id.tv_state);
        Await.until(() -> "加载失败，点击重试".contentEquals(state.getText()));
        // The description is only filled from a loaded game, so it stays empty.
        assertEquals("", activity.descView.getText().toString());
    }
}
