/*
 * Tests the two gift lists held as child fragments of the fifth page of the SDK main screen. A
 * claimed code is shown in a GiftResultDialog, after which the row's button changes label.
 * Signed-out taps go to login with a toast, and an empty pool is refused. The VIP row stores its
 * gift id in GiftManager and opens a web page. open() rebuilds the activity on every call, so a
 * second call shows the state that the backend returns.
 */
package com.brivivia.android.ui2.welfare;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.common.helper.GiftManager;
import com.brivivia.android.ui.activity.LoginActivity;
import com.brivivia.android.ui.activity.LoginActivityTest;
import com.brivivia.android.ui.dialog.GiftResultDialog;
import com.brivivia.sdk.ui.activity.SdkMainActivity;
import com.brivivia.test.Await;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WelfareCenterGiftFragmentTest {

    /**
     * Set by open(), so that tests can read the screens this activity starts.
     */
    private SdkMainActivity activity;

    @Before
    public void setUp() throws Exception {
        Await.backend();
    }

    /** The welfare page's 648 (index 0) or VIP (index 1) list, once loaded and laid out. */
    private WelfareCenterGiftFragment open(int index) throws Exception {
        activity = Robolectric.buildActivity(SdkMainActivity.class).setup().get();
        // Clicking bottom-bar item 4 selects the welfare page. Its child fragments are added
        // asynchronously, so the wait is for both to exist before index is used.
        activity.bottomBar.getChildAt(4).performClick();
        Await.until(() -> activity.fragments.get(4).getChildFragmentManager().getFragments().size() == 2);
        WelfareCenterGiftFragment page = (WelfareCenterGiftFragment)
                activity.fragments.get(4).getChildFragmentManager().getFragments().get(index);
        RecyclerView list = page.binding.recyclerView;
        // Laying out the list lets findViewHolderForAdapterPosition return holders. Without it,
        // button() would get null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return page;
    }

    private static TextView button(WelfareCenterGiftFragment page, int row) {
        // The row must already be laid out; open() does this for the rows that fit in 1920 px.
        return page.binding.recyclerView.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.btn_claim);
    }

    private static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString();
    }

    @Test
    public void claimed648CodeIsStoredAtTheBackendAndShown() throws Exception {
        LoginActivityTest.login("player02", "pass02");
        WelfareCenterGiftFragment page = open(0);
        assertEquals("领取更多648福利", page.binding.tvMore.getText().toString());
        button(page, 1).performClick();
        // The claim reply is delivered through the main looper, so the dialog appears only once
        // Await has idled it.
        Await.until(() -> ShadowDialog.getLatestDialog() instanceof GiftResultDialog);
        String shown = message(ShadowDialog.getLatestDialog());
        assertEquals("礼包码：XH648-T2W8N", shown);
        assertEquals("查看", button(page, 1).getText().toString());
        assertFalse(page.loadingDialog.isShowing());

        // Clearing the recorded dialogs means the next getLatestDialog can only be the one opened
        // by the second tap.
        ShadowDialog.reset();
        WelfareCenterGiftFragment again = open(0);
        assertEquals("查看", button(again, 1).getText().toString());
        button(again, 1).performClick();
        // Tapping a row that was already claimed, on a rebuilt page, shows exactly the code from
        // the first dialog.
        assertEquals(shown, message(ShadowDialog.getLatestDialog()));
    }

    @Test
    public void signedOutIsSentToLoginAndAnEmptyPoolIsRefused() throws Exception {
        WelfareCenterGiftFragment page = open(0);
        // Signed out, the claim tap starts LoginActivity and shows a sign-in toast.
        button(page, 0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());

        LoginActivityTest.login("player01", "pass01");
        page = open(0);
        // For this account row 2's pool is already empty, so its label is set before any tap. The
        // refusal toast after the tap arrives asynchronously, hence the wait, and the loading
        // dialog must be closed afterwards.
        assertEquals("已领完", button(page, 2).getText().toString());
        button(page, 2).performClick();
        Await.until(() -> "礼包已领完".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(page.loadingDialog.isShowing());
    }

    @Test
    public void vipRowHandsTheLastVipGiftToTheVipPage() throws Exception {
        LoginActivityTest.login("player01", "pass01");
        WelfareCenterGiftFragment page = open(1);
        assertEquals("省钱卡用户、黑金会员用户可领取更多福利！", page.binding.tvTip.getText().toString());
        assertEquals(2, page.binding.recyclerView.getAdapter().getItemCount());
        // The stored id is cleared first, so the assert after the tap proves that the tap set it
        // to the row's gift id.
        GiftManager.getInstance().setLastVipGiftId("");
        button(page, 0).performClick();
        assertEquals("403", GiftManager.getInstance().getLastVipGiftId());
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("http://127.0.0.1/page/gift-vip?last_gift_id=403", opened.getDataString());
    }
}
