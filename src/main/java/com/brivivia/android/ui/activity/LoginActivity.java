/*
 * Reads the account and password from the form and rejects the attempt with a toast when either is
 * empty; otherwise it posts both to the login endpoint. On success the returned user is stored
 * through UserManager and the screen closes; on failure the server's message is toasted.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.brivivia.android.R;
import com.brivivia.android.data.net.HttpClient;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.entity.UserInfo;
import com.brivivia.sdk.common.utils.UserManager;

/**
 * 账号密码登录
 */
public class LoginActivity extends BaseTitleActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.app_activity_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("登录");
        setViewClickListener(R.id.btn_login, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
    }

    private void login() {
        String account = ((EditText) findViewById(R.id.et_account)).getText().toString().trim();
        // Unlike the account, the password is not trimmed, so leading and trailing spaces are sent
        // as typed and a password of only spaces passes the emptiness check.
        String password = ((EditText) findViewById(R.id.et_password)).getText().toString();
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
            showToast("请输入账号和密码");
            return;
        }
        HttpClient.post("user/login", UserInfo.class, new HttpClient.Callback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo user) {
                UserManager.login(user);
                showToast("登录成功");
                finish();
            }

            @Override
            public void onFailure(String msg) {
                showToast(msg);
            }
        }, "account", account, "password", password);
    }
}
