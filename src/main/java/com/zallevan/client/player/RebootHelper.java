package com.zallevan.client.player;

import android.os.Bundle;
import android.text.TextUtils;

import org.json.JSONObject;

import app.common.util.Logs;

/**
 * Follows a reboot of the cloud device: once the server accepts the reboot, screenshots arriving
 * before the rebooted session's first key frame (init) show the old screen and are ignored.
 */
public final class RebootHelper {
    private static final String TAG = "RebootHelper";
    private static final RebootHelper INSTANCE = new RebootHelper();

    private volatile boolean rebooting;
    private volatile String sessionId = "";

    private RebootHelper() {
    }

    public static RebootHelper getInstance() {
        return INSTANCE;
    }

    /**
     * The session's first key frame: the device is up again.
     */
    public void init(Bundle sessionBundle) {
        rebooting = false;
        sessionId = sessionBundle == null ? "" : sessionBundle.getString("userPhoneId", "");
        Logs.info(TAG, "init " + sessionId);
    }

    public void onRebootResult(Bundle bundle, String result) {
        boolean accepted = false;
        if (!TextUtils.isEmpty(result)) {
            try {
                accepted = new JSONObject(result).optInt("code") == 1;
            } catch (Exception e) {
                Logs.error(TAG, "onRebootResult " + e);
            }
        }
        rebooting = accepted;
        Logs.info(TAG, "reboot of " + (bundle == null ? "" : bundle.getString("userPhoneId", "")) + " accepted " + accepted);
    }

    public boolean isRebooting() {
        return rebooting;
    }

    public boolean shouldIgnoreScreenshot(String requestId) {
        if (rebooting) {
            Logs.info(TAG, "screenshot " + requestId + " ignored while rebooting");
        }
        return rebooting;
    }
}
