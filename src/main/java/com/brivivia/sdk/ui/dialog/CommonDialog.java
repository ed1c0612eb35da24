/*
 * Builds its views from sdk_dialog_common in the constructor and fills them through setters. Every
 * button goes through bindButton, which wraps the caller's listener so dismissal is handled in one
 * place.
 */
package com.brivivia.sdk.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.brivivia.android.R;

/**
 * Message dialog with an optional title and up to two buttons; a button shows once it has a text.
 * A tap runs the button's listener and, unless auto dismiss is off, closes the dialog.
 */
public class CommonDialog extends Dialog {

    private final TextView mTvTitle;
    private final TextView mBtnPositive;
    private final TextView mBtnNegative;
    private boolean mAutoDismiss = true;
    /**
     * Once this is set, setNegativeButton does nothing, so setSingleButton may be called before or
     * after it: either way the negative button ends up hidden.
     */
    private boolean mSingleButton;

    public CommonDialog(Context context, String message) {
        super(context);
        setContentView(R.layout.sdk_dialog_common);
        mTvTitle = findViewById(R.id.tv_title);
        mBtnPositive = findViewById(R.id.btn_positive);
        mBtnNegative = findViewById(R.id.btn_negative);
        ((TextView) findViewById(R.id.tv_message)).setText(message);
    }

    public void setAutoDismiss(boolean autoDismiss) {
        mAutoDismiss = autoDismiss;
    }

    /** Only the positive button is offered. */
    public void setSingleButton(boolean singleButton) {
        mSingleButton = singleButton;
        mBtnNegative.setVisibility(View.GONE);
    }

    public void setDialogTitle(String title) {
        mTvTitle.setText(title);
        mTvTitle.setVisibility(View.VISIBLE);
    }

    public void setConfirmText(String text) {
        // A positive button with no listener, which only closes the dialog when auto dismiss is
        // on.
        setPositiveButton(text, null);
    }

    public void setPositiveButton(String text, View.OnClickListener listener) {
        bindButton(mBtnPositive, text, listener);
    }

    public void setNegativeButton(String text, View.OnClickListener listener) {
        if (!mSingleButton) {
            bindButton(mBtnNegative, text, listener);
        }
    }

    private void bindButton(TextView button, String text, final View.OnClickListener listener) {
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                // mAutoDismiss is read at tap time, so calling setAutoDismiss after binding the
                // buttons still takes effect; with it off, the listener must dismiss.
                if (mAutoDismiss) {
                    dismiss();
                }
            }
        });
    }
}
