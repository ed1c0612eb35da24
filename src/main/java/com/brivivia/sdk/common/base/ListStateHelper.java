/*
 * Drives a list page from the views refresh_layout, tv_state and recycler_view under the root,
 * plus a presenter it registers itself with. start, a pull to refresh and a tap on the failure
 * text all call presenter.refresh, and reaching the last row calls presenter.loadMore. Results
 * come back through onPageLoaded or onPageFailed, where first tells a refresh from a next page.
 * The loading flag stops a second next-page request while one is running, and hasMore stops them
 * after the last page.
 */
package com.brivivia.sdk.common.base;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.ListResult;

/**
 * Runs a list page: first load with a loading text, empty text, error text that retries on tap,
 * pull to refresh, and the next page once the last row shows.
 */
public class ListStateHelper<T> {

    public interface Host<T> {
        void onDataLoaded(ListResult<T> data, boolean isEmpty);

        void onLoadFailed();

        void onLoadFinished(ListResult<T> data, boolean isEmpty);
    }

    private final SwipeRefreshLayout refreshLayout;
    private final TextView stateView;
    private final BaseRecyclerAdapter<T, ?> adapter;
    private final BaseListPresenter<?, T> presenter;
    private final Host<T> host;
    /**
     * Set by the first start, so onFragmentVisible loads only once.
     */
    private boolean started;
    private boolean loading;
    private boolean hasMore;

    public ListStateHelper(View root, BaseRecyclerAdapter<T, ?> adapter, BaseListPresenter<?, T> presenter, Host<T> host) {
        this.adapter = adapter;
        this.presenter = presenter;
        this.host = host;
        // onPageLoaded and onPageFailed are package-private, reachable from BaseListPresenter in
        // this package.
        presenter.setList(this);
        refreshLayout = root.findViewById(R.id.refresh_layout);
        stateView = root.findViewById(R.id.tv_state);
        final RecyclerView recyclerView = root.findViewById(R.id.recycler_view);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(root.getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // hasMore is false until a page arrives, so no next page is requested before the
                // first load. Example: with 20 rows, the request fires once row 19 is visible.
                if (hasMore && !loading && layoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 1) {
                    loading = true;
                    presenter.loadMore();
                }
            }
        });
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loading = true;
                presenter.refresh();
            }
        });
        stateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start();
            }
        });
    }

    public void start() {
        started = true;
        loading = true;
        stateView.setText("加载中...");
        stateView.setClickable(false);
        // The state text shows only when the list is empty, so a retry over rows already on screen
        // keeps them visible.
        stateView.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        presenter.refresh();
    }

    /** Loads the list the first time its page is shown. */
    public void onFragmentVisible() {
        if (!started) {
            start();
        }
    }

    void onPageLoaded(ListResult<T> data, boolean first) {
        loading = false;
        refreshLayout.setRefreshing(false);
        hasMore = data.hasMore();
        // A refresh replaces the rows; a next page is appended to them.
        if (first) {
            adapter.setData(data.getList());
        } else {
            adapter.addData(data.getList());
        }
        boolean isEmpty = adapter.getItemCount() == 0;
        stateView.setText("暂无数据");
        stateView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        host.onDataLoaded(data, isEmpty);
        host.onLoadFinished(data, isEmpty);
    }

    void onPageFailed(boolean first) {
        loading = false;
        refreshLayout.setRefreshing(false);
        boolean isEmpty = adapter.getItemCount() == 0;
        // A failed next page, or a failed refresh while rows are shown, leaves the state text
        // alone; hasMore is unchanged, so scrolling to the end asks again.
        if (first && isEmpty) {
            stateView.setText("加载失败，点击重试");
            stateView.setClickable(true);
            stateView.setVisibility(View.VISIBLE);
        }
        host.onLoadFailed();
        // Hosts get null data on failure, so onLoadFinished must handle it.
        host.onLoadFinished(null, isEmpty);
    }
}
