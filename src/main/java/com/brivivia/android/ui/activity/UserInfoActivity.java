/*
 * Fills the avatar, nickname field and account line from the logged-in user, and on save posts the
 * trimmed nickname to the server. Only after the server accepts it is the stored user updated: the
 * nickname is set on UserManager's user, which is passed back through login, and then the screen
 * closes.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.android.data.net.HttpClient;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.entity.UserInfo;
import com.brivivia.sdk.common.utils.UserManager;
import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;

/**
 * 个人信息：头像、昵称、账号；修改后的昵称存到服务器和登录信息
 */
public class UserInfoActivity extends BaseTitleActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.app_activity_user_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("个人信息");
        // Needs a logged-in user, since its fields are read here without a null check.
        UserInfo user = UserManager.getLoginUser();
        // The default head image shows while the avatar loads and also when loading fails.
        Glide.with(this).load(user.getAvatar()).placeholder(R.drawable.app_ic_head_default)
                .error(R.drawable.app_ic_head_default).into((ImageView) findViewById(R.id.iv_avatar));
        final EditText etNickname = findViewById(R.id.et_nickname);
        etNickname.setText(user.getNickname());
        ((TextView) findViewById(R.id.tv_account)).setText("账号：" + user.getAccount());
        setViewClickListener(R.id.btn_save, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveNickname(etNickname.getText().toString().trim());
            }
        });
    }

    private void saveNickname(final String nickname) {
        HttpClient.post("user/nickname", JsonObject.class, new HttpClient.Callback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject data) {
                UserInfo user = UserManager.getLoginUser();
                user.setNickname(nickname);
                // Passing the edited user back to login is how the new nickname reaches the stored
                // login info; the response body itself is not used.
                UserManager.login(user);
                showToast("保存成功");
                finish();
            }

            @Override
            public void onFailure(String msg) {
                showToast(msg);
            }
        }, "nickname", nickname);
    }
}
