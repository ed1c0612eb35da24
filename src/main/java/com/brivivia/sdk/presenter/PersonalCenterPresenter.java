/*
 * Registers a local broadcast receiver for ACTION_USER_CHANGED when built and drops it in
 * detachView, calling the view's refreshUi on each broadcast. UserManager sends that action on
 * sign-in, on a save and on sign-out.
 */
package com.brivivia.sdk.presenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brivivia.framework.base.BasePresenter;
import com.brivivia.framework.utils.LocalBroadcast;
import com.brivivia.sdk.common.utils.UserManager;

/**
 * Tells the personal centre to refresh when the signed-in user's data changes.
 */
public class PersonalCenterPresenter extends BasePresenter<PersonalCenterPresenter.OnRefreshListener> {

    public interface OnRefreshListener {
        void refreshUi();
    }

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Guards against a broadcast that arrives while no view is attached.
            if (mView != null) {
                mView.refreshUi();
            }
        }
    };

    public PersonalCenterPresenter(OnRefreshListener view) {
        super(view);
        LocalBroadcast.register(receiver, UserManager.ACTION_USER_CHANGED);
    }

    @Override
    public void detachView() {
        super.detachView();
        // Without this, the receiver would keep the presenter reachable after its screen is gone.
        LocalBroadcast.unregister(receiver);
    }
}
