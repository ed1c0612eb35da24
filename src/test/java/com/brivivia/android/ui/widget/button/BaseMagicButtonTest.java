/*
 * Tests how the game button picks its state. The static getState is checked first from the game's
 * status fields and then from whether its package is installed. The reserve flow is run through
 * GameServerListActivity against the test backend, including the detour to sign-in. openServerList
 * starts that activity for a game id and waits until its server field is set, so the returned
 * button is bound to backend data.
 */
package com.brivivia.android.ui.widget.button;

import android.content.Intent;
import android.content.pm.PackageInfo;

import com.brivivia.android.ui.activity.GameServerListActivity;
import com.brivivia.android.ui.activity.LoginActivity;
import com.brivivia.android.ui.activity.LoginActivityTest;
import com.brivivia.test.Await;
import com.google.gson.Gson;
import com.brivivia.sdk.common.entity.AppInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BaseMagicButtonTest {

    @Before
    public void setUp() throws Exception {
        Await.backend();
    }

    private static AppInfo game(String json) {
        // Gson's fromJson reads leniently, which accepts the unquoted names and single-quoted
        // strings used by these tests.
        return new Gson().fromJson(json, AppInfo.class);
    }

    private static MagicButton openServerList(String gameId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameServerListActivity.class)
                .putExtra("intent_key_id", gameId);
        GameServerListActivity activity = Robolectric.buildActivity(GameServerListActivity.class, intent).setup().get();
        Await.until(() -> activity.server != null);
        return activity.magicButton;
    }

    @Test
    public void stateComesFromTheGamesStatusThenWhetherItIsInstalled() {
        // app_status 1 gives the reserve state, or the reserved state when is_reserved is set.
        // Status 2 gives the not-open state.
        assertEquals(BaseMagicButton.STATE_RESERVE, BaseMagicButton.getState(game("{app_id:'1',app_status:1}"), false));
        assertEquals(BaseMagicButton.STATE_RESERVED,
                BaseMagicButton.getState(game("{app_id:'1',app_status:1,is_reserved:true}"), false));
        assertEquals(BaseMagicButton.STATE_NOT_OPEN, BaseMagicButton.getState(game("{app_id:'1',app_status:2}"), false));

        AppInfo installed = game("{app_id:'77',package_name:'com.example.installed'}");
        // With no status, the state depends on the package. When it is not installed the state is
        // download. Once the package manager shadow registers the package name it becomes open,
        // unless the second argument is true, which gives download again.
        assertEquals(BaseMagicButton.STATE_DOWNLOAD, BaseMagicButton.getState(installed, false));
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.installed";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        assertEquals(BaseMagicButton.STATE_OPEN, BaseMagicButton.getState(installed, false));
        assertEquals(BaseMagicButton.STATE_DOWNLOAD, BaseMagicButton.getState(installed, true));
    }

    @Test
    public void reservingAsksForSignInThenIsKeptByTheBackend() throws Exception {
        MagicButton button = openServerList("1003");
        assertEquals("预约", button.getText().toString());
        // Tapping while signed out starts the login screen, and the button is not reserved.
        button.performClick();
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        LoginActivityTest.login("player01", "pass01");
        button.performClick();
        Await.until(() -> "已预约".contentEquals(button.getText()));
        // A freshly started server list shows the reserved label, so the reservation is read back
        // from the backend and is not kept only in the first activity.
        assertEquals("已预约", openServerList("1003").getText().toString());
    }
}
