/*
 * Supplies the long label for each state, with the percent and a tap hint while downloading or
 * paused; the base class handles state, colour and clicks.
 */
package com.brivivia.android.ui.widget.button;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The wide download button at the bottom of the game detail page.
 */
public class BigMagicButton extends BaseMagicButton {

    public BigMagicButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected String getStateText(int state, int progress) {
        switch (state) {
            case STATE_DOWNLOADING:
                return "下载中 " + progress + "%，点击暂停";
            case STATE_PAUSED:
                return "已暂停 " + progress + "%，点击继续";
            case STATE_INSTALL:
                return "立即安装";
            case STATE_OPEN:
                return "打开游戏";
            case STATE_RESERVE:
                return "预约游戏";
            case STATE_RESERVED:
                return "已预约";
            case STATE_NOT_OPEN:
                return "暂未开放下载";
            // Covers STATE_DOWNLOAD and any other code.
            default:
                return "下载游戏";
        }
    }
}
