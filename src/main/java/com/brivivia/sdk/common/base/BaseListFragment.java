/*
 * A list fragment whose presenter comes from getPresenter() through BaseFragment's onCreate.
 * onViewCreated finds the refresh layout and recycler, makes the adapter, and wraps view, adapter
 * and presenter in a ListStateHelper. It then tells the helper the fragment is visible when
 * isUserVisible() allows. The helper lives only as long as the view.
 */
package com.brivivia.sdk.common.base;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseFragment;
import com.brivivia.framework.base.BasePresenter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.ListResult;

/**
 * A list fragment over the layout's refresh_layout, recycler_view and tv_state; it loads once it
 * is shown to the user. The presenter from getPresenter() is a BaseListPresenter.
 */
public abstract class BaseListFragment extends BaseFragment
        implements BaseRecyclerAdapter.OnItemClickListener<Object>, ListStateHelper.Host<Object> {

    protected SwipeRefreshLayout mRefreshLayout;
    protected RecyclerView mRecyclerView;
    protected ListStateHelper<Object> mStateHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.sdk_fragment_list;
    }

    protected abstract BaseRecyclerAdapter createAdapter();

    public abstract BasePresenter getPresenter();

    @Override
    protected BasePresenter newPresenter() {
        return getPresenter();
    }

    /**
     * Defaults to true, so loading starts as soon as the view exists. Returning false skips that
     * call, and no load starts from onViewCreated.
     */
    public boolean isUserVisible() {
        return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRefreshLayout = view.findViewById(R.id.refresh_layout);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        // createAdapter must not return null, since the click listener is set on it at once.
        BaseRecyclerAdapter adapter = createAdapter();
        adapter.setOnItemClickListener(this);
        // getPresenter() must return a BaseListPresenter, or this cast throws ClassCastException.
        mStateHelper = new ListStateHelper<Object>(view, adapter, (BaseListPresenter<?, Object>) mPresenter, this);
        if (isUserVisible()) {
            mStateHelper.onFragmentVisible();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The helper is dropped with the view it was built on, and the next onViewCreated makes a
        // new one. Code running between the two must allow for null.
        mStateHelper = null;
    }

    @Override
    public void onItemClick(int position, Object data) {
    }

    @Override
    public void onDataLoaded(ListResult data, boolean isEmpty) {
    }

    @Override
    public void onLoadFailed() {
    }

    @Override
    public void onLoadFinished(ListResult data, boolean isEmpty) {
    }
}
