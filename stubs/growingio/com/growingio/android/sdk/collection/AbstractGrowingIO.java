// Stand-in for GrowingIO 2.x (vds-android-agent, not served): the tracker; it keeps the user id and the events it is given in memory instead of uploading them.
package com.growingio.android.sdk.collection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class AbstractGrowingIO {
    private static final int KEEP = 500;
    private static final List<Map<String, Object>> EVENTS = new ArrayList<>();
    private static final GrowingIO INSTANCE = new GrowingIO();

    String userId;
    Configuration configuration;

    public static AbstractGrowingIO getInstance() {
        return INSTANCE;
    }

    static GrowingIO instance() {
        return INSTANCE;
    }

    public AbstractGrowingIO setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public AbstractGrowingIO clearUserId() {
        userId = null;
        return this;
    }

    /** Records the impression at once (no visibility tracking here). */
    public void markViewImpression(ImpressionMark mark) {
        Map<String, Object> event = new LinkedHashMap<>();
        event.put("globalId", mark.globalId);
        event.put("variable", mark.variable);
        record("imp:" + mark.eventId, event);
    }

    /** Keeps one event, newest last; the oldest is dropped beyond 500. */
    public static void record(String type, Map<String, Object> details) {
        Map<String, Object> event = new LinkedHashMap<>();
        event.put("type", type);
        event.put("userId", INSTANCE.userId);
        if (details != null) {
            event.putAll(details);
        }
        synchronized (EVENTS) {
            if (EVENTS.size() >= KEEP) {
                EVENTS.remove(0);
            }
            EVENTS.add(Collections.unmodifiableMap(event));
        }
    }
}
