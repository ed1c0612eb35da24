/*
 * BaseDownloadService calls this for each new id, passing itself as the listener and a file in its
 * download folder.
 */
package com.brivivia.framework.download.core;

import java.io.File;

/**
 * Makes the task that downloads one file.
 */
public interface TaskFactory {

    DownloadTask createTask(String id, String url, String name, File file, DownloadTask.Listener listener);
}
