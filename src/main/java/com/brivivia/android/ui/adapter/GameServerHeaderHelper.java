/*
 * Binds each ServerInfo into a server row: the name, prefixed with the game's name once setServer
 * has given one; the formatted open time; and an open or upcoming status. The offset is in
 * milliseconds, and both setters rebind every row.
 */
package com.brivivia.android.ui.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.GameServer;
import com.brivivia.sdk.common.entity.ServerInfo;
import com.brivivia.sdk.common.base.ListPlaceholder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The server list's rows: the game's name and the server's, its open time, and whether it is
 * open yet by the server's clock (this device's clock plus the offset).
 */
public class GameServerHeaderHelper extends ListPlaceholder<ServerInfo> {

    /**
     * One formatter per adapter, used only in bindItem; the "MM-dd HH:mm" pattern shows no year.
     */
    private final SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
    private GameServer server;
    private long offset;

    public void setServer(GameServer server) {
        this.server = server;
        notifyDataSetChanged();
    }

    public void setOnlineTime(long offset) {
        this.offset = offset;
        notifyDataSetChanged();
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.app_item_game_server;
    }

    @Override
    protected void bindItem(View itemView, ServerInfo item, int position) {
        ((TextView) itemView.findViewById(R.id.tv_server_name)).setText(
                server == null ? item.getServerName() : server.getAppName() + " " + item.getServerName());
        ((TextView) itemView.findViewById(R.id.tv_open_time)).setText(format.format(new Date(item.getOpenTime() * 1000)));
        // Open times are seconds and are scaled to milliseconds for the comparison. An offset of
        // 60000 treats a server opening one minute from now, by the device clock, as already open.
        boolean open = item.getOpenTime() * 1000 <= System.currentTimeMillis() + offset;
        TextView status = itemView.findViewById(R.id.tv_status);
        status.setText(open ? "已开服" : "即将开服");
        status.setTextColor(Color.parseColor(open ? "#999999" : "#ff6a00"));
    }
}
