package cloud.braretro.client.helper;

import android.os.Bundle;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import app.common.util.Logs;
import cloud.dortavo.session.ws.WsClient;
import zennorio.monitor.perf.MessageDispatcher;
import qsch.ste.sq.ste.PlayerRequests;

/**
 * Message channel to the cloud phone: a web socket opened from the request bundle's "wsUrl"
 * (with userPhoneId and accessToken as parameters). The phone lists its connected devices in a
 * "devices" array; a message with an "action" (room updates, platform messages) goes to the
 * player's message dispatcher like the engine's own; other messages are only logged.
 */
public final class CloudPhoneMsgHandler extends WsClient {

    public static class Holder {
        public static final CloudPhoneMsgHandler INSTANCE = new CloudPhoneMsgHandler();
    }

    public static CloudPhoneMsgHandler getInstance() {
        return Holder.INSTANCE;
    }

    public final Set<String> connectedDevices = new CopyOnWriteArraySet<>();

    public CloudPhoneMsgHandler() {
        super("CloudPhoneMsgHandler");
    }

    /**
     * True once the phone has pinged after the handshake.
     */
    public boolean isReady() {
        return open;
    }

    public boolean isSpecifyDevConnected(String feature) {
        return connectedDevices.contains(feature);
    }

    @Override
    public void onJsonMessage(JSONObject json) {
        JSONArray devices = json.optJSONArray("devices");
        if (devices != null) {
            connectedDevices.clear();
            for (int i = 0; i < devices.length(); i++) {
                connectedDevices.add(devices.optString(i));
            }
            return;
        }
        MessageDispatcher dispatcher = PlayerService.getInstance().messenger;
        if (json.has("action") && dispatcher != null) {
            dispatcher.dispatchMessage(json.toString());
            return;
        }
        Logs.info(name, "onJsonMessage " + json);
    }

    @Override
    public void onClosed(int code, String reason) {
        connectedDevices.clear();
    }

    public void sendMessage(JSONObject message, int type) {
        try {
            JSONObject json = new JSONObject();
            json.put("type", type);
            json.put("data", message);
            sendText(json.toString());
        } catch (Exception e) {
            Logs.error(name, e.toString());
        }
    }

    /**
     * background is 1 while the app is in the background, 0 in the foreground.
     */
    public void scheduleScreenshot(int background, String sceneId) {
        sendAction("screenshot", "background", background, "sceneId", sceneId);
    }

    public void requestClear() {
        sendAction("resetInput");
    }

    /**
     * Closes the current connection and opens a new one when the request bundle names a
     * "wsUrl"; without it the channel stays closed.
     */
    public void requestStart() {
        close(0);
        Bundle bundle = PlayerRequests.getRequest().getBundle();
        String url = bundle == null ? null : bundle.getString("wsUrl");
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("userPhoneId", bundle.getString("userPhoneId", ""));
        params.put("accessToken", bundle.getString("accessToken", ""));
        connectWithParams(url, params);
    }

    /**
     * keyValues are name/value pairs added to the message.
     */
    public final void sendAction(String action, Object... keyValues) {
        try {
            JSONObject json = new JSONObject();
            json.put("action", action);
            for (int i = 0; i + 1 < keyValues.length; i += 2) {
                json.put(String.valueOf(keyValues[i]), keyValues[i + 1]);
            }
            sendText(json.toString());
        } catch (Exception e) {
            Logs.error(name, e.toString());
        }
    }
}
