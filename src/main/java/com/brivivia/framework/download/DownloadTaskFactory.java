/*
 * Creates DownloadTask instances that all share one Handler on the context's main looper. Every
 * task's listener calls therefore arrive on the main thread, whichever pool thread runs the
 * download.
 */
package com.brivivia.framework.download;

import android.content.Context;
import android.os.Handler;

import com.brivivia.framework.download.core.DownloadTask;
import com.brivivia.framework.download.core.TaskFactory;

import java.io.File;

/**
 * Makes HTTP download tasks that report on the context's main thread.
 */
public class DownloadTaskFactory implements TaskFactory {

    private final Handler handler;

    public DownloadTaskFactory(Context context) {
        // Only the main looper is used from the context; the context itself is not stored.
        handler = new Handler(context.getMainLooper());
    }

    @Override
    public DownloadTask createTask(String id, String url, String name, File file, DownloadTask.Listener listener) {
        return new DownloadTask(id, url, name, file, listener, handler);
    }
}
