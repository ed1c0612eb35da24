/*
 * In-memory map from dot id to count. setRedDots replaces the whole map and clearRedDot drops one
 * entry; either change calls refreshRedDots on every listener. A dot with no entry reads as count
 * 0.
 */
package com.brivivia.android.common.helper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The red dots of the app's entrances, by dot id, as counts from the backend; a cleared dot stays
 * cleared until the next counts arrive. Listeners hear every change.
 */
public class RedDotManager {

    public interface RedDotListener {
        void refreshRedDots();
    }

    private static final RedDotManager INSTANCE = new RedDotManager();
    private final Map<Integer, Integer> counts = new HashMap<>();
    private final List<RedDotListener> listeners = new ArrayList<>();

    public static RedDotManager getInstance() {
        return INSTANCE;
    }

    public void addListener(RedDotListener listener) {
        // Repeated registration is ignored, so each listener is called once per change.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(RedDotListener listener) {
        listeners.remove(listener);
    }

    public int getRedDot(int id) {
        Integer count = counts.get(id);
        return count == null ? 0 : count;
    }

    public boolean hasRedDot(int id) {
        return getRedDot(id) > 0;
    }

    public void setRedDots(Map<Integer, Integer> dots) {
        // A null map clears every dot.
        counts.clear();
        if (dots != null) {
            counts.putAll(dots);
        }
        notifyListeners();
    }

    public void clearRedDot(int id) {
        // Notifies only when an entry was removed, so clearing an absent dot causes no refresh.
        if (counts.remove(id) != null) {
            notifyListeners();
        }
    }

    private void notifyListeners() {
        // Iterates a copy so listeners can unregister while being notified.
        for (RedDotListener listener : new ArrayList<>(listeners)) {
            listener.refreshRedDots();
        }
    }
}
