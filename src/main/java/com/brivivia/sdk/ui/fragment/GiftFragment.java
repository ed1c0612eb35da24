/*
 * List fragment of the launching game's gifts with a claim flow: GiftListPresenter loads the list,
 * and a tap goes to onGiftClick, which sends the user to sign in, shows the held code, or shows a
 * loading dialog and asks WelfareGiftPresenter to claim. The claim result comes back through
 * onGiftClaimed, which copies the status and code onto the tapped gift and redraws the list.
 */
package com.brivivia.sdk.ui.fragment;

import android.os.Bundle;

import com.brivivia.android.common.helper.ActivityLauncher;
import com.brivivia.android.presenter.WelfareGiftPresenter;
import com.brivivia.android.ui.dialog.GiftResultDialog;
import com.brivivia.android.ui2.welfare.adapter.WelfareCenterGift648Adapter;
import com.brivivia.framework.base.BasePresenter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.framework.utils.ToastUtil;
import com.brivivia.sdk.common.base.BaseListFragment;
import com.brivivia.sdk.common.entity.GiftInfo;
import com.brivivia.sdk.common.entity.LaunchData;
import com.brivivia.sdk.common.utils.UserManager;
import com.brivivia.sdk.presenter.GiftListPresenter;
import com.brivivia.sdk.ui.widget.LoadingDialog;

/**
 * The launching game's gifts. A signed-in user claims one for its code; a gift already held shows
 * its code again.
 */
public class GiftFragment extends BaseListFragment implements WelfareGiftPresenter.WelfareGiftView {

    private WelfareCenterGift648Adapter adapter;
    private WelfareGiftPresenter claimPresenter;
    private LoadingDialog loadingDialog;
    /**
     * The gift being claimed, kept so onGiftClaimed can update the same list item; the loading
     * dialog cannot be cancelled, which keeps a second tap from replacing it mid-claim.
     */
    private GiftInfo selectedGift;

    public static GiftFragment newInstance() {
        return new GiftFragment();
    }

    protected String getKind() {
        return "gift";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        claimPresenter = new WelfareGiftPresenter(this);
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        adapter = new WelfareCenterGift648Adapter();
        // The cast expects the clicked view's tag to hold the row's GiftInfo.
        adapter.setItemClickListener(v -> onGiftClick((GiftInfo) v.getTag()));
        return adapter;
    }

    @Override
    public BasePresenter getPresenter() {
        return new GiftListPresenter(LaunchData.gameId(getActivity()), getKind());
    }

    private void onGiftClick(GiftInfo gift) {
        if (!UserManager.isLogin()) {
            ActivityLauncher.startLoginActivity();
            ToastUtil.show("请先登录");
            return;
        }
        // Status 2 is a gift the user already holds, so its stored code is shown without a new
        // request.
        if (gift.getStatus() == 2) {
            new GiftResultDialog(getContext(), gift.getAppInfo(), gift.getCode()).show();
            return;
        }
        // Created once and reused for every claim.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getContext());
            loadingDialog.setMessage("正在请求服务器...");
            loadingDialog.setCancelable(false);
        }
        loadingDialog.show();
        selectedGift = gift;
        claimPresenter.claimGift(gift.getGiftId());
    }

    @Override
    public void onGiftClaimed(GiftInfo giftInfo) {
        hideLoading();
        // The reply's status and code are written onto the tapped gift so a later tap sees them;
        // for example, status 2 then shows the code without claiming again.
        selectedGift.setStatus(giftInfo.getStatus());
        selectedGift.setCode(giftInfo.getCode());
        adapter.notifyDataSetChanged();
        new GiftResultDialog(getContext(), selectedGift.getAppInfo(), giftInfo.getCode()).show();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        // Closes a dialog that is still showing and detaches the claim presenter made in onCreate.
        hideLoading();
        claimPresenter.detachView();
        super.onDestroy();
    }
}
