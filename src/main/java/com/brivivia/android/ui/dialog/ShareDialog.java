/*
 * Builds a plain-text send intent from the share info and starts a chooser with it; no dialog of
 * its own is shown.
 */
package com.brivivia.android.ui.dialog;

import android.content.Context;
import android.content.Intent;

import com.brivivia.sdk.common.entity.ShareInfo;

/**
 * Shares a game through the system's share sheet: its title, text and address.
 */
public class ShareDialog {

    private final Context context;
    private final ShareInfo shareInfo;

    public ShareDialog(Context context, ShareInfo shareInfo) {
        this.context = context;
        this.shareInfo = shareInfo;
    }

    public void show() {
        // The subject carries the title alone, while the text repeats it before the content and
        // URL, as in "title：content url".
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, shareInfo.getTitle())
                .putExtra(Intent.EXTRA_TEXT, shareInfo.getTitle() + "：" + shareInfo.getContent() + " " + shareInfo.getUrl());
        // Wrapping the intent in a chooser makes the system ask for a target each time instead of
        // using a default app.
        context.startActivity(Intent.createChooser(send, "分享到"));
    }
}
