/*
 * Holds the home page view, whose selectPage callback chooses a page; no data is loaded here.
 */
package com.brivivia.android.presenter;

import com.brivivia.framework.base.BasePresenter;

/**
 * The home page's presenter: its pages are the child fragments' own, so it only holds the view.
 */
public class HomePresenter extends BasePresenter<HomePresenter.HomeView> {

    public interface HomeView {
        void selectPage(int index);
    }

    public HomePresenter(HomeView view) {
        super(view);
    }
}
