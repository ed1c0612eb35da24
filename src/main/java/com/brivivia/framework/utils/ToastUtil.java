/*
 * Shows a short toast through the application context, so any class can call it without a context
 * of its own.
 */
package com.brivivia.framework.utils;

import android.widget.Toast;

import com.brivivia.framework.base.BaseApplication;

public class ToastUtil {

    public static void show(String msg) {
        Toast.makeText(BaseApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
