package com.brivivia.test;

import com.brivivia.android.common.core.AppConfig;
import com.brivivia.backend.Backend;

import java.util.function.BooleanSupplier;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** Waits for the backend stand-in's replies on the main looper. */
public final class Await {

    /** Points the app at the backend stand-in and waits for the app settings it hands out. */
    public static void backend() throws Exception {
        AppConfig.setBaseUrl(Backend.start());
        AppConfig.load();
        until(() -> AppConfig.pageUrl("service") != null);
    }

    public static void until(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("condition not met in time");
            }
            Thread.sleep(5);
            shadowOf(getMainLooper()).idle();
        }
    }
}
