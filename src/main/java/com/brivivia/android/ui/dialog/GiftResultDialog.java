/*
 * Builds a confirm-style dialog whose message carries the gift code, titled with the game's name
 * when one is known. The positive button copies the code as plain text and shows a toast; the
 * negative one only closes.
 */
package com.brivivia.android.ui.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.brivivia.framework.utils.ToastUtil;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.ui.dialog.CommonDialog;

/**
 * Shows a gift's code under its game's name; "复制" puts the code on the clipboard.
 */
public class GiftResultDialog extends CommonDialog {

    public GiftResultDialog(final Context context, AppInfo appInfo, final String code) {
        super(context, "礼包码：" + code);
        // Without an app or its name, the dialog keeps whatever title the base dialog gives it.
        if (appInfo != null && appInfo.getAppName() != null) {
            setDialogTitle(appInfo.getAppName());
        }
        setPositiveButton("复制", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip label "code" is only a description; the copied text is the code itself.
                clipboard.setPrimaryClip(ClipData.newPlainText("code", code));
                ToastUtil.show("礼包码已复制");
            }
        });
        setNegativeButton("关闭", null);
    }
}
