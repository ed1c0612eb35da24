/*
 * Shows one of two gift lists in a single RecyclerView, picked from the fragment arguments: a 648
 * gift list or a VIP app gift list. Each factory stores only its own list. onCreate reads the
 * arguments, and onViewCreated then builds the adapter, tip texts and click handlers for whichever
 * list is non-null, checking the 648 list first. Tapping an unclaimed 648 gift shows a blocking
 * loading dialog and asks the presenter to claim it. onGiftClaimed later matches the answer to the
 * remembered gift by id. Every click path first sends users who are not logged in to login.
 */
package com.brivivia.android.ui2.welfare;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.brivivia.android.common.helper.ActivityLauncher;
import com.brivivia.android.databinding.AppFragmentWelfareCenterGiftBinding;
import com.brivivia.android.ui2.welfare.adapter.WelfareCenterGift648Adapter;
import com.brivivia.android.ui2.welfare.adapter.WelfareCenterGiftVipAdapter;
import com.brivivia.android.ui2.welfare.model.GiftVipAppEntity;
import com.brivivia.framework.base.BaseMvpFragment;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.GiftInfo;
import com.brivivia.sdk.ui.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import com.brivivia.android.ui.dialog.GiftResultDialog;

import com.brivivia.sdk.common.utils.UserManager;

import com.brivivia.framework.utils.ToastUtil;

import com.brivivia.android.common.helper.GiftManager;

import com.brivivia.android.presenter.WelfareGiftPresenter;

