/*
 * Keeps the latest per-type message counts in memory and notifies the registered listeners
 * whenever the list is replaced. getUnreadCount and hasRedPoint scan the list for the type, giving
 * 0 or false when it is absent. When signed out, refresh clears the counts at once; when signed in
 * it asks the backend, and a failed request keeps the old counts without telling listeners.
 */
package com.brivivia.android.common.helper;

import com.brivivia.android.data.net.HttpClient;
import com.brivivia.sdk.common.utils.UserManager;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in user's message counts by type, from the backend; listeners hear of each change.
 */
public class MsgCountManager {

    public interface OnMsgCountChangedListener {
        void onMsgCountChanged();
    }

    /**
     * Gson fills each element by field name; only red_point is renamed.
     */
    static class MsgCount {
        int type;
        int unread;
        @SerializedName("red_point")
        int redPoint;
    }

    private static final MsgCountManager INSTANCE = new MsgCountManager();

    private final List<OnMsgCountChangedListener> listeners = new ArrayList<>();
    private List<MsgCount> counts = new ArrayList<>();

    public static MsgCountManager getInstance() {
        return INSTANCE;
    }

    public void addListener(OnMsgCountChangedListener listener) {
        listeners.add(listener);
    }

    public void removeListener(OnMsgCountChangedListener listener) {
        listeners.remove(listener);
    }

    public int getUnreadCount(int type) {
        MsgCount count = find(type);
        return count == null ? 0 : count.unread;
    }

    public boolean hasRedPoint(int type) {
        MsgCount count = find(type);
        // Only a red_point of exactly 1 shows a dot; any other value means none.
        return count != null && count.redPoint == 1;
    }

    /** The counts of a message type, or null when the backend gave none. */
    private MsgCount find(int type) {
        for (MsgCount count : counts) {
            if (count.type == type) {
                return count;
            }
        }
        return null;
    }

    /** Reloads the counts; signed out there are none. */
    public void refresh() {
        if (!UserManager.isLogin()) {
            // Listeners are told even here, so they reread the now empty counts.
            update(new ArrayList<MsgCount>());
            return;
        }
        HttpClient.get("msg/count", new TypeToken<List<MsgCount>>() {
        }.getType(), new HttpClient.Callback<List<MsgCount>>() {
            @Override
            public void onSuccess(List<MsgCount> data) {
                update(data);
            }

            @Override
            public void onFailure(String msg) {
            }
        });
    }

    private void update(List<MsgCount> data) {
        // The list is replaced, not merged: a type missing from the new data reads as 0.
        counts = data;
        // Iterates a copy so a listener can add or remove listeners during its callback without a
        // ConcurrentModificationException.
        for (OnMsgCountChangedListener listener : new ArrayList<>(listeners)) {
            listener.onMsgCountChanged();
        }
    }
}
