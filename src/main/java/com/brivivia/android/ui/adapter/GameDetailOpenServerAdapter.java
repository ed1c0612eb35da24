/*
 * Shows each server's name and an open-time label judged against an estimate of the server's
 * current time. setServerTime records the server-minus-device offset in seconds, and texts adds
 * that offset to the device clock on every bind. Tapping any row opens the open-server list for
 * the game given through setAppInfo.
 */
package com.brivivia.android.ui.adapter;

import com.brivivia.android.common.helper.ActivityLauncher;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.ServerInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A game's servers with their open times, told against the server's clock; a tap opens the game's
 * server list.
 */
public class GameDetailOpenServerAdapter extends GameDetailRowAdapter<ServerInfo> {

    private long serverOffset;
    private AppInfo appInfo;

    public GameDetailOpenServerAdapter() {
        setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<ServerInfo>() {
            @Override
            public void onItemClick(int position, ServerInfo data) {
                // Every row opens the same game-level list; the tapped server is not passed on,
                // and appInfo must be set before a tap.
                ActivityLauncher.startOpenServerListActivity(appInfo.getAppId());
            }
        });
    }

    /** The server's time now, in seconds; later times are told from the local clock's offset. */
    public void setServerTime(long serverTime) {
        serverOffset = serverTime - System.currentTimeMillis() / 1000;
    }

    public void setAppInfo(AppInfo appInfo) {
        this.appInfo = appInfo;
    }

    @Override
    protected String[] texts(ServerInfo item, int position) {
        return new String[]{item.getServerName(), openTimeText(item.getOpenTime(), System.currentTimeMillis() / 1000 + serverOffset)};
    }

    /** "已开服" once open, else the open time, "今日 HH:mm" on the same day. */
    static String openTimeText(long openTime, long now) {
        if (openTime <= now) {
            return "已开服";
        }
        SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd", Locale.US);
        // Days are compared in the device's time zone. With now at 20:00, a 23:30 opening the same
        // day shows "今日 23:30", while a 09:00 opening the next day shows its month and day before
        // the time.
        boolean today = day.format(new Date(openTime * 1000)).equals(day.format(new Date(now * 1000)));
        return new SimpleDateFormat(today ? "'今日' HH:mm" : "MM-dd HH:mm", Locale.US).format(new Date(openTime * 1000));
    }
}
