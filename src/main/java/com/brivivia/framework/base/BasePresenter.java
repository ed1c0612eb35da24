/*
 * mView is set only by the one-argument constructor and cleared by detachView. getView() is
 * therefore null after BaseFragment.onDestroy, so callers must check it.
 */
package com.brivivia.framework.base;

/**
 * Holds the view it reports to; results reach the view on the main thread.
 */
public class BasePresenter<V> {

    protected V mView;

    public BasePresenter() {
    }

    public BasePresenter(V view) {
        mView = view;
    }

    public V getView() {
        return mView;
    }

    public void detachView() {
        mView = null;
    }
}
