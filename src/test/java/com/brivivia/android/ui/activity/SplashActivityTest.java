/*
 * Checks where the splash screen goes at launch. When the base permissions are already granted, it
 * starts the main screen and finishes. When they are missing, it starts the permission screen and
 * stays open. Once that screen finishes with the permissions granted, the splash screen goes on to
 * the main screen. Robolectric's shadows grant the permissions and record which activities were
 * started.
 */
package com.brivivia.android.ui.activity;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * One application instance is shared by each test, so a permission grant made through its
     * shadow is what the activities built afterwards see.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void grantedPermissionsGoStraightToMain() {
        // The grant has to come before the splash screen is built, because setup() runs its whole
        // launch sequence at once and the permission check happens there.
        shadowOf(app).grantPermissions(PermissionActivity.basePermissions);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void missingPermissionWaitsForPermissionScreensSuccess() {
        // No permissions are granted here, so setup() has to send the user to the permission
        // screen instead of the main screen.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(PermissionActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // The splash screen stays alive while the permission screen is up, so it can still go on
        // to the main screen later.
        assertFalse(splash.isFinishing());

        // Granting the permissions before the permission screen is built means it finds nothing
        // left to ask for.
        shadowOf(app).grantPermissions(PermissionActivity.basePermissions);
        PermissionActivity permission = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        // Idling the main looper runs the work the permission screen posted, which finishes it and
        // lets the splash screen react to the result.
        shadowOf(getMainLooper()).idle();
        assertTrue(permission.isFinishing());
        // getNextStartedActivity already consumed the earlier PermissionActivity intent, so the
        // next one recorded must be the main screen.
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
