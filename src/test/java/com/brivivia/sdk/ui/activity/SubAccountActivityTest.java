/*
 * Checks that the sub-account screen's SubAccountView shows one TextView row per sub-account
 * returned at sign-in, formatted as a name plus an ID. It also checks that the view keeps its
 * single placeholder row when the account has none. Each test signs in through the backend first,
 * so the activity sees the signed-in user when it is created.
 */
package com.brivivia.sdk.ui.activity;

import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.android.ui.activity.LoginActivityTest;
import com.brivivia.sdk.ui.widget.SubAccountView;
import com.brivivia.test.Await;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SubAccountActivityTest {

    @Before
    public void setUp() throws Exception {
        Await.backend();
    }

    private static SubAccountView open() {
        return Robolectric.buildActivity(SubAccountActivity.class).setup().get().subAccountView;
    }

    private static String row(SubAccountView view, int index) {
        return ((TextView) view.getChildAt(index)).getText().toString();
    }

    @Test
    public void listsTheSubAccountsFromSignIn() throws Exception {
        LoginActivityTest.login("player01", "pass01");
        SubAccountView view = open();
        assertEquals(2, view.getChildCount());
        assertEquals("小明的小号1（ID：20001）", row(view, 0));
        assertEquals("小明的小号2（ID：20002）", row(view, 1));
    }

    @Test
    public void noSubAccountsLeavesTheViewAsItStarts() throws Exception {
        LoginActivityTest.login("player02", "pass02");
        SubAccountView view = open();
        // The count is 1, not 0, because the view's starting placeholder child stays when no
        // sub-accounts come back.
        assertEquals(1, view.getChildCount());
        assertEquals("暂无小号", row(view, 0));
    }
}
