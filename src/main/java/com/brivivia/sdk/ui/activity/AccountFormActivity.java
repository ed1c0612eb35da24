/*
 * Base for two-field account forms: a subclass's constructor fixes the title, endpoint path, field
 * names and hints, onCreate sets up the two inputs, and submit posts both trimmed values under
 * their names. A successful reply is a UserInfo that replaces the session through
 * UserManager.login before the page closes. When a field is named "code", the send-code button
 * shows and sendCode posts a phone to "user/send_code".
 */
package com.brivivia.sdk.ui.activity;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.brivivia.android.R;
import com.brivivia.android.data.net.HttpClient;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.entity.UserInfo;
import com.brivivia.sdk.common.utils.UserManager;

/**
 * A form of two fields sent to an account endpoint; the reply, the changed user, goes into the
 * session. A field named "code" takes a code sent to the form's phone: the one typed in a "phone"
 * field, else the bound phone.
 */
abstract class AccountFormActivity extends BaseTitleActivity {

    private final String title;
    private final String path;
    private final String[] names;
    private final String[] hints;
    private EditText[] fields;

    /**
     * The names double as request parameter names and also drive the input type and the send-code
     * button, so they must match what the endpoint expects.
     */
    AccountFormActivity(String title, String path, String firstName, String firstHint,
                        String secondName, String secondHint) {
        this.title = title;
        this.path = path;
        this.names = new String[]{firstName, secondName};
        this.hints = new String[]{firstHint, secondHint};
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sdk_activity_account_form;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(title);
        fields = new EditText[]{findViewById(R.id.et_first), findViewById(R.id.et_second)};
        for (int i = 0; i < fields.length; i++) {
            fields[i].setHint(hints[i]);
            // Any name containing "password" masks input, "phone" and "code" take digits, and
            // everything else is plain text; for example, "old_password" is masked and "id_number"
            // is plain text.
            fields[i].setInputType(names[i].contains("password")
                    ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD
                    : names[i].equals("phone") || names[i].equals("code") ? InputType.TYPE_CLASS_NUMBER
                    : InputType.TYPE_CLASS_TEXT);
            if (names[i].equals("code")) {
                findViewById(R.id.btn_send_code).setVisibility(View.VISIBLE);
            }
        }
        setViewClickListener(R.id.btn_send_code, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendCode();
            }
        });
        setViewClickListener(R.id.btn_submit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private String text(int index) {
        return fields[index].getText().toString().trim();
    }

    private void sendCode() {
        // Only the first field is checked for "phone": BindPhoneActivity sends the typed number,
        // while ModifyPwdByPhoneActivity, whose first field is the code, falls back to the bound
        // phone from the session.
        boolean typed = names[0].equals("phone");
        String phone = typed ? text(0) : UserManager.getPhone();
        if (TextUtils.isEmpty(phone)) {
            // When the phone is typed, the toast asks for the first field by its hint; otherwise
            // it asks the user to bind a phone first.
            showToast(typed ? "请输入" + hints[0] : "请先绑定手机");
            return;
        }
        HttpClient.post("user/send_code", Object.class, new HttpClient.Callback<Object>() {
            @Override
            public void onSuccess(Object data) {
                showToast("验证码已发送");
            }

            @Override
            public void onFailure(String msg) {
                showToast(msg);
            }
        }, "phone", phone);
    }

    private void submit() {
        // Both fields must be non-empty after trimming; the first empty one stops the request with
        // a toast naming its hint.
        for (int i = 0; i < fields.length; i++) {
            if (TextUtils.isEmpty(text(i))) {
                showToast("请输入" + hints[i]);
                return;
            }
        }
        HttpClient.post(path, UserInfo.class, new HttpClient.Callback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo user) {
                UserManager.login(user);
                showToast("保存成功");
                finish();
            }

            @Override
            public void onFailure(String msg) {
                showToast(msg);
            }
        }, names[0], text(0), names[1], text(1));
    }
}
