/*
 * Robolectric tests for the push service: the client ID it receives, the transmitted messages it
 * turns into notifications, and the command results it logs. Messages go through receive, which
 * wraps a payload as UTF-8 bytes in a transmit message from task1. The tests then count the
 * notifications posted to the shadow notification manager. They also check the feedback recorded
 * by the push manager, which is sent for every message whether it is shown or dropped.
 */
package com.brivivia.android.common.third.getui;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.brivivia.android.common.app.module.constant.Actions;
import com.brivivia.android.ui.activity.LoginActivityTest;
import com.brivivia.android.ui.activity.PushJumpActivity;
import com.brivivia.framework.utils.LocalBroadcast;
import com.brivivia.test.Await;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.FeedbackCmdMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.igexin.sdk.message.SetTagCmdMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GeTuiIntentServiceTest {

    private Context context;
    private GeTuiIntentService service;

    @Before
    public void setUp() throws Exception {
        Await.backend();
        context = RuntimeEnvironment.getApplication();
        // A fresh service for each test, built and created by Robolectric.
        service = Robolectric.setupService(GeTuiIntentService.class);
    }

    private void receive(String messageId, String payload) {
        service.onReceiveMessageData(context, new GTTransmitMessage("app", "task1", messageId,
                payload.getBytes(StandardCharsets.UTF_8), "com.brivivia.android", "cid"));
    }

    private List<Notification> notifications() {
        return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void clientIdIsStoredAndBroadcastWhenNotEmpty() {
        List<String> received = new ArrayList<>();
        LocalBroadcast.register(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                received.add(intent.getStringExtra(GeTuiIntentService.CLIENT_ID_KEY));
            }
        }, Actions.ACTION_RECEIVE_CLIENT_ID);

        service.onReceiveClientId(context, "cid-42");
        service.onReceiveClientId(context, "");
        // Idling the main looper delivers any broadcast still queued before the results are
        // checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        // The empty ID is still stored, overwriting cid-42, but only the non-empty ID is
        // broadcast.
        assertEquals("", GeTuiIntentService.clientId);
        assertEquals(1, received.size());
        assertEquals("cid-42", received.get(0));
    }

    @Test
    public void messageForSignedInUserIsShownAndItsTapFollowsTheJump() throws Exception {
        // Signs in as player01, whom these tests treat as user 10001.
        LoginActivityTest.login("player01", "pass01");
        receive("m1", "{\"user_id\":\"10001\",\"title\":\"开服提醒\",\"content\":\"新服已开\","
                + "\"jump\":{\"type\":1,\"url\":\"https://example.com/server\"}}");

        // Each handled message is fed back with its task, its message ID and action 90001.
        assertTrue(PushManager.getInstance().feedbacks().contains("task1 m1 90001"));
        assertEquals(1, notifications().size());
        Notification notification = notifications().get(0);
        assertEquals("开服提醒", shadowOf(notification).getContentTitle().toString());

        // The notification's tap intent opens the jump activity, which opens the jump URL in a
        // view intent and then finishes itself.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        PushJumpActivity activity = Robolectric.buildActivity(PushJumpActivity.class, tap).create().get();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(Uri.parse("https://example.com/server"), opened.getData());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void messagesForAnotherUserOrWhileSignedOutAreDropped() throws Exception {
        // While signed out, a message addressed to a user is dropped, while one with no user_id is
        // shown to everyone.
        receive("m1", "{\"user_id\":\"10001\",\"title\":\"私信\"}");
        assertEquals(0, notifications().size());

        receive("m2", "{\"title\":\"全服公告\"}");
        assertEquals(1, notifications().size());

        LoginActivityTest.login("player01", "pass01");
        // Once signed in, a message for another user is still dropped.
        receive("m3", "{\"user_id\":\"10002\",\"title\":\"私信\"}");
        assertEquals(1, notifications().size());

        // A payload that is not JSON, and one with no bytes at all, posts nothing but is still fed
        // back.
        receive("m4", "收到一条透传测试消息");
        service.onReceiveMessageData(context, new GTTransmitMessage("app", "task1", "m5", null, "pkg", "cid"));
        assertEquals(1, notifications().size());
        assertTrue(PushManager.getInstance().feedbacks().containsAll(
                List.of("task1 m1 90001", "task1 m3 90001", "task1 m4 90001", "task1 m5 90001")));
    }

    @Test
    public void setTagAndFeedbackResultsAreLogged() {
        service.onReceiveCommandResult(context, new SetTagCmdMessage("sn1", "20003"));
        service.onReceiveCommandResult(context, new SetTagCmdMessage("sn2", "30000"));
        service.onReceiveCommandResult(context, new FeedbackCmdMessage("app", "task1", "90001", "ok", 1L, "cid"));

        String log = logText();
        // Set-tag results are logged with their sequence number, their code and the text for that
        // code; code 30000 gets the unknown-error text.
        assertTrue(log.contains("sn = sn1, code = 20003, text = 设置标签失败, 标签重复"));
        assertTrue(log.contains("sn = sn2, code = 30000, text = 设置标签失败, 未知异常"));
        assertTrue(log.contains("actionid = 90001\nresult = ok"));
    }

    /**
     * Joins this service's log messages, one per line, so the checks can search the whole text.
     */
    private static String logText() {
        StringBuilder text = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(GeTuiIntentService.TAG)) {
            text.append(item.msg).append('\n');
        }
        return text.toString();
    }
}
