/*
 * Shows who is signed in and which game, server and role the launch data names. The role text is
 * built once when the view is made, from the launch data that newInstance put in the arguments.
 * The user part is read again on every resume, so returning from the login screen that the button
 * opens updates the nickname, account and button without rebuilding the view.
 */
package com.brivivia.sdk.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.android.common.helper.ActivityLauncher;
import com.brivivia.framework.base.BaseFragment;
import com.brivivia.sdk.common.entity.LaunchData;
import com.brivivia.sdk.common.entity.UserInfo;
import com.brivivia.sdk.common.utils.UserManager;

/**
 * The signed-in user (or a sign-in button) and the game role the launch data names.
 */
public class PersonalCenterFragment extends BaseFragment {

    private TextView tvNickname;
    private TextView tvAccount;
    private View btnLogin;

    /**
     * Keeps the launch data in the arguments bundle, which the fragment gets back when it is
     * recreated; the launch data may be null.
     */
    public static PersonalCenterFragment newInstance(LaunchData launchData) {
        PersonalCenterFragment fragment = new PersonalCenterFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(LaunchData.KEY_DATA, launchData);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sdk_fragment_personal_center;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvNickname = view.findViewById(R.id.tv_nickname);
        tvAccount = view.findViewById(R.id.tv_account);
        btnLogin = view.findViewById(R.id.btn_login);
        btnLogin.setOnClickListener(v -> ActivityLauncher.startLoginActivity());
        TextView tvRole = view.findViewById(R.id.tv_role);
        // The arguments are read without a null check, so the fragment must be made through
        // newInstance.
        LaunchData launchData = getArguments().getParcelable(LaunchData.KEY_DATA);
        if (launchData == null) {
            tvRole.setVisibility(View.GONE);
        } else {
            tvRole.setText("游戏：" + launchData.getGameName() + "\n区服：" + launchData.getServerName()
                    + "\n角色：" + launchData.getRoleName());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // With no user signed in, the nickname shows the not-signed-in text, the account line is
        // emptied and the login button appears; once signed in, the button is hidden.
        UserInfo user = UserManager.getLoginUser();
        tvNickname.setText(user == null ? "未登录" : user.getNickname());
        tvAccount.setText(user == null ? "" : "账号：" + user.getAccount());
        btnLogin.setVisibility(user == null ? View.VISIBLE : View.GONE);
    }
}
