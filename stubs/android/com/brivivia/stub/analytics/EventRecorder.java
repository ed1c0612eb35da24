package com.brivivia.stub.analytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the analytics service: events are logged and kept in memory, nothing is sent.
 */
public class EventRecorder {

    private static final List<String> EVENTS = new ArrayList<>();

    public static synchronized void record(String eventId, String... values) {
        String event = values.length == 0 ? eventId : eventId + " " + Arrays.toString(values);
        EVENTS.add(event);
        Log.d("Analytics", event);
    }

    public static synchronized List<String> events() {
        return new ArrayList<>(EVENTS);
    }
}
