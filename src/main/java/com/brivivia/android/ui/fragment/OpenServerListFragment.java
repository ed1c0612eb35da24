/*
 * Shows a paged list of the servers opening on a chosen day, loaded from the server/open_list
 * endpoint with the day number taken from the arguments. Each row shows the game name and, below
 * it, the opening time and server name. A tap opens the game's detail page.
 */
package com.brivivia.android.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.android.common.helper.ActivityLauncher;
import com.brivivia.android.data.net.HttpClient;
import com.brivivia.framework.base.BasePresenter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.BaseListFragment;
import com.brivivia.sdk.common.base.BaseListPresenter;
import com.brivivia.sdk.common.base.ListPlaceholder;
import com.brivivia.sdk.common.entity.ListResult;
import com.brivivia.sdk.common.entity.ServerInfo;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The servers that open on a day (0 today, 1 tomorrow, 2 yesterday) by time; a tap opens the
 * server's game.
 */
public class OpenServerListFragment extends BaseListFragment {

    private static final String KEY_DAY = "key_day";

    /**
     * The day is stored in the arguments so it survives the fragment being recreated.
     */
    public static OpenServerListFragment newInstance(int day) {
        OpenServerListFragment fragment = new OpenServerListFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_DAY, day);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        return new ListPlaceholder<ServerInfo>() {
            // One formatter per adapter, giving 24-hour times such as 09:05 in the device's
            // default time zone.
            private final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.CHINA);

            @Override
            protected int getItemLayoutId() {
                return R.layout.app_item_home_game;
            }

            // The open time is multiplied by 1000 because it is in seconds while Date expects
            // milliseconds; a server opening at 14:30 shows "14:30" followed by two spaces and its
            // server name.
            @Override
            protected void bindItem(View itemView, ServerInfo item, int position) {
                ((TextView) itemView.findViewById(R.id.tv_name)).setText(item.getAppName());
                ((TextView) itemView.findViewById(R.id.tv_desc)).setText(timeFormat.format(
                        new Date(item.getOpenTime() * 1000)) + "  " + item.getServerName());
            }
        };
    }

    @Override
    public BasePresenter getPresenter() {
        // The day is read once here and captured by the presenter for every page request.
        final int day = getArguments().getInt(KEY_DAY);
        return new BaseListPresenter<Object, ServerInfo>(this) {
            @Override
            protected void requestPage(int page, HttpClient.Callback<ListResult<ServerInfo>> callback) {
                HttpClient.get("server/open_list", new TypeToken<ListResult<ServerInfo>>() {
                }.getType(), callback, "day", day, "page", page);
            }
        };
    }

    @Override
    public void onItemClick(int position, Object data) {
        ServerInfo server = (ServerInfo) data;
        ActivityLauncher.startGameDetailActivity(server.getAppId(), server.getAppName());
    }
}
