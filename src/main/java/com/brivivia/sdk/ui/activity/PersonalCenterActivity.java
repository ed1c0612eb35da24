/*
 * Shows the signed-in account's profile and a list of rows that open related screens or run
 * account actions. onCreate reads an optional UserInfo from the intent, then initViews looks up
 * the views, routes every row's clicks to onClick, fills profile fields through bindUserInfo and
 * decides whether the red dot, feature row and real-name row are shown. onClick tells rows apart
 * by comparing the clicked view with the stored fields and starts the matching screen, toast or
 * broadcast. refreshUi reuses bindUserInfo, so profile fields can be redrawn without repeating the
 * visibility logic.
 */
package com.brivivia.sdk.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivia.framework.base.BasePresenter;
import com.brivivia.framework.utils.LocalBroadcast;
import com.brivivia.framework.utils.ToastUtil;
import com.brivivia.sdk.presenter.PersonalCenterPresenter;
import com.brivivia.sdk.common.entity.UserInfo;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.helper.FloatViewManager;
import com.brivivia.sdk.common.helper.Navigator;
import com.brivivia.android.common.stats.Analytics;
import com.brivivia.sdk.common.utils.ResIds;
import com.brivivia.sdk.common.utils.TextUtil;
import com.brivivia.sdk.common.utils.DeviceUtil;
import com.brivivia.sdk.common.utils.UserManager;
import com.brivivia.sdk.common.config.SdkConfig;
import com.brivivia.sdk.ui.widget.roundimageview.RoundedImageView;
import com.bumptech.glide.Glide;

/**
 * Personal center screen. It shows the current account from UserManager, and each row opens a
 * related page. The presenter calls refreshUi when the user data changes.
 */
