/*
 * Checks PermissionActivity's start-up and its handling of the permission result. With the base
 * permissions granted beforehand, it broadcasts a success action and finishes during setup.
 * Otherwise it requests them, and a denied result for request code 1 shows a dialog whose buttons
 * depend on whether the app-details settings screen can be resolved: only an exit button when it
 * cannot, and a grant button that opens settings when it can. Results for any other request code
 * show no dialog.
 */
package com.brivivia.android.ui.activity;

import android.app.Application;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.content.Intent;
import android.widget.TextView;


import com.brivivia.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import android.app.Dialog;
import android.view.View;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PermissionActivityTest {

    /**
     * Robolectric gives each test its own application, so grants, broadcasts and registered
     * resolvers do not carry over between tests.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void grantedBasePermissionsSendSuccessAndFinish() {
        // Granting before the build lets the activity find everything granted and finish inside
        // setup().
        shadowOf(app).grantPermissions(PermissionActivity.basePermissions);
        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        assertTrue(activity.isFinishing());
        // The success broadcast is the first intent the application sent.
        Intent sent = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals("com.brivivia.android.REQUEST_PERMISSION_SUCCESS", sent.getAction());
    }

    @Test
    public void deniedBasePermissionShowsDialogWithExitOnly() {
        ActivityController<PermissionActivity> controller = Robolectric.buildActivity(PermissionActivity.class).setup();
        PermissionActivity activity = controller.get();
        // Without grants, the activity requests four permissions during setup.
        assertEquals(4, shadowOf(activity).getLastRequestedPermission().requestedPermissions.length);
        // The result callback is called directly with request code 1 and every result -1, which is
        // PackageManager.PERMISSION_DENIED.
        activity.onRequestPermissionsResult(1, PermissionActivity.basePermissions, new int[]{-1, -1, -1});
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // With no settings activity resolvable, the positive button is hidden and exit is the only
        // choice.
        assertEquals(View.GONE, dialog.findViewById(R.id.btn_positive).getVisibility());
        TextView exit = dialog.findViewById(R.id.btn_negative);
        assertEquals("退出", exit.getText().toString());
        exit.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void settingsScreenOffersGrantButton() {
        // Registering a resolver for the app-details settings intent of this package makes that
        // screen resolvable, which turns on the grant button.
        Intent details = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                Uri.fromParts("package", app.getPackageName(), null));
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.android.settings";
        info.activityInfo.name = "Details";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(details, info);
        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        activity.onRequestPermissionsResult(1, PermissionActivity.basePermissions, new int[]{-1, -1, -1});
        TextView grant = ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive);
        assertEquals("去授予权限", grant.getText().toString());
        // The grant tap starts the settings intent and leaves the dialog showing.
        grant.performClick();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS",
                shadowOf(app).getNextStartedActivity().getAction());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void otherRequestCodeIsIgnored() {
        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        // Request code 7 is ignored, so no dialog is shown in this test at all.
        activity.onRequestPermissionsResult(7, PermissionActivity.basePermissions, new int[]{-1, -1, -1});
        assertEquals(null, ShadowDialog.getLatestDialog());
    }
}
