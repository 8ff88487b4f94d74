package com.zallevan.client.request;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.zallevan.client.api.CloudAppEnv;
import com.sq.sdk.zennorio.R;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

import app.common.util.Logs;
import internal.client.core.queue.QueueManager;

/**
 * Base of the player's server requests: holds the session bundle and the platform settings, and
 * posts each call as JSON to the platform's endpoint named by an api_* string resource.
 */
public abstract class IRequest {
    private static final String TAG = "IRequest";

    /**
     * Default server of the platform; the setting cloud.platform.url (system property) names
     * another one, and a bundle may name its own under "serverUrl".
     */
    public static final String DEFAULT_SERVER_URL = "http://127.0.0.1:8080/";

    private static CloudAppEnv cloudAppEnv = CloudAppEnv.PRO;
    private static String projectId = "";

    /**
     * The session's request parameters (userPhoneId, accessToken, secretKey ...).
     */
    public Bundle bundle = new Bundle();
    /**
     * Temporary auth token of the client-token flow, filled by getAuthToken.
     */
    public Bundle authInfo = new Bundle();
    public long autoStreamStartTime;

    public static CloudAppEnv getCloudAppEnv() {
        return cloudAppEnv;
    }

    public static void setCloudAppEnv(CloudAppEnv env) {
        cloudAppEnv = env;
    }

    public static void setProjectId(String cid) {
        projectId = cid;
    }

    public static String getProjectId() {
        return projectId;
    }

    public void putBundle(Bundle data) {
        if (data != null && data != bundle) {
            bundle.putAll(data);
        }
    }

    public Bundle getBundle() {
        return bundle;
    }

    public String getMemId() {
        return bundle.getString("fkMemberId", bundle.getString("memberId", ""));
    }

    public abstract void recycle();

