/*
 * Covers sign-in through LoginActivity. The static login helper, also used by other screens'
 * tests, fills in account and password, taps the login button and waits until the screen finishes
 * or the refusal toast shows. The tests check that a correct login fills UserManager's session
 * with the user's nickname and id, that a wrong password is refused with a toast and leaves no
 * session, and that empty fields are refused at once.
 */
package com.brivivia.android.ui.activity;

import android.widget.EditText;

import com.brivivia.android.R;
import com.brivivia.sdk.common.utils.UserManager;
import com.brivivia.test.Await;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void setUp() throws Exception {
        Await.backend();
    }

    /**
     * Signs in through the login screen against the backend stand-in and waits for its answer: the
     * screen closes, or it shows the refusal. Toasts shown earlier, or by other screens, do not end
     * the wait.
     */
    public static void login(String account, String password) throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_account)).setText(account);
        ((EditText) activity.findViewById(R.id.et_password)).setText(password);
        // Clearing toasts before the click keeps an earlier refusal from ending the wait.
        ShadowToast.reset();
        activity.findViewById(R.id.btn_login).performClick();
        // A finishing screen is the sign of success; the refusal toast is the only other outcome
        // waited for.
        Await.until(() -> activity.isFinishing() || ShadowToast.showedToast("账号或密码错误"));
    }

    @Test
    public void loginFillsTheSession() throws Exception {
        login("player01", "pass01");
        assertTrue(UserManager.isLogin());
        assertEquals("小明", UserManager.getLoginUser().getNickname());
        assertEquals("10001", UserManager.getLoginUser().getUserId());
        // logout(true) clears the process-wide session so later tests start signed out.
        UserManager.getInstance().logout(true);
        assertFalse(UserManager.isLogin());
    }

    @Test
    public void wrongPasswordAndEmptyFieldsAreRefused() throws Exception {
        // The refusal ends the helper's wait through the toast, so the session must still be empty
        // afterwards.
        login("player01", "nope");
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(UserManager.isLogin());

        ShadowToast.reset();
        // A fresh screen with both fields empty; the toast is asserted right after the click with
        // no wait, so the refusal happens without a request.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.findViewById(R.id.btn_login).performClick();
        assertEquals("请输入账号和密码", ShadowToast.getTextOfLatestToast());
    }
}
