/*
 * The presenter lives as long as the fragment, while the view and its ButterKnife binding are
 * redone for each view. onCreate asks newPresenter() once, and onCreateView binds the fresh view.
 * onDestroyView unbinds, and onDestroy finally detaches the presenter.
 */
package com.brivivia.framework.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment whose view comes from createView() or else getLayoutId(), bound by ButterKnife; the
 * presenter is made once, in onCreate.
 */
public class BaseFragment<P extends BasePresenter> extends Fragment {

    protected P mPresenter;
    private Unbinder mUnbinder;

    protected int getLayoutId() {
        return 0;
    }

    public View createView() {
        return null;
    }

    protected P newPresenter() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A presenter that is already set is kept rather than replaced.
        if (mPresenter == null) {
            mPresenter = newPresenter();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A non-null createView() result wins; otherwise getLayoutId() is inflated. The default id
        // of 0 cannot be inflated, so subclasses must override one of the two.
        View view = createView();
        if (view == null) {
            view = inflater.inflate(getLayoutId(), container, false);
        }
        // The binding is redone each time because the view can be recreated while the fragment
        // lives.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This clears the fields ButterKnife bound, so the old view is not kept after it is gone.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching happens here rather than in onDestroyView, so the presenter keeps its view
        // across view recreation. newPresenter() may return null, hence the check.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
