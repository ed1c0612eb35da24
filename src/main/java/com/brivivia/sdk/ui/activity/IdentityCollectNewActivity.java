/*
 * Form that posts real_name and id_number to "user/real_name"; both fields take plain text input.
 */
package com.brivivia.sdk.ui.activity;

/**
 * Collects the signed-in user's real name and ID number.
 */
public class IdentityCollectNewActivity extends AccountFormActivity {

    public IdentityCollectNewActivity() {
        super("身份信息", "user/real_name", "real_name", "真实姓名", "id_number", "身份证号");
    }
}
