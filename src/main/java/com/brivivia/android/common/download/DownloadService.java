/*
 * Plugs this app's choices into the framework download service: a notifier bound to this service,
 * a task factory bound to it, the app's download directory and a fixed non-debug mode. The base
 * class decides when each hook is called.
 */
package com.brivivia.android.common.download;

import com.brivivia.framework.download.BaseDownloadService;
import com.brivivia.framework.download.DownloadTaskFactory;
import com.brivivia.framework.download.core.Notifier;
import com.brivivia.framework.download.core.TaskFactory;

import com.brivivia.android.common.utils.AppConstants;

public class DownloadService extends BaseDownloadService{

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    protected Notifier createNotifier() {
        return new DownloadNotifier(this);
    }

    @Override
    protected TaskFactory createTaskFactory() {
        return new DownloadTaskFactory(this);
    }

    @Override
    protected String getDownloadDir() {
        return AppConstants.DOWNLOAD_DIR;
    }

    @Override
    protected boolean isDebugMode() {
        return false;
    }
}