    /**
     * Copies the stream fields of a start/join answer into the bundle. Answers with code 1 carry
     * them under "data".
     */
    public void assembleStreamBundle(Bundle data, JSONObject src) {
        JSONObject stream = src;
        if (src.optInt("code") == 1 && src.optJSONObject("data") != null) {
            stream = src.optJSONObject("data");
        }
        java.util.Iterator<String> keys = stream.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = stream.opt(key);
            if (value instanceof Integer) {
                data.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                data.putLong(key, (Long) value);
            } else if (value instanceof Boolean) {
                data.putBoolean(key, (Boolean) value);
            } else if (value instanceof String) {
                data.putString(key, (String) value);
            }
        }
    }

    // ---- calls with the default (phone/ACS) endpoints; subclasses pass their own ----

    public boolean recordNewCodec(Context context) {
        return recordNewCodec(context, context.getString(R.string.api_record_codec));
    }

    public boolean checkSupportDecOptimization(Context context) {
        return checkSupportDecOptimization(context, context.getString(R.string.api_device_check_support_dec_optimization));
    }

    public void autoStream(Context context) {
        autoStreamStartTime = System.currentTimeMillis();
        autoStream(context, context.getString(R.string.api_start), 0);
    }

    public void getAsyncAutoStreamResult(Context context, Bundle stream, String taskId, int code) {
        getAsyncAutoStreamResult(context, stream, taskId, context.getString(R.string.api_device_get_asyn_autostream), code);
    }

    public void join(Context context) {
        join(context, context.getString(R.string.api_join));
    }

    public boolean openStreaming(Context context, String udid, String networkInfo) {
        return openStreaming(context, udid, networkInfo, context.getString(R.string.api_open_streaming), 0);
    }

    public boolean getBackupSate(Context context, String configId, Bundle savedInstanceState) {
        return getBackupSate(context, configId, savedInstanceState, context.getString(R.string.api_state_query), 0);
    }

    public String getDownloadUrl(Context context, Bundle savedInstanceState) {
        return getDownloadUrl(context, context.getString(R.string.api_download_backup_files), savedInstanceState);
    }

    public String getObsTmpUrl(Context context, String url) {
        return getObsTmpUrl(context, context.getString(R.string.api_get_osb_tmp_url), url, 0);
    }

    public boolean batchStorage(Context context, String udid, Bundle clusterValue) {
        return batchStorage(context, udid, context.getString(R.string.api_batchStorage), clusterValue);
    }

    public boolean downloadProfile(Context context, String configId) {
        return downloadProfile(context, configId, context.getString(R.string.api_get_profile));
    }

    public String getProfileLastCodec(Context context, String configId) {
        return getProfileLastCodec(context, configId, context.getString(R.string.api_last_profile_codec));
    }

    public String installApk(Context context, String packageFile) {
        return installApk(context, context.getString(R.string.api_install_apk), packageFile);
    }

    public String notifyScreenshot(Context context, Bundle savedInstanceState) {
        return notifyScreenshot(context, savedInstanceState, context.getString(R.string.api_screenshot));
    }

    public String setAFKTime(Context context, Bundle streamParam) {
        return setAFKTime(context, streamParam, context.getString(R.string.api_device_set_afk_time));
    }

    public String reboot(Context context) {
        return reboot(context, context.getString(R.string.api_reboot));
    }

    public String getPlayerLicenseVerify(Context context, Bundle streamParam) {
        return getPlayerLicenseVerify(context, context.getString(R.string.api_check_token_reconnect), streamParam);
    }

    // ---- the calls themselves ----

    public boolean recordNewCodec(Context context, String api) {
        return isOk(post(context, api, null));
    }

    public boolean checkSupportDecOptimization(Context context, String api) {
        return isOk(post(context, api, null));
    }

    /**
     * Starts the stream; the answer's stream fields go into the request bundle.
     */
    public void autoStream(Context context, String api, int retry) {
        String res = post(context, api, null);
        if (isOk(res)) {
            try {
                assembleStreamBundle(bundle, new JSONObject(res));
            } catch (Exception e) {
                Logs.error(TAG, "autoStream " + e);
            }
        }
    }

    public void getAsyncAutoStreamResult(Context context, Bundle stream, String taskId, String api, int code) {
        Bundle params = new Bundle();
        params.putString("taskId", taskId);
        params.putInt("code", code);
        String res = post(context, api, params);
        if (isOk(res)) {
            try {
                assembleStreamBundle(stream, new JSONObject(res));
            } catch (Exception e) {
                Logs.error(TAG, "getAsyncAutoStreamResult " + e);
            }
        }
    }

    public void join(Context context, String api) {
        String res = post(context, api, null);
        if (isOk(res)) {
            try {
                assembleStreamBundle(bundle, new JSONObject(res));
            } catch (Exception e) {
                Logs.error(TAG, "join " + e);
            }
        }
    }

    public boolean openStreaming(Context context, String udid, String networkInfo, String api, int retry) {
        Bundle params = new Bundle();
        params.putString("udid", udid);
        params.putString("networkInfo", networkInfo);
        return isOk(post(context, api, params));
    }

    /**
     * True once the server reports the backup as finished.
     */
    public boolean getBackupSate(Context context, String configId, Bundle savedInstanceState, String api, int retry) {
        Bundle params = new Bundle(savedInstanceState);
        params.putString("configId", configId);
        String res = post(context, api, params);
        if (!isOk(res)) {
            return false;
        }
        try {
            JSONObject data = new JSONObject(res).optJSONObject("data");
            return data == null || data.optBoolean("finished", true);
        } catch (Exception e) {
            return false;
        }
    }

    public String getDownloadUrl(Context context, String api, Bundle savedInstanceState) {
        return post(context, api, savedInstanceState);
    }

    public String getObsTmpUrl(Context context, String api, String url, int retry) {
        Bundle params = new Bundle();
        params.putString("url", url);
        return post(context, api, params);
    }

    public boolean batchStorage(Context context, String udid, String api, Bundle clusterValue) {
        Bundle params = new Bundle(clusterValue);
        params.putString("udid", udid);
        return isOk(post(context, api, params));
    }

    public boolean downloadProfile(Context context, String configId, String api) {
        Bundle params = new Bundle();
        params.putString("configId", configId);
        return isOk(post(context, api, params));
    }

    public String getProfileLastCodec(Context context, String configId, String api) {
        Bundle params = new Bundle();
        params.putString("configId", configId);
        return post(context, api, params);
    }

    public String installApk(Context context, String api, String packageFile) {
        Bundle params = new Bundle();
        params.putString("packageFile", packageFile);
        return post(context, api, params);
    }

    public String notifyScreenshot(Context context, Bundle savedInstanceState, String api) {
        return post(context, api, savedInstanceState);
    }

    public String setAFKTime(Context context, Bundle streamParam, String api) {
        return post(context, api, streamParam);
    }

    public String reboot(Context context, String api) {
        return post(context, api, null);
    }

    public String getPlayerLicenseVerify(Context context, String api, Bundle streamParam) {
        return post(context, api, streamParam);
    }

    // ---- play queue; the answers move QueueManager on ----

    /** Joins the queue for the request bundle's package. */
    public void start(Context context) {
        onQueueAnswer(post(context, "queueJoin", null));
    }

    /** Asks for the current place in the queue. */
    public void getQueue(Context context, Bundle data) {
        onQueueAnswer(post(context, "queueQuery", data));
    }

    /** True while the queue token still holds the user's turn. */
    public boolean checkQueueToken(Context context, String queueToken) {
        Bundle params = new Bundle();
        params.putString("queueToken", queueToken);
        String res = post(context, "queueCheckToken", params);
        if (!isOk(res)) {
            return false;
        }
        try {
            JSONObject answer = new JSONObject(res).optJSONObject("data");
            return answer != null && answer.optBoolean("playing");
        } catch (Exception e) {
            return false;
        }
    }

    public String quitQueue(Context context, Bundle data) {
        return post(context, "queueQuit", data);
    }

    public String refuseQueue(Context context, Bundle data) {
        return post(context, "queueRefuse", data);
    }

    /**
     * data.index 0 is the user's turn; a larger index is the place in the queue, which is polled
     * again. A failed answer goes to the queue listener.
     */
    public void onQueueAnswer(String res) {
        QueueManager queue = QueueManager.getInstance();
        if (!isOk(res)) {
            queue.postErrorNotify(5021000, String.valueOf(res));
            return;
        }
        try {
            JSONObject answer = new JSONObject(res).optJSONObject("data");
            int index = answer == null ? 0 : answer.optInt("index", 0);
            queue.setQueueToken(answer == null ? null : answer.optString("queueToken", null));
            queue.setQueueIndex(index);
            if (index <= 0) {
                queue.sendQueueTurnMessage(bundle, false);
            } else {
                queue.pollQueue();
            }
        } catch (Exception e) {
            queue.reportError(e);
        }
    }

    // ---- room rights of shared play ----

    public boolean grantCtrl(Context context, String token, String permissions) {
        Bundle params = new Bundle();
        params.putString("token", token);
        params.putString("permissions", permissions);
        return isOk(post(context, "roomRightGrant", params));
    }

    public boolean acquireCtrl(Context context, String auditToken, String permissions, String rightOwner) {
        Bundle params = new Bundle();
        params.putString("auditToken", auditToken);
        params.putString("permissions", permissions);
        params.putString("rightOwner", rightOwner);
        return isOk(post(context, "roomRightApply", params));
    }

    public boolean countermandCtrl(Context context, String token, String permissions) {
        Bundle params = new Bundle();
        params.putString("token", token);
        params.putString("permissions", permissions);
        return isOk(post(context, "roomRightCancel", params));
    }

    public boolean auditCtrl(Context context, String applyToken, String permissions, int auditStatus, String rightOwner) {
        Bundle params = new Bundle();
        params.putString("applyToken", applyToken);
        params.putString("permissions", permissions);
        params.putInt("auditStatus", auditStatus);
        params.putString("rightOwner", rightOwner);
        return isOk(post(context, "roomRightAudit", params));
    }

    public boolean kickUser(Context context, String userId) {
        Bundle params = new Bundle();
        params.putString("kickUserId", userId);
        return isOk(post(context, "roomKickUser", params));
    }

    public boolean kickAllUsers(Context context) {
        return isOk(post(context, "roomKickAllUsers", null));
    }

    /**
     * Renews the session's access token; the new accessToken/secretKey go into the given bundle.
     */
    public boolean renewalToken(Context context, Bundle data) {
        String res = post(context, "tokenRenewal", data);
        if (!isOk(res)) {
            return false;
        }
        try {
            JSONObject answer = new JSONObject(res).optJSONObject("data");
            if (answer != null) {
                data.putString("accessToken", answer.optString("accessToken", data.getString("accessToken")));
                data.putString("secretKey", answer.optString("secretKey", data.getString("secretKey")));
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public boolean renewalToken(Context context) {
        return renewalToken(context, bundle);
    }

    // ---- transport ----

    public static boolean isOk(String res) {
        if (TextUtils.isEmpty(res)) {
            return false;
        }
        try {
            return new JSONObject(res).optInt("code") == 1;
        } catch (Exception e) {
            return false;
        }
    }

    public String getServerUrl() {
        return bundle.getString("serverUrl", System.getProperty("cloud.platform.url", DEFAULT_SERVER_URL));
    }

    /**
     * Posts the request bundle plus params as one JSON object; null when the call fails.
     */
    public String post(Context context, String api, Bundle params) {
        HttpURLConnection connection = null;
        try {
            JSONObject body = new JSONObject();
            putAll(body, bundle);
            if (params != null) {
                putAll(body, params);
            }
            body.put("projectId", projectId);
            body.put("env", cloudAppEnv.name());
            String base = getServerUrl();
            String path = api.startsWith("/") ? api.substring(1) : api;
            URL url = new URL(base.endsWith("/") ? base + path : base + "/" + path);
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json;charset=utf-8");
            OutputStream out = connection.getOutputStream();
            out.write(body.toString().getBytes("UTF-8"));
            out.close();
            int status = connection.getResponseCode();
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            if (in == null) {
                return null;
            }
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            int n;
            while ((n = in.read(chunk)) != -1) {
                buffer.write(chunk, 0, n);
            }
            in.close();
            return buffer.toString("UTF-8");
        } catch (Exception e) {
            Logs.error(TAG, api + " failed: " + e);
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static void putAll(JSONObject body, Bundle data) throws org.json.JSONException {
        for (String key : data.keySet()) {
            Object value = data.get(key);
            if (value instanceof Bundle) {
                JSONObject nested = new JSONObject();
                putAll(nested, (Bundle) value);
                body.put(key, nested);
            } else if (value != null) {
                body.put(key, JSONObject.wrap(value));
            }
        }
    }
}
