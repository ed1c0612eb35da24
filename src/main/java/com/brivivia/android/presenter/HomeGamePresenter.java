/*
 * Loads home/data in one request and splits the reply: red dot counts go to RedDotManager, and the
 * banners, headlines and welfare games go to the view. Any failure shows the error state. The
 * loading state is shown first, and only when a view is attached.
 */
package com.brivivia.android.presenter;

import com.brivivia.android.common.entity.BannerInfo;
import com.brivivia.android.common.entity.GameClassifyItem;
import com.brivivia.android.common.entity.RollMessageInfo;
import com.brivivia.android.common.helper.RedDotManager;
import com.brivivia.android.data.net.HttpClient;
import com.brivivia.framework.base.BasePresenter;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

/**
 * Loads the home page's data (banners, headlines, welfare games) and hands its red dot counts to
 * RedDotManager.
 */
public class HomeGamePresenter extends BasePresenter<HomeGamePresenter.ViewCallback> {

    public interface ViewCallback {
        void showLoading();

        void showHomeData(List<BannerInfo> banners, List<RollMessageInfo> rollMessages,
                          List<GameClassifyItem> welfareList);

        void showError();
    }

    /**
     * Gson target for home/data; keys are bound by SerializedName, and red_dots is read as a map
     * whose JSON keys Gson turns into Integers.
     */
    static class HomeData {
        @SerializedName("banners")
        List<BannerInfo> banners;
        @SerializedName("roll_messages")
        List<RollMessageInfo> rollMessages;
        @SerializedName("welfare_games")
        List<GameClassifyItem> welfareGames;
        @SerializedName("red_dots")
        Map<Integer, Integer> redDots;
    }

    public HomeGamePresenter(ViewCallback view) {
        super(view);
    }

    public void loadHomeData() {
        if (mView != null) {
            mView.showLoading();
        }
        HttpClient.get("home/data", HomeData.class, new HttpClient.Callback<HomeData>() {
            @Override
            public void onSuccess(HomeData data) {
                // Done before the view check, so red dots are updated even when the view is gone;
                // a reply without red_dots passes null.
                RedDotManager.getInstance().setRedDots(data.redDots);
                if (mView != null) {
                    mView.showHomeData(data.banners, data.rollMessages, data.welfareGames);
                }
            }

            @Override
            public void onFailure(String msg) {
                // The backend's message is not used here.
                if (mView != null) {
                    mView.showError();
                }
            }
        });
    }
}
