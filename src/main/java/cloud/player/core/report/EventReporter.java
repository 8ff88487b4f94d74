package cloud.player.core.report;

import android.os.Bundle;

import org.json.JSONObject;

import app.common.util.Logs;

/**
 * Records session events in the log, keyed by the session's user phone id (or session id).
 */
public final class EventReporter {

    public static class Holder {
        public static final EventReporter INSTANCE = new EventReporter();
    }

    public static EventReporter getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * A null bundle reports without a user key.
     */
    public void report(Bundle bundle, String message) {
        String userPhoneId = bundle == null ? "" : bundle.getString("userPhoneId", bundle.getString("userId", ""));
        Logs.info("EventReporter", "[" + userPhoneId + "] " + message);
    }

    public void report(String sessionId, String event, JSONObject data) {
        Logs.info("EventReporter", "[" + sessionId + "] " + event + " " + data);
    }
}
