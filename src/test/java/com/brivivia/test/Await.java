/*
 * Lets tests wait for asynchronous backend replies. Every wait goes through until(), which polls a
 * condition and idles the Robolectric main looper between polls, because callbacks posted there
 * run only when the looper is idled. backend() must run before any activity is built, so that
 * requests use the started backend's address and the app settings are already loaded.
 */
package com.brivivia.test;

import com.brivivia.android.common.core.AppConfig;
import com.brivivia.android.data.net.HttpClient;
import com.brivivia.backend.Backend;
import com.google.gson.JsonObject;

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

    /** The data of a request made through the app's HttpClient, by POST when post, else by GET. */
    public static JsonObject request(boolean post, String path, Object... params) throws InterruptedException {
        // A one-element array lets the anonymous callback hand the reply out. A success with null
        // data never ends the wait, so it fails at the timeout.
        final JsonObject[] reply = new JsonObject[1];
        HttpClient.Callback<JsonObject> callback = new HttpClient.Callback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject data) {
                reply[0] = data;
            }

            @Override
            public void onFailure(String msg) {
                // Any request failure fails the test with the failure message.
                throw new AssertionError(msg);
            }
        };
        if (post) {
            HttpClient.post(path, JsonObject.class, callback, params);
        } else {
            HttpClient.get(path, JsonObject.class, callback, params);
        }
        until(() -> reply[0] != null);
        return reply[0];
    }

    public static void until(BooleanSupplier condition) throws InterruptedException {
        // The wait is capped at 5 seconds of wall time. A condition that is already true returns
        // before any sleep or idle. The 5 ms sleep gives background threads time to post results
        // before the looper is idled again.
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
