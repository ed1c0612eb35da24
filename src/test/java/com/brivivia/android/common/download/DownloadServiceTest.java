/*
 * Robolectric tests for the app download flow, starting from the download button on a game's
 * server list. Clicking the button starts the download service, and runStartedServices then runs
 * what was started. The tests wait on the button text for the outcome before checking the file on
 * disk, the download manager list and the install intent. On failure they check that a retry
 * reuses the same task.
 */
package com.brivivia.android.common.download;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.common.helper.ActivityLauncher;
import com.brivivia.android.common.utils.AppConstants;
import com.brivivia.android.ui.activity.DownloadManagerActivity;
import com.brivivia.android.ui.activity.GameServerListActivity;
import com.brivivia.android.ui.widget.button.BaseMagicButton;
import com.brivivia.android.ui.widget.button.MagicButton;
import com.brivivia.framework.download.core.DownloadTask;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.helper.InstallHelper;
import com.brivivia.test.Await;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        // Await.backend runs first in every test, before any screen is built.
        Await.backend();
        app = RuntimeEnvironment.getApplication();
    }

    /** Does the host's part: hands the intents the app started to the download service. */
    private void runStartedServices() {
        // Robolectric only records started services, so the queue is drained and each intent is
        // delivered by hand with start ID 1; services started while this loop runs are picked up
        // as well.
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            Robolectric.buildService(DownloadService.class, intent).create().startCommand(0, 1);
        }
    }

    private MagicButton openServerList(String gameId) throws Exception {
        Intent intent = new Intent(app, GameServerListActivity.class).putExtra("intent_key_id", gameId);
        GameServerListActivity activity = Robolectric.buildActivity(GameServerListActivity.class, intent).setup().get();
        // The button is usable only once the activity has its server, so the test waits until that
        // field is set.
        Await.until(() -> activity.server != null);
        return activity.magicButton;
    }

    @Test
    public void downloadLandsInTheFolderAndTheListShowsItDone() throws Exception {
        MagicButton button = openServerList("1002");
        AppInfo game = button.getAppInfo();
        button.performClick();
        runStartedServices();
        // The button shows the install text once the download is complete.
        Await.until(() -> "安装".contentEquals(button.getText()));
        File file = AppDownloadHelper.getFile(game);
        // Game 1002's file is 32768 bytes long and is named after its ID in the download folder.
        assertEquals(32768, file.length());
        assertEquals(new File(AppConstants.DOWNLOAD_DIR, "1002.apk"), file);

        ActivityLauncher.startDownloadManagerActivity();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(DownloadManagerActivity.class.getName(), opened.getComponent().getClassName());
        RecyclerView list = Robolectric.buildActivity(DownloadManagerActivity.class, opened).setup().get()
                .findViewById(R.id.recycler_view);
        // The list must be measured and laid out before it creates view holders; without this the
        // lookups below return null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        TextView name = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name);
        TextView state = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_state);
        assertEquals("仙侠奇缘", name.getText().toString());
        assertEquals("下载完成", state.getText().toString());

        // Clicking the button of a finished download starts installation: it sends a view intent
        // for the APK type, marks the package as installing and switches the button text.
        button.performClick();
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(InstallHelper.getInstance().isInstalling(game.getPackageName()));
        assertEquals("安装中", button.getText().toString());
    }

    @Test
    public void failedDownloadShowsResumableAndRetriesTheSameTask() throws Exception {
        MagicButton button = openServerList("1005");
        button.performClick();
        runStartedServices();
        // Game 1005's download fails. The button then offers to continue, the task is in the
        // failed state, the button state counts as paused and no file is left.
        Await.until(() -> "继续".contentEquals(button.getText()));
        DownloadTask task = AppDownloadHelper.getTask(button.getAppInfo());
        assertEquals(DownloadTask.STATE_FAILED, task.getState());
        assertEquals(BaseMagicButton.STATE_PAUSED, BaseMagicButton.getState(button.getAppInfo(), false));
        assertFalse(AppDownloadHelper.getFile(button.getAppInfo()).exists());

        button.performClick();
        runStartedServices();
        Await.until(() -> task.getState() == DownloadTask.STATE_FAILED && "继续".contentEquals(button.getText()));
        // A retry must reuse the failed task, so exactly one task with this app's ID is in the
        // list.
        assertEquals(1, count(button.getAppInfo().getAppId()));
    }

    private static int count(String id) {
        int n = 0;
        for (DownloadTask task : AppDownloadHelper.getDownloadList()) {
            n += task.getId().equals(id) ? 1 : 0;
        }
        return n;
    }
}
