package com.brivivia.android.common.utils;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import com.brivivia.framework.base.BaseApplication;

public class DisplayUtils {

    public static int dipToPx(float dip) {
        return (int) (dip * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(float dp) {
        return dipToPx(dp);
    }

    /** The file behind a picked image: the media store's path, else the address's own path. */
    public static String getPathFromUri(Uri uri) {
        String[] column = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = BaseApplication.getContext().getContentResolver().query(uri, column, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (RuntimeException e) {
            // not a media store address
        }
        return uri.getPath();
    }

    /** Whether the fragment is added, has its view and its activity is not finishing. */
    public static boolean isFragmentActive(Fragment fragment) {
        return fragment != null && fragment.isAdded() && fragment.getView() != null
                && fragment.getActivity() != null && !fragment.getActivity().isFinishing();
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
