/*
 * Drives the mine tab. loadData refreshes the message counts and fetches user/mine. A receiver
 * registered at construction calls loadData again on a user change or on an ACTION_GET_MINE_INFO
 * broadcast. On success, the user detail is stored in UserManager while someone is signed in, and
 * then the whole MineInfo goes to the view. detachView unregisters the receiver.
 */
package com.brivivia.android.presenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brivivia.android.common.helper.MsgCountManager;
import com.brivivia.android.data.net.HttpClient;
import com.brivivia.android.data.remote.model.MineInfo;
import com.brivivia.framework.base.BasePresenter;
import com.brivivia.framework.utils.LocalBroadcast;
import com.brivivia.framework.utils.ToastUtil;
import com.brivivia.sdk.common.utils.UserManager;

/**
 * Loads the mine tab's content and the message counts; loads again when the user changes or the
 * mine info is asked for.
 */
public class HomeMinePresenter extends BasePresenter<HomeMinePresenter.Callback> {

    /**
     * Sending this action through LocalBroadcast makes a live presenter load the mine info again.
     */
    public static final String ACTION_GET_MINE_INFO = "com.brivivia.sdk.GET_MINE_INFO";

    public interface Callback {
        void onUserInfoLoaded(MineInfo mineInfo);

        void onUserInfoChanged();

        void refreshData();
    }

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only a user change tells the view at once; both actions then reload.
            if (mView != null && UserManager.ACTION_USER_CHANGED.equals(intent.getAction())) {
                mView.onUserInfoChanged();
            }
            // Called even when the view is gone, though onSuccess then drops the reply.
            loadData();
        }
    };

    public HomeMinePresenter(Callback view) {
        super(view);
        LocalBroadcast.register(receiver, UserManager.ACTION_USER_CHANGED, ACTION_GET_MINE_INFO);
    }

    public void loadData() {
        // The message counts refresh on every load, whether or not the mine request succeeds.
        MsgCountManager.getInstance().refresh();
        HttpClient.get("user/mine", MineInfo.class, new HttpClient.Callback<MineInfo>() {
            @Override
            public void onSuccess(MineInfo data) {
                if (mView == null) {
                    return;
                }
                // The detail is kept only while signed in, so a reply that arrives after sign-out
                // does not restore it; after a user change broadcast, onUserInfoChanged can fire a
                // second time here.
                if (UserManager.isLogin() && data.getUserDetail() != null) {
                    UserManager.setUserDetail(data.getUserDetail());
                    mView.onUserInfoChanged();
                }
                // Always reached for an attached view, whether or not a user was stored.
                mView.onUserInfoLoaded(data);
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    ToastUtil.show(msg);
                }
            }
        });
    }

    @Override
    public void detachView() {
        super.detachView();
        LocalBroadcast.unregister(receiver);
    }
}
