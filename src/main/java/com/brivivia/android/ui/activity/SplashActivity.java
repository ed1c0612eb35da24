/*
 * Stores any JumpInfo from the intent in the static pendingJumpInfo, which MainActivity reads on
 * creation. If none of the base permissions is denied, it opens the main screen at once. Otherwise
 * it registers a receiver for ACTION_PERMISSION_SUCCESS, starts PermissionActivity, and opens the
 * main screen only when that broadcast arrives.
 */
package com.brivivia.android.ui.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;

import com.brivivia.sdk.common.entity.JumpInfo;

/**
 * The launcher: keeps the jump the app was opened with for the main screen, asks for the base
 * permissions first when one is missing, then opens the main screen.
 */
public class SplashActivity extends Activity {

    public static final String ACTION_PERMISSION_SUCCESS = "com.brivivia.android.REQUEST_PERMISSION_SUCCESS";
    public static final String KEY_JUMP_INFO = "key_jump_info";

    /** The jump to follow once the main screen is up; the screen that completes it clears it. */
    public static JumpInfo pendingJumpInfo;

    private BroadcastReceiver permissionReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JumpInfo jumpInfo = getIntent().getParcelableExtra(KEY_JUMP_INFO);
        // A launch without a jump leaves any earlier pending jump in place rather than clearing
        // it.
        if (jumpInfo != null) {
            pendingJumpInfo = jumpInfo;
        }
        if (PermissionActivity.findDeniedPermissions(this, PermissionActivity.basePermissions).isEmpty()) {
            openMain();
            return;
        }
        permissionReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                openMain();
            }
        };
        IntentFilter filter = new IntentFilter(ACTION_PERMISSION_SUCCESS);
        // From API 33, a receiver registered at runtime must declare whether it is exported;
        // RECEIVER_NOT_EXPORTED keeps other apps from delivering this action to it.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(permissionReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(permissionReceiver, filter);
        }
        startActivity(new Intent(this, PermissionActivity.class));
    }

    private void openMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        // The receiver exists only on the permission path, hence the null check before
        // unregistering.
        if (permissionReceiver != null) {
            unregisterReceiver(permissionReceiver);
        }
        super.onDestroy();
    }
}
