/*
 * Form that posts a code and new_password to "user/modify_pwd_by_phone"; the code is sent to the
 * session's bound phone.
 */
package com.brivivia.sdk.ui.activity;

/**
 * Sets a new password, confirmed by a code sent to the bound phone.
 */
public class ModifyPwdByPhoneActivity extends AccountFormActivity {

    public ModifyPwdByPhoneActivity() {
        super("修改密码", "user/modify_pwd_by_phone", "code", "验证码", "new_password", "新密码");
    }
}