public class PersonalCenterActivity extends BaseTitleActivity implements View.OnClickListener,
        PersonalCenterPresenter.OnRefreshListener {

    private RoundedImageView ivAvatar;
    private TextView tvNickname;
    private TextView tvUserTip;

    private ImageView ivArrowFeature;

    private TextView tvAccount;
    private TextView tvPhoneTip;
    private TextView tvEditNickname;
    private TextView tvEditAvatar;
    private LinearLayout layoutAccount;
    private LinearLayout layoutRealName;
    private LinearLayout layoutFeature;
    private LinearLayout layoutCallback;
    private LinearLayout layoutMessage;
    private LinearLayout layoutBindPhone;
    private LinearLayout layoutIdentity;
    private LinearLayout layoutModifyPwd;
    private LinearLayout layoutFloatToggle;
    private LinearLayout layoutLogout;
    private ImageView ivRedDot;

    private ImageView ivFloatIcon;
    private TextView tvFloatLabel;
    private TextView tvMobile;
    private TextView tvRealNameStatus;
    private View dividerView;

    /**
     * Taken from the "KEY_DATA" extra and may be null; each use checks for null first.
     */
    private UserInfo userInfo;

    @Override
    public BasePresenter createPresenter() {
        // The presenter receives this activity, which acts as its refresh listener.
        return newPresenter();
    }

    // 读取Intent传递的参数
    private void loadIntentData() {
        // Stays null when the intent has no such extra.
        userInfo = getIntent().getParcelableExtra("KEY_DATA");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 读取Intent传递的参数
        loadIntentData();
        // loadIntentData runs before initViews because initViews reads userInfo to decide the red
        // dot.
        setTitleText("个人中心");
        // 初始化视图
        initViews();
    }

    private void initViews() {
        ivAvatar = findViewById(ResIds.id.iv_avatar);
        tvNickname = findViewById(ResIds.id.tv_nickname);
        tvUserTip = findViewById(ResIds.id.tv_user_tip);
        tvUserTip.setText(TextUtil.formatText(getString(ResIds.string.personal_center_tip)));
        ivArrowFeature = findViewById(ResIds.id.iv_arrow_feature);
        tvAccount = findViewById(ResIds.id.tv_account);
        tvPhoneTip = findViewById(ResIds.id.tv_phone_tip);
        tvEditNickname = findViewById(ResIds.id.tv_edit_nickname);
        tvEditAvatar = findViewById(ResIds.id.tv_edit_avatar);

        layoutAccount = findViewById(ResIds.id.layout_account);
        layoutRealName = findViewById(ResIds.id.layout_real_name);
        layoutFeature = findViewById(ResIds.id.layout_feature);
        layoutCallback = findViewById(ResIds.id.layout_callback);
        layoutMessage = findViewById(ResIds.id.layout_message);
        layoutBindPhone = findViewById(ResIds.id.layout_bind_phone);
        layoutIdentity = findViewById(ResIds.id.layout_identity);
        layoutModifyPwd = findViewById(ResIds.id.layout_modify_pwd);
        layoutFloatToggle = findViewById(ResIds.id.layout_float_toggle);
        layoutLogout = findViewById(ResIds.id.layout_logout);
        ivRedDot = findViewById(ResIds.id.iv_red_dot);

        tvFloatLabel = findViewById(ResIds.id.tv_float_label);
        tvMobile = findViewById(ResIds.id.tv_mobile);
        tvRealNameStatus = findViewById(ResIds.id.tv_real_name_status);

        ivFloatIcon = findViewById(ResIds.id.iv_float_icon);
        dividerView = findViewById(ResIds.id.view_divider);

        // One listener serves all rows; onClick compares the view by identity against these
        // fields.
        tvEditNickname.setOnClickListener(this);
        tvEditAvatar.setOnClickListener(this);
        layoutAccount.setOnClickListener(this);
        layoutRealName.setOnClickListener(this);
        layoutFeature.setOnClickListener(this);
        layoutCallback.setOnClickListener(this);
        layoutMessage.setOnClickListener(this);
        layoutBindPhone.setOnClickListener(this);
        layoutIdentity.setOnClickListener(this);
        layoutModifyPwd.setOnClickListener(this);
        layoutFloatToggle.setOnClickListener(this);
        layoutLogout.setOnClickListener(this);

        // Profile fields are filled before the visibility rules below; refreshUi calls the same
        // method later.
        bindUserInfo();

        if (userInfo != null) {
            int msgTypeId = userInfo.getType();
            String userAccount = userInfo.getAccount();

            // The red dot appears only for type 1 when the account recorded as last seen differs
            // from this one. getLastMsgAccount must not return null, since equals is called on it.
            if (msgTypeId == 1) {
                if (!UserManager.getInstance().getLastMsgAccount().equals(userAccount)) {
                    // 与已记录的值不一致时显示红点
                    ivRedDot.setVisibility(View.VISIBLE);
                }
            }
        }

        // 功能开关为0时隐藏该入口
        if (UserManager.getFeatureSwitch() == 0) {
            // The arrow is hidden together with the feature row.
            layoutFeature.setVisibility(View.GONE);
            ivArrowFeature.setVisibility(View.GONE);
        }

        // 配置显示与隐藏实名入口
        layoutRealName.setVisibility(SdkConfig.getInstance().showRealNameEntry ? View.VISIBLE : View.GONE);
        // The divider copies the real-name row's visibility, so it disappears when that row is
        // hidden.
        dividerView.setVisibility(layoutRealName.getVisibility());
    }

    private void bindUserInfo() {
        // The default avatar shows while loading and when loading fails.
        Glide.with(this).asBitmap().load(UserManager.getAvatarUrl())// 加载图片
                .placeholder(ResIds.drawable.ic_default_avatar)// 占位图片
                .error(ResIds.drawable.ic_default_avatar)// 出错的图片
                .centerCrop()// 中心点缩放
                .into(ivAvatar);
        tvNickname.setText(UserManager.getNickname());
        tvAccount.setText("账号：" + UserManager.getAccount());
        tvPhoneTip.setText(UserManager.getPhoneTip());
        tvMobile.setText(DeviceUtil.formatPhone(UserManager.getPhone()));
        // Status 1 shows the verified label; any other value leaves the text empty.
        tvRealNameStatus.setText(UserManager.getRealNameStatus() == 1 ? "已实名" : "");

        // The arrow icon is chosen from the user's level.
        ivArrowFeature.setImageResource(DeviceUtil.getLevelIcon(UserManager.getLevel()));
    }

    @Override
    protected int getLayoutId() {
        return ResIds.layout.activity_personal_center;
    }

    // 初始化presenter
    public PersonalCenterPresenter newPresenter() {
        return new PersonalCenterPresenter(this);
    }

    @Override
    public void onClick(View v) {
        // Each branch matches one view bound in initViews; a click from any other view does
        // nothing.
        if (v == tvEditNickname) {
            Navigator.toEditNickname();
            Analytics.onEvent("15");
        } else if (v == tvEditAvatar) {
            Navigator.toEditAvatar();
            Analytics.onEvent("16");
        } else if (v == layoutAccount) {
            Navigator.toAccountManage();
        } else if (v == layoutRealName) {
            Navigator.toRealName();
        } else if (v == layoutFeature) {
            Navigator.toFeature();
        } else if (v == layoutCallback) {
            Navigator.toCallback();
        } else if (v == layoutMessage) {
            Navigator.toMessageList();
            // Hiding the dot and recording this account keeps initViews from showing the dot for
            // the same account on a later visit.
            ivRedDot.setVisibility(View.GONE);

            if (userInfo != null) {
                UserManager.getInstance().setLastMsgAccount(userInfo.getAccount());
            }

            Analytics.onEvent("17");
        } else if (v == layoutBindPhone) {
            // With no phone, the bind screen opens; with a phone, account types 1 and 3 get a
            // toast and every other type goes to the change-phone screen.
            if (TextUtils.isEmpty(UserManager.getPhone())) {
                startActivity(new Intent(this, BindPhoneActivity.class));
            } else {
                if (UserManager.getAccountType() == 1 || UserManager.getAccountType() == 3) {
                    //提示用户该账号无法更换绑定手机号
                    showToast("该账号无法换绑手机号，请联系客服处理");
                } else {
                    // 跳转换绑手机页
                    Navigator.toChangeBindPhone();
                }
            }
        } else if (v == layoutIdentity) {
            //身份证信息收集界面
            startActivity(new Intent(this, IdentityCollectNewActivity.class));
        } else if (v == layoutModifyPwd) {
            // 根据绑定手机信息跳转到对应页面
            if (UserManager.getBindPhoneFlag() == 1) {
                //跳转修改密码页
                Intent intent = new Intent(this, ModifyPwdByPhoneActivity.class);
                // Flag 1 opens the phone-based password change; any other value opens
                // ModifyPwdActivity.
                startActivity(intent);
            } else {
                //跳转修改密码页
                Intent intent = new Intent(this, ModifyPwdActivity.class);
                startActivity(intent);
            }
        } else if (v == layoutLogout) {
            // 显示等待提示
            showToast("正在退出中，请稍候...");
            // 退出操作
            UserManager.getInstance().logout(true);
            // The toast is shown first, then the UserManager logout, then DeviceUtil.handleLogout
            // with this activity.
            DeviceUtil.handleLogout(this);
        } else if (v == layoutFloatToggle) {
            // The current state is read from FloatViewManager on each tap, not kept here; if the
            // icon is shown, the row switches to the hidden icon and label and a hide broadcast is
            // sent, and the reverse otherwise. initViews does not set this icon or label, so they
            // change only here.
            if (FloatViewManager.isFloatViewShown()) {
                ivFloatIcon.setImageResource(ResIds.drawable.ic_float_hidden);
                tvFloatLabel.setText(ResIds.string.float_icon_hidden);
                // The action strings of the hide and show intents are what a LocalBroadcast
                // receiver must match.
                LocalBroadcast.send(new Intent("com.brivivia.sdk.HIDE_FLOAT_VIEW"));
                ToastUtil.show("悬浮图标已隐藏");
            } else {
                ivFloatIcon.setImageResource(ResIds.drawable.ic_float_shown);
                tvFloatLabel.setText(ResIds.string.float_icon_shown);
                LocalBroadcast.send(new Intent("com.brivivia.sdk.SHOW_FLOAT_VIEW"));
                ToastUtil.show("悬浮图标已显示");
            }
        }
    }

    @Override
    public void refreshUi() {
        // Only fields filled from UserManager are refreshed. The red dot, float toggle and row
        // visibility stay as initViews left them.
        bindUserInfo();
    }
}
