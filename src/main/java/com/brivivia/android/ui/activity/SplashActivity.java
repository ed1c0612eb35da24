package com.brivivia.android.ui.activity;

import android.app.Activity;

import com.brivivia.sdk.common.entity.JumpInfo;

public class SplashActivity extends Activity {

    /** A jump the app was started with, kept for the screen that carries it out. */
    public static JumpInfo pendingJumpInfo;
}
