/*
 * sendFeedbackMessage only logs and always returns true; feedbacks() returns a copy.
 */
package com.igexin.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Getui push SDK's manager: feedback is kept in memory ("taskid messageid
 * actionid"), nothing is sent.
 */
public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    private final List<String> feedbacks = new ArrayList<>();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public synchronized boolean sendFeedbackMessage(Context context, String taskid, String messageid, int actionid) {
        feedbacks.add(taskid + " " + messageid + " " + actionid);
        return true;
    }

    public synchronized List<String> feedbacks() {
        return new ArrayList<>(feedbacks);
    }
}
