/*
 * Form that posts old_password and new_password to "user/modify_pwd", with both fields masked.
 */
package com.brivivia.sdk.ui.activity;

/**
 * Sets a new password, confirmed by the old one.
 */
public class ModifyPwdActivity extends AccountFormActivity {

    public ModifyPwdActivity() {
        super("修改密码", "user/modify_pwd", "old_password", "原密码", "new_password", "新密码");
    }
}
