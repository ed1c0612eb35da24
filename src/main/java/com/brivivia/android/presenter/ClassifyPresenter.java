/*
 * Loads the game category list from game/classifies and reports loading, success or failure to the
 * view. onLoading is called at once; the result comes later on the main thread through HttpClient.
 */
package com.brivivia.android.presenter;

import com.brivivia.android.common.entity.ClassifyItem;
import com.brivivia.android.data.net.HttpClient;
import com.brivivia.framework.base.BasePresenter;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Loads the game categories.
 */
public class ClassifyPresenter extends BasePresenter<ClassifyPresenter.ClassifyCallback> {

    public interface ClassifyCallback {
        void onLoading();

        void onLoadSuccess(List<ClassifyItem> classifies);

        void onLoadFailed();
    }

    public ClassifyPresenter(ClassifyCallback view) {
        super(view);
    }

    public void loadClassifies() {
        // Called without a null check, so loadClassifies needs an attached view.
        mView.onLoading();
        HttpClient.get("game/classifies", new TypeToken<List<ClassifyItem>>() {
        }.getType(), new HttpClient.Callback<List<ClassifyItem>>() {
            @Override
            public void onSuccess(List<ClassifyItem> data) {
                // The view is checked again because the reply comes later, when the view may be
                // gone.
                if (mView != null) {
                    mView.onLoadSuccess(data);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    // The backend's message is dropped; the view only learns that loading failed.
                    mView.onLoadFailed();
                }
            }
        });
    }
}
