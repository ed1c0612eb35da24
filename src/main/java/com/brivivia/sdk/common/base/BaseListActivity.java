/*
 * Builds a list screen on BaseTitleActivity. onCreate runs setupViews, which picks the adapter,
 * adds the header, and hands the list layout, adapter and presenter to a ListStateHelper; only
 * then is the helper started. The Host callbacks and onItemClick are empty, so subclasses override
 * only what they need.
 */
package com.brivivia.sdk.common.base;

import android.view.View;
import android.view.ViewGroup;
import android.os.Bundle;

import com.brivivia.android.R;
import com.brivivia.framework.base.BasePresenter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.ListResult;

/**
 * A titled list page: rows from createListPlaceholder() or createAdapter(), an optional header
 * view, item taps to onItemClick. The presenter is a BaseListPresenter.
 */
public abstract class BaseListActivity<P extends BasePresenter, T> extends BaseTitleActivity<P>
        implements BaseRecyclerAdapter.OnItemClickListener<T>, ListStateHelper.Host<T> {

    /**
     * This is made in setupViews, so it is null until onCreate has called that method.
     */
    protected ListStateHelper<T> mStateHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.sdk_layout_list;
    }

    public ListPlaceholder<T> createListPlaceholder() {
        return null;
    }

    protected BaseRecyclerAdapter createAdapter() {
        return null;
    }

    public View createHeaderView() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
        // Loading starts only after setupViews has made the helper.
        mStateHelper.start();
    }

    @SuppressWarnings("unchecked")
    protected void setupViews() {
        // createListPlaceholder takes priority. If both methods return null,
        // setOnItemClickListener below throws, so a subclass must override one of them.
        BaseRecyclerAdapter<T, ?> adapter = createListPlaceholder();
        if (adapter == null) {
            adapter = createAdapter();
        }
        adapter.setOnItemClickListener(this);
        View header = createHeaderView();
        if (header != null) {
            ((ViewGroup) findViewById(R.id.layout_header)).addView(header);
        }
        // The unchecked cast fails with ClassCastException when the presenter is not a
        // BaseListPresenter, while a null presenter passes through.
        mStateHelper = new ListStateHelper<>(findViewById(R.id.layout_list), adapter,
                (BaseListPresenter<?, T>) mPresenter, this);
    }

    @Override
    public void onItemClick(int position, T data) {
    }

    @Override
    public void onDataLoaded(ListResult<T> data, boolean isEmpty) {
    }

    @Override
    public void onLoadFailed() {
    }

    @Override
    public void onLoadFinished(ListResult<T> data, boolean isEmpty) {
    }
}
