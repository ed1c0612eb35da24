/*
 * Tests the personal centre screen, which shows the current user from UserManager and refreshes
 * when that user changes. start() logs a user in directly from JSON, skipping the backend, while
 * tests that need backend data sign in through LoginActivityTest.login. tap() returns the next
 * started activity or null, so it shows whether a row opens a screen or is refused.
 */
package com.brivivia.sdk.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.android.ui.activity.LoginActivityTest;
import com.brivivia.sdk.common.config.SdkConfig;
import com.brivivia.sdk.common.entity.UserInfo;
import com.brivivia.sdk.common.helper.FloatViewManager;
import com.brivivia.sdk.common.utils.UserManager;
import com.brivivia.test.Await;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PersonalCenterActivityTest {

    @Before
    public void setUp() throws Exception {
        Await.backend();
    }

    private static UserInfo user(String json) {
        return new Gson().fromJson(json, UserInfo.class);
    }

    private static PersonalCenterActivity start(String userJson) {
        UserManager.login(user(userJson));
        return Robolectric.buildActivity(PersonalCenterActivity.class).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int visibility(Activity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    /** Taps a row and returns the screen it started, or null. */
    private static Intent tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // getNextStartedActivity removes the intent it returns, so a later tap never sees an
        // earlier screen. Null means the tap started nothing.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void showsTheSignedInUser() throws Exception {
        LoginActivityTest.login("player01", "pass01");
        PersonalCenterActivity activity = Robolectric.buildActivity(PersonalCenterActivity.class).setup().get();
        assertEquals("个人中心", text(activity, R.id.tv_title));
        assertEquals("小明", text(activity, R.id.tv_nickname));
        assertEquals("账号：player01", text(activity, R.id.tv_account));
        // The phone is masked down to its first three and last four digits.
        assertEquals("138****5678", text(activity, R.id.tv_mobile));
        assertEquals("已实名", text(activity, R.id.tv_real_name_status));
        assertEquals("为了您的账号安全，请绑定手机并完成实名认证", text(activity, R.id.tv_user_tip));
        assertEquals(View.VISIBLE, visibility(activity, R.id.layout_real_name));
        assertEquals(View.VISIBLE, visibility(activity, R.id.layout_feature));
    }

    @Test
    public void switchesHideTheirRows() {
        // With this config switch off, feature_switch 0 and real_name_status 2 hide the feature
        // and real-name rows, their arrow and the divider. The status and phone texts are then
        // empty.
        SdkConfig.getInstance().showRealNameEntry = false;
        PersonalCenterActivity activity = start("{\"account\":\"a\",\"feature_switch\":0,\"real_name_status\":2}");
        assertEquals(View.GONE, visibility(activity, R.id.layout_feature));
        assertEquals(View.GONE, visibility(activity, R.id.iv_arrow_feature));
        assertEquals(View.GONE, visibility(activity, R.id.layout_real_name));
        assertEquals(View.GONE, visibility(activity, R.id.view_divider));
        assertEquals("", text(activity, R.id.tv_real_name_status));
        assertEquals("", text(activity, R.id.tv_mobile));
    }

    @Test
    public void phoneAndPasswordRowsOpenTheirScreens() {
        // With bind_phone_flag 0 and no phone, the rows open the bind screen, the plain
        // password-change screen and identity collection.
        PersonalCenterActivity activity = start("{\"account\":\"a\",\"bind_phone_flag\":0}");
        assertEquals(BindPhoneActivity.class.getName(), tap(activity, R.id.layout_bind_phone).getComponent().getClassName());
        assertEquals(ModifyPwdActivity.class.getName(), tap(activity, R.id.layout_modify_pwd).getComponent().getClassName());
        assertEquals(IdentityCollectNewActivity.class.getName(), tap(activity, R.id.layout_identity).getComponent().getClassName());

        // With a bound phone and account_type 3, a rebind is refused with a toast and no screen.
        // The password row then opens the phone-based change screen.
        activity = start("{\"account\":\"a\",\"phone\":\"13812345678\",\"account_type\":3,\"bind_phone_flag\":1}");
        assertNull(tap(activity, R.id.layout_bind_phone));
        assertEquals("该账号无法换绑手机号，请联系客服处理", ShadowToast.getTextOfLatestToast());
        assertEquals(ModifyPwdByPhoneActivity.class.getName(), tap(activity, R.id.layout_modify_pwd).getComponent().getClassName());

        // account_type 2 with a phone opens the rebind web page through ACTION_VIEW instead of an
        // in-app screen.
        activity = start("{\"account\":\"a\",\"phone\":\"13812345678\",\"account_type\":2}");
        Intent page = tap(activity, R.id.layout_bind_phone);
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("http://127.0.0.1/page/change-bind-phone", page.getDataString());
    }

    @Test
    public void logoutClearsTheSession() throws Exception {
        LoginActivityTest.login("player01", "pass01");
        PersonalCenterActivity activity = Robolectric.buildActivity(PersonalCenterActivity.class).setup().get();
        // Logout ends the session and finishes the screen within the same click, with no wait.
        activity.findViewById(R.id.layout_logout).performClick();
        assertFalse(UserManager.isLogin());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void floatToggleFlips() {
        PersonalCenterActivity activity = start("{\"account\":\"a\"}");
        // Two rounds check both directions whatever the starting state. Each click flips the shown
        // flag, the looper is idled so the posted change runs, and the label and toast must match
        // the new state.
        for (int i = 0; i < 2; i++) {
            boolean shown = FloatViewManager.isFloatViewShown();
            activity.findViewById(R.id.layout_float_toggle).performClick();
            shadowOf(getMainLooper()).idle();
            assertEquals(!shown, FloatViewManager.isFloatViewShown());
            assertEquals(activity.getString(shown ? R.string.float_icon_hidden : R.string.float_icon_shown),
                    text(activity, R.id.tv_float_label));
            assertEquals(shown ? "悬浮图标已隐藏" : "悬浮图标已显示", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void messageRedDotShowsUntilOpenedForThatAccount() {
        // The last-message account starts cleared, so it differs from the signed-in account and
        // the red dot shows.
        UserManager.getInstance().setLastMsgAccount("");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalCenterActivity.class)
                .putExtra("KEY_DATA", user("{\"account\":\"player01\",\"type\":1}"));
        UserManager.login(user("{\"account\":\"player01\"}"));
        PersonalCenterActivity activity = Robolectric.buildActivity(PersonalCenterActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, visibility(activity, R.id.iv_red_dot));
        activity.findViewById(R.id.layout_message).performClick();
        assertEquals(View.GONE, visibility(activity, R.id.iv_red_dot));
        // A new activity built from the same intent keeps the dot hidden, so the opened state
        // lives in UserManager and not in the activity.
        assertEquals("player01", UserManager.getInstance().getLastMsgAccount());
        activity = Robolectric.buildActivity(PersonalCenterActivity.class, intent).setup().get();
        assertEquals(View.GONE, visibility(activity, R.id.iv_red_dot));
    }

    @Test
    public void refreshesWhenTheUserChanges() {
        PersonalCenterActivity activity = start("{\"account\":\"a\",\"nickname\":\"旧\"}");
        UserManager.login(user("{\"account\":\"a\",\"nickname\":\"新\",\"phone\":\"13900001111\"}"));
        // The refresh after a user change is posted, so the looper is idled before the new
        // nickname and masked phone are read.
        shadowOf(getMainLooper()).idle();
        assertEquals("新", text(activity, R.id.tv_nickname));
        assertEquals("139****1111", text(activity, R.id.tv_mobile));
    }
}
