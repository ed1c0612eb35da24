/*
 * Shows the stored server base URL in an editable field; on save it writes the edited value back
 * to AppConfig and reloads the config.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.brivivia.android.R;
import com.brivivia.android.common.core.AppConfig;
import com.brivivia.sdk.common.base.BaseTitleActivity;

/**
 * 调试：查看和修改服务器地址
 */
public class DebugActivity extends BaseTitleActivity {

    private EditText mEtBaseUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.app_activity_debug;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("调试");
        mEtBaseUrl = findViewById(R.id.et_base_url);
        mEtBaseUrl.setText(AppConfig.getBaseUrl());
        setViewClickListener(R.id.btn_save, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String baseUrl = mEtBaseUrl.getText().toString().trim();
                // Adds a trailing slash when one is missing so that relative paths join under it;
                // a value ending in "api" is saved ending in "api/", and an empty field is saved
                // as "/".
                AppConfig.setBaseUrl(baseUrl.endsWith("/") ? baseUrl : baseUrl + "/");
                AppConfig.load();
                showToast("已保存");
            }
        });
    }
}
