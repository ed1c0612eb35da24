/*
 * Keeps a TextView's label and colour in step with a game's download, install and reservation
 * status, and performs the matching action on tap. The game comes from the view's tag, so callers
 * must set the tag to an AppInfo before the view shows anything; with no tag every method returns
 * early. getState derives one state constant from the game's status, the installed apps, the
 * download task and the downloaded file. refreshState turns that state into text from the subclass
 * and a colour, and onClick acts on the state and then refreshes. While attached, a local
 * broadcast receiver refreshes the button whenever a download change names this game's id.
 */
package com.brivivia.android.ui.widget.button;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.brivivia.android.common.download.AppDownloadHelper;
import com.brivivia.android.common.download.DownloadNotifier;
import com.brivivia.android.common.helper.ActivityLauncher;
import com.brivivia.android.data.net.HttpClient;
import com.brivivia.framework.download.core.DownloadTask;
import com.brivivia.framework.utils.LocalBroadcast;
import com.brivivia.framework.utils.ToastUtil;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.helper.InstallHelper;
import com.brivivia.sdk.common.utils.UserManager;

/**
 * A game's download button; the game is the view's tag. It shows the game's state and a tap does
 * what the state calls for: download, pause, resume, install, open or reserve. It follows the
 * downloads while attached.
 */
public abstract class BaseMagicButton extends TextView implements View.OnClickListener {

