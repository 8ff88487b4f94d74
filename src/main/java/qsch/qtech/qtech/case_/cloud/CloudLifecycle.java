/*
 * Sends an onResume status message, code 10010 with message "onResume", to the cloud SDK through
 * the CloudManager singleton. Its own instance is a lazily created double-checked singleton, and
 * its static block parses a URI and discards the result.
 */
package qsch.qtech.qtech.case_.cloud;

import android.net.Uri;

import org.json.JSONObject;

/**
 * 云手机应用生命周期
 */
public class CloudLifecycle {
    static {
        Uri.parse("package://com.zallevan.cloud");
    }
    public static volatile CloudLifecycle instance = null;

    public static CloudLifecycle getInstance() {
        if (instance == null) {
            synchronized (CloudLifecycle.class) {
                if (instance == null) {
                    instance = new CloudLifecycle();
                }
            }
        }
        return instance;
    }

    /**
     * Any failure while building or sending the JSON is caught and only printed.
     */
    public void onResume() {
        try {
            JSONObject json = new JSONObject();
            json.put("status", 10010);
            json.put("message", "onResume");
            CloudManager.getInstance().sendToSdk(json.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
