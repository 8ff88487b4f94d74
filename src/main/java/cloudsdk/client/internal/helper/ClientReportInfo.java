package cloudsdk.client.internal.helper;

import android.os.Bundle;

import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONObject;

import app.common.util.Logs;
import cloud.player.core.report.EventReporter;
import cloud.player.core.session.SessionManager;

/**
 * Facts about this client that go with the session's reports: its location and its retries.
 */
public final class ClientReportInfo {
    private static final ClientReportInfo INSTANCE = new ClientReportInfo();

    private ClientReportInfo() {
    }

    public static ClientReportInfo getInstance() {
        return INSTANCE;
    }

    /**
     * The device's region and time zone, e.g. "CN/Asia/Shanghai".
     */
    public static String getLocation() {
        return Locale.getDefault().getCountry() + "/" + TimeZone.getDefault().getID();
    }

    public void reportRetry(String errCode, int retryCount) {
        try {
            JSONObject json = new JSONObject();
            json.put("errCode", errCode);
            json.put("retryCount", retryCount);
            json.put("location", getLocation());
            Bundle session = SessionManager.getInstance().getSessionBundle();
            EventReporter.getInstance().report(session == null ? "" : session.getString("userPhoneId", ""), "retry", json);
        } catch (Exception e) {
            Logs.error("ClientReportInfo", "reportRetry " + e);
        }
    }
}