public class WelfareCenterGiftFragment extends BaseMvpFragment<WelfareGiftPresenter>
        implements WelfareGiftPresenter.WelfareGiftView {
    public AppFragmentWelfareCenterGiftBinding binding;

    /**
     * Null unless the fragment was made by newInstance648; being non-null selects the 648 mode in
     * initView.
     */
    public List<GiftInfo> gifts648 = null;

    public WelfareCenterGift648Adapter giftAdapter648;

    public List<GiftVipAppEntity> giftsVip = null;

    public WelfareCenterGiftVipAdapter giftAdapterVip;

    /**
     * Starts empty and stays empty when no "lastVipGiftId" argument exists, as in 648 mode.
     */
    public String lastVipGiftId = "";

    /**
     * The gift whose claim is in flight, kept so that the presenter's answer can be matched by id.
     */
    public GiftInfo selectedGift;

    public LoadingDialog loadingDialog;

    @Override
    public WelfareGiftPresenter createPresenter() {
        return new WelfareGiftPresenter(this);
    }

    public static WelfareCenterGiftFragment newInstance648(ArrayList<GiftInfo> gifts648) {
        WelfareCenterGiftFragment pageFragment = new WelfareCenterGiftFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("648List", gifts648);
        pageFragment.setArguments(bundle);
        return pageFragment;
    }

    public static WelfareCenterGiftFragment newInstanceVip(ArrayList<GiftVipAppEntity> giftsVip, String lastVipGiftId) {
        WelfareCenterGiftFragment pageFragment = new WelfareCenterGiftFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("vipList", giftsVip);
        bundle.putString("lastVipGiftId", lastVipGiftId);
        pageFragment.setArguments(bundle);
        return pageFragment;
    }

    @SuppressLint("SetTextI18n")
    public final void initView() {
        // The dialog cannot be cancelled by the user, so it closes only through hideLoading,
        // onGiftClaimed or onDestroy.
        loadingDialog = new LoadingDialog(getContext());
        loadingDialog.setMessage("正在请求服务器...");
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);

        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // If both lists were present, the 648 list would win; the factories never set both.
        if (gifts648 != null) {
            giftAdapter648 = new WelfareCenterGift648Adapter();
            giftAdapter648.setItems(gifts648);
            binding.recyclerView.setAdapter(giftAdapter648);
            binding.tvTip.setText("每周免费提供限量福利！");
            binding.tvMore.setText("领取更多648福利");
            binding.tvMore.setOnClickListener(v -> onBuyMoreClick(v));
            giftAdapter648.setItemClickListener(v -> onGiftClick(v));
        } else if (giftsVip != null) {
            giftAdapterVip = new WelfareCenterGiftVipAdapter();
            giftAdapterVip.setItems(giftsVip);
            binding.recyclerView.setAdapter(giftAdapterVip);
            binding.tvTip.setText("省钱卡用户、黑金会员用户可领取更多福利！");
            binding.tvMore.setText("查看完整礼包列表");
            binding.tvMore.setOnClickListener(v -> onViewAllGifts(v));
            giftAdapterVip.setItemClickListener(v -> onVipGiftsClick(v));
        }
    }


    /**
     * Ignored when the 648 adapter does not exist, which happens before initView or in VIP mode.
     * The field is then left unchanged as well.
     */
    public void set648Gifts(List<GiftInfo> newList) {
        if (giftAdapter648 == null) {
            return;
        }
        gifts648 = newList;
        giftAdapter648.updateItems(newList);
    }

    public void setVipGifts(List<GiftVipAppEntity> newList) {
        if (giftAdapterVip == null) {
            return;
        }
        giftsVip = newList;
        giftAdapterVip.updateItems(newList);
    }

    @Override
    public View createView() {
        binding = AppFragmentWelfareCenterGiftBinding.inflate(getLayoutInflater());

        return binding.getRoot();
    }

    private void onGiftClick(View v){
        if(!UserManager.isLogin()){
            ActivityLauncher.startLoginActivity();
            ToastUtil.show("请先登录");
            return;
        }
        // The clicked view's tag is read as the GiftInfo; a missing tag or a gift without an
        // AppInfo ends the click silently.
        GiftInfo gift = (GiftInfo) v.getTag();
        if(gift == null){
            return;
        }
        AppInfo appInfo = gift.getAppInfo();
        if(appInfo == null){
            return;
        }
        // Status 2 only reopens the result dialog with the stored code and sends no request; any
        // other status starts a claim.
        if(gift.getStatus()==2){
            new GiftResultDialog(getContext(), appInfo, gift.getCode()).show();
        }else{
            loadingDialog.show();
            // Recorded before the request so that onGiftClaimed can tell which gift the answer
            // belongs to.
            selectedGift = gift;
            mPresenter.claimGift(gift.getGiftId());
        }
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void onGiftClaimed(GiftInfo giftInfo) {
        loadingDialog.dismiss();
        // The answer is applied only if its id equals the selected gift's id. For example, if gift
        // A is tapped and then B before A's answer arrives, A's answer is dropped because
        // selectedGift is B. The dialog is dismissed either way.
        if(giftInfo!=null &&selectedGift!=null && giftInfo.getGiftId()!=null && giftInfo.getGiftId().equals(selectedGift.getGiftId())){
            // Updates the list item in place, since selectedGift is the object held by the list,
            // then redraws all rows.
            selectedGift.setStatus(giftInfo.getStatus());
            selectedGift.setCode(giftInfo.getCode());
            giftAdapter648.notifyDataSetChanged();
            new GiftResultDialog(getContext(), selectedGift.getAppInfo(), giftInfo.getCode()).show();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read here so that the lists are set before onViewCreated calls initView.
        loadArguments();
    }

    @Override
    public void onDestroy() {
        // Closes a still-showing dialog so it does not outlive the fragment.
        if(loadingDialog!=null){
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    public static void onBuyMoreClick(View view){
        ActivityLauncher.open648GiftList();
    }

    public final void loadArguments(){
        if(getArguments()!=null){
            gifts648 = getArguments().getParcelableArrayList("648List");
            giftsVip = getArguments().getParcelableArrayList("vipList");
            lastVipGiftId = getArguments().getString("lastVipGiftId", "");
        }
    }

    private void onViewAllGifts(final View view){
        if(!UserManager.isLogin()){
            ActivityLauncher.startLoginActivity();
            ToastUtil.show("请先登录");
            return;
        }

        // The id is always handed to GiftManager here, even when it is empty.
        GiftManager.getInstance().setLastVipGiftId(lastVipGiftId);

        ActivityLauncher.openVipGiftList();
    }

    private void onVipGiftsClick(View view) {
        if(!UserManager.isLogin()){
            ActivityLauncher.startLoginActivity();
            ToastUtil.show("请先登录");
            return;
        }

        // Unlike onViewAllGifts, an empty id is not passed on, so a value that GiftManager already
        // holds is kept.
        if(!TextUtils.isEmpty(lastVipGiftId)){
            GiftManager.getInstance().setLastVipGiftId(lastVipGiftId);
        }
        ActivityLauncher.openVipGiftList();
    }

    public void setLastVipGiftId(String lastVipGiftId) {
        this.lastVipGiftId = lastVipGiftId;
    }

    public String getLastVipGiftId(){
        return lastVipGiftId;
    }

    /**
     * loadingDialog is created in initView, so this needs the view to have been created first.
     */
    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }
}
