/*
 * Reads a JumpInfo from the intent and hands it to ActivityLauncher. Without one it starts the
 * package's launch intent, and skips that step if the package manager returns none. It finishes at
 * once in both cases.
 */
package com.brivivia.android.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.brivivia.android.common.helper.ActivityLauncher;
import com.brivivia.sdk.common.entity.JumpInfo;

/**
 * Opened by a tapped push notification: follows the message's jump through the jump router, or
 * opens the app when the message has none, and closes without showing anything.
 */
public class PushJumpActivity extends Activity {

    public static final String KEY_JUMP_INFO = "key_jump_info";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JumpInfo jumpInfo = getIntent().getParcelableExtra(KEY_JUMP_INFO);
        if (jumpInfo != null) {
            ActivityLauncher.jump(jumpInfo);
        } else {
            Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
            // getLaunchIntentForPackage returns null when the package declares no launcher entry,
            // hence the check before starting it.
            if (launch != null) {
                startActivity(launch);
            }
        }
        finish();
    }
}
