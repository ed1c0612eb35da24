/*
 * Runs the bind-phone form against the test backend. It checks each validation toast in order,
 * then checks that UserManager keeps the bound phone and still has it after a logout and a new
 * sign-in. submit() fills both fields and waits for a fresh toast, because some answers come back
 * from the backend asynchronously.
 */
package com.brivivia.sdk.ui.activity;

import android.app.Activity;
import android.widget.EditText;

import com.brivivia.android.R;
import com.brivivia.android.ui.activity.LoginActivityTest;
import com.brivivia.backend.UserCenterRoutes;
import com.brivivia.sdk.common.utils.UserManager;
import com.brivivia.test.Await;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AccountFormActivityTest {

    @Before
    public void setUp() throws Exception {
        Await.backend();
    }

    /** Fills the form, taps the button and waits for the toast it brings. */
    private static String submit(Activity activity, int button, String first, String second) throws Exception {
        ((EditText) activity.findViewById(R.id.et_first)).setText(first);
        ((EditText) activity.findViewById(R.id.et_second)).setText(second);
        // Without this reset, a toast left by the previous submit would satisfy the wait at once.
        ShadowToast.reset();
        activity.findViewById(button).performClick();
        Await.until(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void bindPhoneStoresThePhoneAtTheBackend() throws Exception {
        LoginActivityTest.login("player02", "pass02");
        BindPhoneActivity activity = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        assertEquals("请输入手机号", submit(activity, R.id.btn_submit, "", ""));
        assertEquals("请输入验证码", submit(activity, R.id.btn_submit, "13900001111", ""));
        assertEquals("验证码已发送", submit(activity, R.id.btn_send_code, "13900001111", ""));
        // sentCode reads the code the backend issued for this phone. Appending 1 gives a code that
        // differs from it.
        String code = UserCenterRoutes.sentCode("13900001111");
        assertEquals("验证码错误", submit(activity, R.id.btn_submit, "13900001111", code + "1"));
        assertEquals("保存成功", submit(activity, R.id.btn_submit, "13900001111", code));
        assertTrue(activity.isFinishing());
        assertEquals("13900001111", UserManager.getPhone());
        assertEquals(1, UserManager.getBindPhoneFlag());

        // Logging out and signing in again makes the phone come from the backend's sign-in reply
        // rather than from state left by the form.
        UserManager.getInstance().logout(true);
        ShadowToast.reset();
        LoginActivityTest.login("player02", "pass02");
        assertEquals("13900001111", UserManager.getPhone());
    }
}
