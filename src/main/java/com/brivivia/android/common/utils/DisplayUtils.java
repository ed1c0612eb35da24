/*
 * Helpers for screen measures, fragment and activity liveness, the status bar, picked-image paths
 * and file size text. The conversions and screen size read system-wide or application-wide metrics
 * rather than an activity's, so they need no caller context. isFragmentValid and isFragmentActive
 * share one liveness test, which also checks the host activity through isActivityAlive.
 */
package com.brivivia.android.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import com.brivivia.framework.base.BaseApplication;

public class DisplayUtils {

    /**
     * Scales by the system display density and adds 0.5 before the cast so the result rounds to
     * the nearest pixel; at density 2.75, 10 dp gives 27.5 + 0.5 = 28 px.
     */
    public static int dipToPx(float dip) {
        return (int) (dip * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(float dp) {
        return dipToPx(dp);
    }

    /** The file behind a picked image: the media store's path, else the address's own path. */
    public static String getPathFromUri(Uri uri) {
        String[] column = {MediaStore.Images.Media.DATA};
        // Asks the content resolver for the media store's data column; try-with-resources closes
        // the cursor, and a null cursor is allowed there.
        try (Cursor cursor = BaseApplication.getContext().getContentResolver().query(uri, column, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // A row whose column is null returns null here rather than falling back to the
                // address's path.
                return cursor.getString(0);
            }
        } catch (RuntimeException e) {
            // not a media store address
        }
        // Reached when the query gave no row or no cursor, or threw; the address's own path is
        // returned as it is.
        return uri.getPath();
    }

    /** Whether a fragment is still attached, with its view, to an activity that is not finishing. */
    public static boolean isFragmentValid(Fragment fragment) {
        return isFragmentActive(fragment);
    }

    public static boolean isActivityAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /** Whether the fragment is added, has its view and its activity is not finishing. */
    public static boolean isFragmentActive(Fragment fragment) {
        // The view check makes this false before the fragment's view is created or after it is
        // destroyed, even while the fragment is added.
        return fragment != null && fragment.isAdded() && fragment.getView() != null
                && isActivityAlive(fragment.getActivity());
    }

    /** Lays the page under a see-through status bar, or takes that back. */
    public static void setTranslucentStatus(boolean on, Activity activity) {
        if (on) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the platform's status_bar_height dimension by name; an id of 0 means it was not
        // found, and the height is then reported as 0.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** Width and height in pixels; with real, including the system bars. */
    public static int[] getScreenSize(boolean real) {
        DisplayMetrics metrics = new DisplayMetrics();
        // Uses the application context, so the result is not tied to any one activity's window.
        WindowManager manager = (WindowManager) BaseApplication.getContext().getSystemService(Activity.WINDOW_SERVICE);
        if (real) {
            // Real metrics include the system bar areas; getMetrics can leave them out.
            manager.getDefaultDisplay().getRealMetrics(metrics);
        } else {
            manager.getDefaultDisplay().getMetrics(metrics);
        }
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }

    /** Bytes as B, KB, MB or GB with one decimal above bytes. */
    public static String formatFileSize(long size) {
        // Below 1024 the exact byte count is returned with no decimals; for example, 1023 gives
        // "1023B".
        if (size < 1024) {
            return size + "B";
        }
        String[] units = {"KB", "MB", "GB"};
        double value = size / 1024.0;
        int unit = 0;
        // Divides by 1024 per step and stops at GB, the last unit, so larger sizes stay in GB:
        // 1536 gives 1.5KB, and 5 * 1024^4 bytes gives 5120.0GB.
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // Locale.US keeps the decimal mark a dot whatever the device language.
        return String.format(java.util.Locale.US, "%.1f%s", value, units[unit]);
    }
}
