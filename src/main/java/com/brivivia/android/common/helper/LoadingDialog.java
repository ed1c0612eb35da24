/*
 * Keeps at most one shared ProgressDialog. showLoading dismisses any current dialog, then opens a
 * new non-cancelable one on the top activity. hideLoading dismisses it and drops the reference.
 */
package com.brivivia.android.common.helper;

import android.app.Activity;
import android.app.ProgressDialog;

import com.brivivia.framework.manager.ActivityStack;

/**
 * The app-wide loading dialog, shown over the top activity.
 */
public class LoadingDialog {

    private static final LoadingDialog INSTANCE = new LoadingDialog();
    private ProgressDialog dialog;

    public static LoadingDialog getInstance() {
        return INSTANCE;
    }

    public void showLoading(String message) {
        // Closes the previous dialog first so that none is left open without a reference.
        hideLoading();
        Activity activity = ActivityStack.getInstance().getTopActivity();
        // With no top activity, or one that is finishing, nothing is shown and dialog stays null.
        if (activity != null && !activity.isFinishing()) {
            dialog = new ProgressDialog(activity);
            dialog.setMessage(message);
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    public void hideLoading() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
