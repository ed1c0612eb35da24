/*
 * Supplies a short label for each state; only the downloading state shows the percent, for example
 * 42%.
 */
package com.brivivia.android.ui.widget.button;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The small download button of list rows and headers.
 */
public class MagicButton extends BaseMagicButton {

    public MagicButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected String getStateText(int state, int progress) {
        switch (state) {
            case STATE_DOWNLOADING:
                return progress + "%";
            case STATE_PAUSED:
                return "继续";
            case STATE_INSTALL:
                return "安装";
            case STATE_OPEN:
                return "打开";
            case STATE_RESERVE:
                return "预约";
            case STATE_RESERVED:
                return "已预约";
            case STATE_NOT_OPEN:
                return "未开放";
            // STATE_DOWNLOAD and any unknown code fall back to the download label.
            default:
                return "下载";
        }
    }
}
