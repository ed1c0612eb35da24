/*
 * Static helpers that drive DownloadService by sending it start and pause intents through the
 * application context, and that read task state back from BaseDownloadService. getFile is the
 * shared naming rule. startDownload passes that file name to the service and install reads the
 * same path, so the two must stay in step.
 */
package com.brivivia.android.common.download;

import com.brivivia.android.common.stats.Analytics;
import com.brivivia.android.common.utils.AppConstants;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.download.BaseDownloadService;
import com.brivivia.framework.download.core.DownloadTask;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.helper.InstallHelper;

import java.io.File;
import java.util.List;

/**
 * A game's download through DownloadService: start or resume, pause, install the finished file.
 * The task's id is the game's id; its file is "<app id>.apk" in the download folder.
 */
public class AppDownloadHelper {

    /** source and position say where the download was started from, for the analytics event. */
    public static void startDownload(AppInfo appInfo, String source, String position) {
        // The event is logged before the service is asked, so a start is counted even if the
        // download later fails.
        Analytics.onEvent("START_DOWNLOAD", appInfo.getAppId(), source, position);
        BaseApplication.getContext().startService(BaseDownloadService.startIntent(BaseApplication.getContext(),
                DownloadService.class, appInfo.getAppId(), appInfo.getDownloadUrl(), appInfo.getAppName(),
                getFile(appInfo).getName()));
    }

    public static void pauseDownload(AppInfo appInfo) {
        BaseApplication.getContext().startService(BaseDownloadService.pauseIntent(BaseApplication.getContext(),
                DownloadService.class, appInfo.getAppId()));
    }

    public static void install(AppInfo appInfo) {
        InstallHelper.getInstance().install(getFile(appInfo), appInfo.getPackageName());
    }

    public static List<DownloadTask> getDownloadList() {
        return BaseDownloadService.getTasks();
    }

    public static DownloadTask getTask(AppInfo appInfo) {
        // Looks the task up by app id, the same key startDownload gives it.
        return BaseDownloadService.getTask(appInfo.getAppId());
    }

    public static File getFile(AppInfo appInfo) {
        // Example: app id 42 gives 42.apk inside AppConstants.DOWNLOAD_DIR.
        return new File(AppConstants.DOWNLOAD_DIR, appInfo.getAppId() + ".apk");
    }
}
