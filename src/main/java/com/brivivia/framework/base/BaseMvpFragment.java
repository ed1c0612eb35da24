package com.brivivia.framework.base;

public class BaseMvpFragment<P extends BasePresenter> extends BaseFragment<P> {

    public P createPresenter() {
        return null;
    }

    @Override
    protected P newPresenter() {
        return createPresenter();
    }
}
