package engine.cloud.phone.state.report;

import org.json.JSONObject;

import app.common.util.Logs;
import cloud.player.core.report.EventReporter;
import cloud.player.core.session.SessionManager;

/**
 * Reports what the cloud phone tells the client (failed installs, its local upload list).
 */
public final class CloudPhoneReporter {

    private CloudPhoneReporter() {
    }

    public static void reportApkInstallFailed(String pkg, String message) {
        try {
            JSONObject json = new JSONObject();
            json.put("pkg", pkg);
            json.put("message", message);
            EventReporter.getInstance().report(SessionManager.getInstance().getSessionId(), "apkInstallFailed", json);
        } catch (Exception e) {
            Logs.error("CloudPhoneReporter", "reportApkInstallFailed " + e);
        }
    }

    public static void sendLocalUploadList(String userPhoneId, String uploadList) {
        try {
            JSONObject json = new JSONObject();
            json.put("userPhoneId", userPhoneId);
            json.put("list", uploadList);
            EventReporter.getInstance().report(userPhoneId, "localUploadList", json);
        } catch (Exception e) {
            Logs.error("CloudPhoneReporter", "sendLocalUploadList " + e);
        }
    }
}
