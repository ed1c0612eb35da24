/*
 * Lists the app's download tasks with each one's name and state text. The whole list is re-read
 * from AppDownloadHelper whenever a local download-changed broadcast arrives. The receiver is
 * registered in onCreate and unregistered in onDestroy, so updates flow only while the activity
 * exists. refresh also shows the empty-state text when there are no tasks.
 */
package com.brivivia.android.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.common.download.AppDownloadHelper;
import com.brivivia.android.common.download.DownloadNotifier;
import com.brivivia.framework.base.BasePresenter;
import com.brivivia.framework.download.core.DownloadTask;
import com.brivivia.framework.utils.LocalBroadcast;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.base.ListPlaceholder;

import java.util.List;

/**
 * 下载管理: each download's name and state, kept current while the page is open.
 */
public class DownloadManagerActivity extends BaseTitleActivity<BasePresenter> {

    private final ListPlaceholder<DownloadTask> adapter = new ListPlaceholder<DownloadTask>() {
        @Override
        protected int getItemLayoutId() {
            return R.layout.app_item_download;
        }

        @Override
        protected void bindItem(View itemView, DownloadTask task, int position) {
            ((TextView) itemView.findViewById(R.id.tv_name)).setText(task.getName());
            ((TextView) itemView.findViewById(R.id.tv_state)).setText(DownloadNotifier.getStateText(task));
        }
    };

    /**
     * Any change broadcast causes a full reload rather than a one-row update, so the intent's
     * contents are not read.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            refresh();
        }
    };

    private TextView emptyView;

    @Override
    protected int getLayoutId() {
        return R.layout.app_activity_download_manager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("下载管理");
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        emptyView = findViewById(R.id.tv_empty);
        // Registering before the first refresh leaves no gap in which a change could land after
        // the initial read and go unnoticed.
        LocalBroadcast.register(receiver, DownloadNotifier.ACTION_DOWNLOAD_CHANGED);
        refresh();
    }

    /**
     * Replaces the adapter's data wholesale and shows the empty view only for an empty list.
     * emptyView must already be found, which is why onCreate looks it up before the first call.
     */
    private void refresh() {
        List<DownloadTask> tasks = AppDownloadHelper.getDownloadList();
        adapter.setData(tasks);
        emptyView.setVisibility(tasks.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        LocalBroadcast.unregister(receiver);
        super.onDestroy();
    }
}
