/*
 * Lets subclasses supply the presenter through createPresenter(), which BaseFragment calls once
 * from onCreate, and adds a toast helper.
 */
package com.brivivia.framework.base;

import com.brivivia.framework.utils.ToastUtil;

public class BaseMvpFragment<P extends BasePresenter> extends BaseFragment<P> {

    public P createPresenter() {
        return null;
    }

    @Override
    protected P newPresenter() {
        return createPresenter();
    }

    public void showToast(String msg) {
        ToastUtil.show(msg);
    }
}
