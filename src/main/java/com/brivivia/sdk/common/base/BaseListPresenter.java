/*
 * Tracks the last page loaded and asks subclasses for pages through requestPage. refresh() loads
 * page 1 and loadMore() loads the page after the last success. Each result goes to the
 * ListStateHelper given to setList, with a flag for whether it was page 1.
 */
package com.brivivia.sdk.common.base;

import com.brivivia.android.data.net.HttpClient;
import com.brivivia.framework.base.BasePresenter;
import com.brivivia.sdk.common.entity.ListResult;

/**
 * Loads a list page by page from the backend and reports each page to its list.
 */
public abstract class BaseListPresenter<V, T> extends BasePresenter<V> {

    private ListStateHelper<T> list;
    /**
     * This is 0 until the first success, then the last page loaded. For example, after pages 1 and
     * 2, loadMore asks for 3.
     */
    private int page;

    public BaseListPresenter(V view) {
        super(view);
    }

    public void setList(ListStateHelper<T> list) {
        this.list = list;
    }

    /** Asks the backend for one page, the first being 1. */
    protected abstract void requestPage(int page, HttpClient.Callback<ListResult<T>> callback);

    public void refresh() {
        load(1);
    }

    public void loadMore() {
        load(page + 1);
    }

    private void load(final int target) {
        requestPage(target, new HttpClient.Callback<ListResult<T>>() {
            @Override
            public void onSuccess(ListResult<T> data) {
                // The page count changes only on success, so a failed loadMore retries the same
                // page next time.
                page = target;
                // The list is null until setList is called, and results arriving before then are
                // dropped.
                if (list != null) {
                    list.onPageLoaded(data, target == 1);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (list != null) {
                    // A failed page 1 is flagged, so the helper can tell a failed refresh from a
                    // failed next page.
                    list.onPageFailed(target == 1);
                }
            }
        });
    }
}
