/*
 * Form that posts a typed phone and the code sent to it to "user/bind_phone".
 */
package com.brivivia.sdk.ui.activity;

/**
 * Binds a phone to the signed-in account.
 */
public class BindPhoneActivity extends AccountFormActivity {

    public BindPhoneActivity() {
        super("绑定手机", "user/bind_phone", "phone", "手机号", "code", "验证码");
    }
}
