/*
 * Posts a PushMessage as a system notification through one shared instance. handle registers the
 * channel on Android 8 and later, derives an int id from the message id (or the clock when there
 * is none), and uses that id both as the PendingIntent request code and as the notification id.
 * The PendingIntent carries the message's jump info to PushJumpActivity. Because both uses share
 * the id, each message keeps its own tap target and its own notification slot.
 */
package com.brivivia.android.common.app.module.push.message.handler;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.brivivia.android.R;
import com.brivivia.android.common.app.module.push.message.PushMessage;
import com.brivivia.android.ui.activity.PushJumpActivity;

/**
 * Shows a push message as a notification; a tap follows the message's jump.
 */
public class PushMessageHandler {

    private static final String CHANNEL_ID = "push";
    private static final String CHANNEL_NAME = "消息推送";
    private static final PushMessageHandler INSTANCE = new PushMessageHandler();

    public static PushMessageHandler getInstance() {
        return INSTANCE;
    }

    public void handle(Context context, PushMessage message) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists does not reset the user's settings for it, so
            // it is done on every call.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT));
        }
        // One notification per message id: a message delivered twice replaces its first showing.
        int id = TextUtils.isEmpty(message.getMessageId()) ? (int) System.currentTimeMillis() : message.getMessageId().hashCode();
        // FLAG_ACTIVITY_NEW_TASK is needed because context may not be an activity.
        Intent intent = new Intent(context, PushJumpActivity.class)
                .putExtra(PushJumpActivity.KEY_JUMP_INFO, message.getJumpInfo())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The id as request code keeps PendingIntents of different messages apart; with
        // FLAG_UPDATE_CURRENT, two messages sharing a code would share the later one's jump extra.
        PendingIntent contentIntent = PendingIntent.getActivity(context, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // A null or empty title falls back to the app's name.
        String title = TextUtils.isEmpty(message.getTitle()) ? context.getString(R.string.app_name) : message.getTitle();
        manager.notify(id, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(title)
                .setContentText(message.getContent())
                .setAutoCancel(true)
                .setContentIntent(contentIntent)
                .build());
    }
}
