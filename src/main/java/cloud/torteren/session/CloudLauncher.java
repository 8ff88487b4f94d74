package cloud.torteren.session;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sq.sdk.zennorio.Log;
import com.sq.sdk.zennorio.ui.CloudPlayerActivity;

import org.json.JSONObject;

/**
 * Opens the cloud player screen for a session and tells the host when the player needs it to
 * start over (another device picked, token expired).
 */
public final class CloudLauncher {

    private static final String TAG = "CloudLauncher";

    private static String screenshotDir;

    private CloudLauncher() {
    }

    public static void setScreenshotDir(String dir) {
        screenshotDir = dir;
    }

    public static String getScreenshotDir() {
        return screenshotDir;
    }

    /**
     * Starts CloudPlayerActivity with the launch bundle; method is one of start, join, share,
     * direct.
     */
    public static boolean launch(Context context, CloudPhoneConfig config, Bundle bundle, String dir, String method) {
        if (context == null || config == null || bundle == null) {
            return false;
        }
        if (dir != null) {
            screenshotDir = dir;
        }
        Intent intent = new Intent(context, CloudPlayerActivity.class);
        intent.putExtras(bundle);
        intent.putExtra("method", method);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        Log.info(TAG, "launch " + method + " userPhoneId " + bundle.getString("userPhoneId"));
        return true;
    }

    /**
     * The user picked device number position of the session's device list: the host is told
     * ("onChangePhone") and starts that device.
     */
    public static void switchDevice(Context context, CloudPhoneConfig config, int position, View.OnClickListener listener) {
        JSONObject message = new JSONObject();
        try {
            message.put("position", position);
            if (config.getTags() != null && position >= 0 && position < config.getTags().size()) {
                message.put("deviceName", config.getTags().get(position));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        notifyHost(config, "onChangePhone", message.toString());
    }

    /**
     * The session token was refused: the host is told ("onTokenExpired") to fetch a new one and
     * start again.
     */
    public static void requestTokenRefresh(Context context, CloudPhoneConfig config, View.OnClickListener listener) {
        notifyHost(config, "onTokenExpired", config == null ? "" : config.getTitle());
    }

    private static void notifyHost(CloudPhoneConfig config, String action, String message) {
        if (config == null || config.getEventHandler() == null) {
            return;
        }
        try {
            JSONObject evt = new JSONObject();
            evt.put("action", action);
            evt.put("status", 0);
            evt.put("message", message);
            config.getEventHandler().handleCode(200, evt.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
