package com.brivivia.host;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;


import com.brivivia.android.common.core.AppConfig;
import com.brivivia.backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of a start under Robolectric: starts the backend stand-in and points the app's
 * setting at it, grants the permissions the app asks for (as its user would), starts the manifest's
 * launcher, or the activity named by -Dactivity, follows the screens it hands over to, and writes a
 * PNG of the last one's window to target/.
 * Run: mvn test -Dtest=HostStarter [-Dactivity=com.brivivia...SomeActivity]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HostStarter {

    @Test
    public void start() throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        AppConfig.setBaseUrl(Backend.start());
        AppConfig.load();
        String name = System.getProperty("activity", "");
        Intent intent = name.isEmpty()
                ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent().setClassName(app, name);
        String[] requested = app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PERMISSIONS).requestedPermissions;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(requested);
        Class<? extends Activity> cls;
        Activity activity;
        do {
            cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(cls, intent).setup().get();
            for (int i = 0; i < 100; i++) {
                Thread.sleep(20);
                shadowOf(getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            }
            // A screen that hands over to the next one and closes is followed, as on a device.
            intent = activity.isFinishing() ? shadowOf(activity).getNextStartedActivity() : null;
        } while (intent != null && intent.getComponent() != null);
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target", cls.getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("PNG: " + png.getAbsolutePath());
    }
}
