/*
 * Notifier that the download framework calls on each task change. For each task it keeps one
 * notification, keyed by the hash of the task id, and sends a local ACTION_DOWNLOAD_CHANGED
 * broadcast carrying that id so screens can refresh the single task. Active tasks show an ongoing
 * notification with a progress bar; finished or failed ones show only their state text.
 * getStateText maps a task state to that text and is static, so it works without an instance.
 */
package com.brivivia.android.common.download;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.brivivia.framework.download.core.DownloadTask;
import com.brivivia.framework.download.core.Notifier;
import com.brivivia.framework.utils.LocalBroadcast;

/**
 * Shows each download in a notification and tells the app's screens (ACTION_DOWNLOAD_CHANGED,
 * with the task's id) that it changed.
 */
public class DownloadNotifier implements Notifier {

    public static final String ACTION_DOWNLOAD_CHANGED = "com.brivivia.android.DOWNLOAD_CHANGED";
    public static final String EXTRA_ID = "id";
    private static final String CHANNEL = "download";

    private final Context context;
    private final NotificationManager manager;

    public DownloadNotifier(Context context) {
        // Holds the application context so the notifier keeps no activity alive.
        this.context = context.getApplicationContext();
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Low importance: the channel shows progress without making a sound.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "游戏下载", NotificationManager.IMPORTANCE_LOW));
        }
    }

    @Override
    public void onTaskChanged(DownloadTask task) {
        boolean active = task.isActive();
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(active ? android.R.drawable.stat_sys_download : android.R.drawable.stat_sys_download_done)
                .setContentTitle(task.getName())
                .setContentText(getStateText(task))
                .setOngoing(active)
                .setOnlyAlertOnce(true);
        if (active) {
            // The progress is read as a percentage out of 100.
            builder.setProgress(100, task.getProgress(), false);
        }
        // The same task id always gives the same hash, so each update replaces that task's
        // notification.
        manager.notify(task.getId().hashCode(), builder.build());
        LocalBroadcast.send(new Intent(ACTION_DOWNLOAD_CHANGED).putExtra(EXTRA_ID, task.getId()));
    }

    public static String getStateText(DownloadTask task) {
        switch (task.getState()) {
            case DownloadTask.STATE_WAITING:
                return "等待下载";
            case DownloadTask.STATE_DOWNLOADING:
                return "下载中 " + task.getProgress() + "%";
            case DownloadTask.STATE_PAUSED:
                return "已暂停 " + task.getProgress() + "%";
            case DownloadTask.STATE_DONE:
                return "下载完成";
            // Any state other than the four listed reads as failed.
            default:
                return "下载失败";
        }
    }
}
