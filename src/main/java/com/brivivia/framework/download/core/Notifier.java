/*
 * Receives every task change that BaseDownloadService forwards, after the service's own debug log.
 */
package com.brivivia.framework.download.core;

/**
 * Tells the user and the app about a download's progress and state; called on the main thread.
 */
public interface Notifier {

    void onTaskChanged(DownloadTask task);
}
