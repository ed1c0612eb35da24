/*
 * Inflates the photo-choice layout in the constructor, and each setter wires one of its three
 * options to a caller's click handler.
 */
package com.brivivia.android.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.brivivia.android.R;

/**
 * Take a photo, pick one from the gallery, or cancel.
 */
public class ModifyUserPhotoDialog extends Dialog {

    public ModifyUserPhotoDialog(Context context) {
        super(context);
        setContentView(R.layout.app_dialog_modify_photo);
    }

    public void setTakePhotoListener(View.OnClickListener listener) {
        // This lookup works only because the content view is set in the constructor.
        findViewById(R.id.tv_take_photo).setOnClickListener(listener);
    }

    public void setPickPhotoListener(View.OnClickListener listener) {
        findViewById(R.id.tv_pick_photo).setOnClickListener(listener);
    }

    public void setCancelListener(View.OnClickListener listener) {
        findViewById(R.id.tv_cancel).setOnClickListener(listener);
    }
}
