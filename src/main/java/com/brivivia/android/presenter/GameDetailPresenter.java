/*
 * Backs a game's detail page: it loads the detail and the coupons, keeps a one-minute tick and
 * passes download broadcasts on to the view. The constructor registers the download receiver, and
 * a successful detail load starts the tick on a main-looper handler. The tick posts itself again
 * while the view is attached. detachView removes the pending tick and unregisters the receiver,
 * and it is the only place here that does so.
 */
package com.brivivia.android.presenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.brivivia.android.common.download.DownloadNotifier;
import com.brivivia.android.data.net.HttpClient;
import com.brivivia.framework.base.BasePresenter;
import com.brivivia.framework.utils.LocalBroadcast;
import com.brivivia.framework.utils.ToastUtil;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.CouponInfo;
import com.brivivia.sdk.common.entity.GiftInfo;
import com.brivivia.sdk.common.entity.ShareInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Loads a game's detail page and its coupons from the backend; while the page is shown, the open
 * times of its servers are told again each minute and download changes are passed on.
 */
public class GameDetailPresenter extends BasePresenter<GameDetailPresenter.GameDetailView> {

    public interface GameDetailView {
        void onGetGameDetailStart();

        void onGetGameDetailSuccess(AppInfo detail, List<AppInfo> linkGameList, List<GiftInfo> gameGiftList,
                                    List<GiftInfo> couponList, ShareInfo about, Long openServerTime);

        void onGetGameDetailFailed();

        void refreshOpenServerList();

        void onDownloadTaskChanged();

        void onGetCouponListSuccess(List<CouponInfo> couponList);
    }

    /** The backend's reply to game/detail. */
    static class GameDetail {
        AppInfo detail;
        List<AppInfo> linkGames;
        List<GiftInfo> gifts;
        List<GiftInfo> coupons;
        ShareInfo share;
        Long serverTime;
    }

    /**
     * 60 * 1000 ms, so the refreshes come one minute apart.
     */
    private static final long SERVER_TIME_TICK = 60 * 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable serverTimeTick = new Runnable() {
        @Override
        public void run() {
            // Once the view is gone, the tick does not post itself again, and the chain ends.
            if (mView != null) {
                mView.refreshOpenServerList();
                handler.postDelayed(this, SERVER_TIME_TICK);
            }
        }
    };

    private final BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (mView != null) {
                mView.onDownloadTaskChanged();
            }
        }
    };

    public GameDetailPresenter(GameDetailView view) {
        super(view);
        // Registered as soon as the presenter exists, before any load.
        LocalBroadcast.register(downloadReceiver, DownloadNotifier.ACTION_DOWNLOAD_CHANGED);
    }

    public void loadGameDetail(String appId) {
        // Not guarded, so loadGameDetail needs an attached view.
        mView.onGetGameDetailStart();
        HttpClient.get("game/detail", GameDetail.class, new HttpClient.Callback<GameDetail>() {
            @Override
            public void onSuccess(GameDetail data) {
                if (mView != null) {
                    mView.onGetGameDetailSuccess(data.detail, data.linkGames, data.gifts, data.coupons,
                            data.share, data.serverTime);
                    // Any pending tick is removed first, so loading again restarts a single chain
                    // instead of running two.
                    handler.removeCallbacks(serverTimeTick);
                    // The first refresh comes one minute after the detail arrives; none runs at
                    // once.
                    handler.postDelayed(serverTimeTick, SERVER_TIME_TICK);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    // The failure message is dropped, and no tick is started.
                    mView.onGetGameDetailFailed();
                }
            }
        }, "id", appId);
    }

    /** The game's coupons; a failure is told only when the user asked for them. */
    public void loadCouponList(final boolean auto, String appId) {
        // Success is passed on in either case; only the failure handling depends on auto.
        HttpClient.get("game/coupons", new TypeToken<List<CouponInfo>>() {
        }.getType(), new HttpClient.Callback<List<CouponInfo>>() {
            @Override
            public void onSuccess(List<CouponInfo> data) {
                if (mView != null) {
                    mView.onGetCouponListSuccess(data);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null && !auto) {
                    ToastUtil.show(msg);
                }
            }
        }, "id", appId);
    }

    @Override
    public void detachView() {
        super.detachView();
        // Removes a pending tick so it cannot run after detach; unregistering the receiver stops
        // broadcasts from reaching this presenter.
        handler.removeCallbacks(serverTimeTick);
        LocalBroadcast.unregister(downloadReceiver);
    }
}
