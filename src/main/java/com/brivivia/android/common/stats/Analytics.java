/*
 * Passes each analytics event, its id and any values, unchanged to EventRecorder.record; nothing
 * is kept here.
 */
package com.brivivia.android.common.stats;

import com.brivivia.stub.analytics.EventRecorder;

/**
 * The app's one entry for analytics events.
 */
public class Analytics {

    public static void onEvent(String eventId, String... values) {
        EventRecorder.record(eventId, values);
    }
}
