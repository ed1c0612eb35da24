/*
 * Posts a gift id to the claim endpoint and reports the result to the attached view. A claimed
 * gift goes to onGiftClaimed. On failure the message is toasted and the view is told to hide its
 * loading state. The callback may run after the view has gone, so each branch checks mView first.
 */
package com.brivivia.android.presenter;

import com.brivivia.android.data.net.HttpClient;
import com.brivivia.framework.base.BasePresenter;
import com.brivivia.framework.utils.ToastUtil;
import com.brivivia.sdk.common.entity.GiftInfo;

/**
 * Claims gifts for the signed-in user; the backend hands out a code and keeps it for the user.
 */
public class WelfareGiftPresenter extends BasePresenter<WelfareGiftPresenter.WelfareGiftView> {

    public interface WelfareGiftView {
        void onGiftClaimed(GiftInfo giftInfo);

        void hideLoading();
    }

    public WelfareGiftPresenter(WelfareGiftView view) {
        super(view);
    }

    public void claimGift(String giftId) {
        HttpClient.post("gift/claim", GiftInfo.class, new HttpClient.Callback<GiftInfo>() {
            @Override
            public void onSuccess(GiftInfo data) {
                if (mView != null) {
                    mView.onGiftClaimed(data);
                }
            }

            @Override
            public void onFailure(String msg) {
                // The toast does not go through mView, so it shows even when no view is attached.
                ToastUtil.show(msg);
                if (mView != null) {
                    mView.hideLoading();
                }
            }
        }, "gift_id", giftId);
    }
}
