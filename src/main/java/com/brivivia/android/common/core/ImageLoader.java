/*
 * Thin wrapper that returns Glide's RequestManager for a context, so image loads go through one
 * place.
 */
package com.brivivia.android.common.core;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * The app's entry to Glide.
 */
public class ImageLoader {

    public static RequestManager with(Context context) {
        return Glide.with(context);
    }
}
