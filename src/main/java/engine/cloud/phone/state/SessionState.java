package engine.cloud.phone.state;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Per-session state values of the cloud phone; cleared when a new player session starts.
 */
public final class SessionState {
    private static final Map<String, Object> values = new ConcurrentHashMap<>();

    private SessionState() {
    }

    public static void put(String key, Object value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
    }

    public static Object get(String key) {
        return values.get(key);
    }

    public static void reset() {
        values.clear();
    }
}
