/*
 * A plain progress dialog with no behaviour of its own; the deprecation warning of its base class
 * is suppressed.
 */
package com.brivivia.sdk.ui.widget;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The SDK's loading dialog: a spinner with a message, owned by the page that shows it.
 */
@SuppressWarnings("deprecation")
public class LoadingDialog extends ProgressDialog {

    public LoadingDialog(Context context) {
        super(context);
    }
}