    /**
     * State codes returned by getState and passed to getStateText and getStateColor.
     */
    public static final int STATE_DOWNLOAD = 3;
    public static final int STATE_DOWNLOADING = 4;
    public static final int STATE_PAUSED = 6;
    public static final int STATE_INSTALL = 8;
    public static final int STATE_OPEN = 9;
    public static final int STATE_RESERVE = 10;
    public static final int STATE_NOT_OPEN = 11;
    public static final int STATE_RESERVED = 12;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            AppInfo appInfo = getAppInfo();
            // Broadcasts for other games are ignored, so among many buttons only the one whose
            // download changed redraws.
            if (appInfo != null && intent.getStringExtra(DownloadNotifier.EXTRA_ID).equals(appInfo.getAppId())) {
                refreshState();
            }
        }
    };

    public BaseMagicButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setOnClickListener(this);
    }

    /**
     * The game's state: an installed game is STATE_OPEN unless ignoreInstalled, then it goes by
     * its download. A finished file found in the download folder counts as downloaded.
     */
    public static int getState(AppInfo appInfo, boolean ignoreInstalled) {
        // Checks run in priority order: reservation and not-open status win over install and
        // download, so a reservable game reads as reserve even if an old file exists.
        if (appInfo.getAppStatus() == AppInfo.STATUS_RESERVABLE) {
            return appInfo.isReserved() ? STATE_RESERVED : STATE_RESERVE;
        }
        if (appInfo.getAppStatus() == AppInfo.STATUS_NOT_OPEN) {
            return STATE_NOT_OPEN;
        }
        // ignoreInstalled lets a caller ask for the download state of a game that is already
        // installed.
        if (!ignoreInstalled && InstallHelper.getInstance().isInstalled(appInfo.getPackageName())) {
            return STATE_OPEN;
        }
        DownloadTask task = AppDownloadHelper.getTask(appInfo);
        // An active task counts as downloading; any other task not yet done counts as paused,
        // whatever its exact state.
        if (task != null && task.isActive()) {
            return STATE_DOWNLOADING;
        }
        if (task != null && task.getState() != DownloadTask.STATE_DONE) {
            return STATE_PAUSED;
        }
        // With no unfinished task, the state depends only on whether the game's file exists.
        return AppDownloadHelper.getFile(appInfo).exists() ? STATE_INSTALL : STATE_DOWNLOAD;
    }

    /** The label for a state; progress is the download's percent. */
    protected abstract String getStateText(int state, int progress);

    public AppInfo getAppInfo() {
        return (AppInfo) getTag();
    }

    public void refreshState() {
        AppInfo appInfo = getAppInfo();
        if (appInfo == null) {
            return;
        }
        int state = getState(appInfo, false);
        DownloadTask task = AppDownloadHelper.getTask(appInfo);
        // With no task, progress is 0, and the subclass decides whether to show it.
        int progress = task == null ? 0 : task.getProgress();
        // An install in progress shows a fixed label instead of the subclass's install text, but
        // keeps the install colour.
        if (state == STATE_INSTALL && InstallHelper.getInstance().isInstalling(appInfo.getPackageName())) {
            setText("安装中");
        } else {
            setText(getStateText(state, progress));
        }
        setBackgroundColor(getStateColor(state));
    }

    private static int getStateColor(int state) {
        switch (state) {
            case STATE_DOWNLOADING:
            case STATE_PAUSED:
                return Color.parseColor("#6aa8f0");
            case STATE_INSTALL:
            case STATE_OPEN:
                return Color.parseColor("#21a05f");
            case STATE_NOT_OPEN:
            case STATE_RESERVED:
                return Color.parseColor("#b0b0b0");
            default:
                return Color.parseColor("#2f8cff");
        }
    }

    @Override
    public void onClick(View v) {
        AppInfo appInfo = getAppInfo();
        if (appInfo == null) {
            return;
        }
        // The state is computed afresh at tap time rather than read from the label, so a stale
        // label still leads to the right action.
        switch (getState(appInfo, false)) {
            case STATE_DOWNLOAD:
            case STATE_PAUSED:
                // New and paused downloads both go through startDownload, which is passed the
                // simple class name of the view's Context.
                AppDownloadHelper.startDownload(appInfo, getContext().getClass().getSimpleName(), null);
                break;
            case STATE_DOWNLOADING:
                AppDownloadHelper.pauseDownload(appInfo);
                break;
            case STATE_INSTALL:
                // A second tap while installing does not start another install.
                if (!InstallHelper.getInstance().isInstalling(appInfo.getPackageName())) {
                    AppDownloadHelper.install(appInfo);
                }
                break;
            case STATE_OPEN:
                InstallHelper.getInstance().launch(appInfo.getPackageName());
                break;
            case STATE_RESERVE:
                reserve();
                break;
            case STATE_RESERVED:
                ToastUtil.show("已预约，开放下载后将通知你");
                break;
            default:
                ToastUtil.show("游戏暂未开放下载，敬请期待");
                break;
        }
        // Refreshes at once after the action; later download progress arrives through the
        // receiver.
        refreshState();
    }

    /** Reserves the game for the signed-in user, asking to sign in first. */
    public void reserve() {
        final AppInfo appInfo = getAppInfo();
        if (appInfo == null) {
            return;
        }
        // Without a signed-in user the login screen opens and nothing is reserved, so the user
        // must tap again after signing in.
        if (!UserManager.isLogin()) {
            ActivityLauncher.startLoginActivity();
            return;
        }
        // The server call is asynchronous. On success the AppInfo held as the tag is marked
        // reserved, so getState returns STATE_RESERVED from then on for every view holding that
        // object.
        HttpClient.post("game/reserve", Object.class, new HttpClient.Callback<Object>() {
            @Override
            public void onSuccess(Object data) {
                appInfo.setReserved(true);
                ToastUtil.show("预约成功");
                refreshState();
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.show(msg);
            }
        }, "id", appInfo.getAppId());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered on attach and unregistered on detach, so a removed button stops listening;
        // the refresh here catches changes made while the button was detached.
        LocalBroadcast.register(receiver, DownloadNotifier.ACTION_DOWNLOAD_CHANGED);
        refreshState();
    }

    @Override
    protected void onDetachedFromWindow() {
        LocalBroadcast.unregister(receiver);
        super.onDetachedFromWindow();
    }
}
