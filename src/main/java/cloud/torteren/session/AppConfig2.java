/*
 * Serves as the singleton entry point of a cloud app/phone SDK. setup configures and initializes
 * CloudAppClient, connect turns a CloudPhoneConfig into a launch Bundle for CloudLauncher, and
 * disconnect tears the client down and clears the stored state. A second flow captures device
 * screenshots: init(Bundle, EventHandler) picks an SDK or URL channel, and actionGetScreenShot
 * connects the screenshot devices and arms a 30-second timeout on the main-thread handler.
 * notifyToUpLayerScreenshotUpdate or the failure helpers then deliver the result and clear the
 * pending callback. Upload events from the client arrive in uploadListener and are forwarded as
 * JSON, and the initialized flag set by setup gates most public calls.
 */
package cloud.torteren.session;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.zallevan.client.api.CloudAppClient;
import com.zallevan.client.api.CloudAppDefaultQueueUiListener;
import com.zallevan.client.api.CloudAppEnv;
import com.zallevan.client.api.FileMimeType;
import com.zallevan.client.api.IRequestListener;
import com.zallevan.client.launch.LaunchCost;
import com.zallevan.client.player.PlayerType;
import com.zallevan.client.utils.SpUtils;
import com.sq.sdk.zennorio.CloudType;
import com.sq.sdk.zennorio.FrameAspectType;
import com.sq.sdk.zennorio.ICloudSdkApi;
import com.sq.sdk.zennorio.Log;
import com.sq.sdk.zennorio.SdkConfig;

import app.cloud.callback.CloudCallbackImpl;
import app.cloud.client.ClientReset;
import app.cloud.game.client.util.ScreenshotHistory;
import app.cloud.game.client.util.MessageStore;
import qsch.goto_.sq.sq.stch.RecentPanel;
import app.cloud.touch.CloudPlayDialog;
import app.cloud.touch.DialogFactory;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds all SDK state in instance fields and is itself the Handler.Callback of the main-thread
 * handler created in setup, so message 5501 posted by actionGetScreenShot comes back to
 * handleMessage here.
 */
public class AppConfig2 implements ICloudSdkApi, Handler.Callback {

    /**
     * Chosen in setup from the cloud environment, one value for PRO_CLUSTER and another for PRO;
     * for any other environment it keeps whatever it held before, which is null on the first
     * setup.
     */
    public String memberId;
    /**
     * sdkConfig, launchParams and context are set by setup and connect and set back to null by
     * disconnect; callbacks that run later read them, so they may see null once disconnect has
     * run.
     */
    public SdkConfig sdkConfig;
    /**
     * Set by connect before the storage permission check, so it stays set even when connect
     * returns false there; its presence also makes actionGetScreenShot refresh the existing
     * screenshot connection instead of connecting afresh.
     */
    public CloudPhoneConfig launchParams;
    public Context context;

    /**
     * True only from the end of a successful setup until disconnect; init, sendMessage, connect,
     * isAvailable and reportEvent return early while it is false.
     */
    public boolean initialized;
    /**
     * Static, so every instance shares it; setup points it at a screenshots folder under the app's
     * external documents directory, and each device's image is looked for at this folder plus "/"
     * plus the user phone id plus ".png".
     */
    public static String screenshotDir;
    /**
     * While non-null, a new SDK-channel request in init returns at once without answering. It is
     * cleared after delivery, on failure, by the 30-second timeout in handleMessage, and by
     * connect and disconnect.
     */
    public EventHandler screenshotCallback; //共享截屏
    /**
     * Device id that the pending screenshotCallback waits for; actionGetScreenShot sets it only
     * after the devices were connected.
     */
    public String screenshotDeviceId;
    /**
     * Created in setup; connect hands it the session, and exitStreaming registers it with the
     * client again.
     */
    public CloudCallbackImpl callbackHandler;
    /**
     * Allow-list from setAllowedList; when no single device is requested, connectScreenShotDevices
     * keeps only stored devices whose id is in this list, so a null or empty list yields no
     * devices.
     */
    public List<String> deviceList;
    /**
     * Created once in setup when absent, then closed and dropped in disconnect.
     */
    public RecentPanel recentPanel;
    /**
     * Bound to the main looper with this object as callback; it only arms and cancels the 5501
     * screenshot timeout.
     */
    public Handler handler;

    /**
     * Installed as the client's global upload listener in setup and removed in disconnect. Each
     * callback treats its string argument as JSON carrying pkgName and fileMimeType and builds a
     * payload whose action comes from fillUploadAction. It sends that payload with code 200 to the
     * session's event handler when a session is active, otherwise to the SDK listener, and sends
     * nothing while sdkConfig is null.
     */
    public final IRequestListener uploadListener = new IRequestListener() {
        @Override
        public void onError(String error) {
            // If error is not JSON, obj stays null: the dialog step then throws inside its own try
            // and is skipped, fillUploadAction only logs, and the callback carries just the raw
            // message.
            String packageName = null;
            JSONObject obj = null;
            try {
                obj = new JSONObject(error);
                packageName = obj.optString("pkgName");
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            //移除桌面对应图标
            try {
                // Prefers the foreground activity for the dialog and falls back to the context
                // stored by setup or connect; with neither, no dialog is shown.
                Context context = com.zallevan.client.utils.Utils.getCurrentActivity();
                if (context != null || getContextOf(AppConfig2.this) != null) {
                    if (context == null) {
                        context = getContextOf(AppConfig2.this);
                    }

                    final String pkgName = packageName;
                    final String message = error;
                    String title = obj.optString("message");
                    // The dialog title is the message field of the error JSON; confirming removes
                    // the package's launcher icon only while a session is active, because the
                    // removal uses the session title.
                    DialogFactory.createDialog(context, title, new CloudPlayDialog.ButtonListener() {
                        @Override
                        public void onClick(AlertDialog dialog) {
                            CloudPhoneConfig params = getLaunchParams(AppConfig2.this);
                            if (params != null) {
                                CloudAppClient.removeIconFromLauncher(params.getTitle(), pkgName, message, true);
                            }
                            dialog.dismiss();
                        }
                    });
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            JSONObject callback = new JSONObject();
            try {
                putUploadAction(AppConfig2.this, callback, obj);
                callback.putOpt("pkgName", packageName);
                callback.putOpt("message", error);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // Routing shared by all three callbacks: once connect has set launchParams, its event
            // handler wins over the SDK listener, and if that handler is null nothing is sent at
            // all.
            if (getSdkConfigOf(AppConfig2.this) == null) {
                Log.debug("CloudSdk", " mSdkConfig is null");
                return;
            }
            if (getLaunchParams(AppConfig2.this) != null) {
                if (getLaunchParams(AppConfig2.this).getEventHandler() != null) {
                    getLaunchParams(AppConfig2.this).getEventHandler().handleCode(200, callback.toString());
                }
            } else {
                if (getSdkConfigOf(AppConfig2.this).getListener() != null) {
                    getSdkConfigOf(AppConfig2.this).getListener().handleResult(200, callback.toString());
                }
            }
        }

        @Override
        public void onProgress(String file, float progress) {
            Log.debug("CloudSdk", "upload onProgress = " + progress);
            IRequestListener.super.onProgress(file, progress);

            JSONObject callback = new JSONObject();
            try {
                // The file argument is parsed as the JSON description of the upload and is also
                // echoed back raw under message.
                JSONObject obj = new JSONObject(file);
                putUploadAction(AppConfig2.this, callback, obj);
                callback.putOpt("pkgName", obj.optString("pkgName"));
                // Rounds to two decimals: a progress of 0.456 becomes 45.6, rounds to 46 and is
                // reported as 0.46.
                callback.putOpt("progress", Math.round(progress * 100f) / 100f);
                callback.putOpt("message", file);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            if (getSdkConfigOf(AppConfig2.this) == null) {
                Log.debug("CloudSdk", " mSdkConfig is null");
                return;
            }
            if (getLaunchParams(AppConfig2.this) != null) {
                if (getLaunchParams(AppConfig2.this).getEventHandler() != null) {
                    getLaunchParams(AppConfig2.this).getEventHandler().handleCode(200, callback.toString());
                }
            } else {
                if (getSdkConfigOf(AppConfig2.this).getListener() != null) {
                    getSdkConfigOf(AppConfig2.this).getListener().handleResult(200, callback.toString());
                }
            }
        }

        @Override
        public void onSuccess(String result) {
            // The success payload has the same shape as the error one (action, pkgName and the raw
            // result under message) and uses the same routing.
            JSONObject callback = new JSONObject();
            try {
                JSONObject obj = new JSONObject(result);
                putUploadAction(AppConfig2.this, callback, obj);
                callback.putOpt("pkgName", obj.optString("pkgName"));
                callback.putOpt("message", result);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            if (getSdkConfigOf(AppConfig2.this) == null) {
                Log.debug("CloudSdk", " mSdkConfig is null");
                return;
            }

            if (getLaunchParams(AppConfig2.this) != null) {
                if (getLaunchParams(AppConfig2.this).getEventHandler() != null) {
                    getLaunchParams(AppConfig2.this).getEventHandler().handleCode(200, callback.toString());
                }
            } else {
                if (getSdkConfigOf(AppConfig2.this).getListener() != null) {
                    getSdkConfigOf(AppConfig2.this).getListener().handleResult(200, callback.toString());
                }
            }
        }
    };

    /**
     * Lazy holder: the single instance is created when this class is first initialized, and the
     * JVM's class initialization makes that happen once even with concurrent callers.
     */
    public static class SingletonHolder {
        public static final AppConfig2 INSTANCE = new AppConfig2();

        public static AppConfig2 get() {
            return INSTANCE;
        }
    }

    /**
     * Public, so other instances can be built, but getInstance always returns the holder's shared
     * one.
     */
    public AppConfig2() {
    }

    public static ICloudSdkApi getInstance() {
        return SingletonHolder.get();
    }

    /**
     * Builds the JSON device list for screenshot capture and hands it to the client. The
     * screenshot folder is created in a task posted to the calling thread's looper, so it may not
     * exist yet when this returns. Returns false when no user phone info is stored or building the
     * config throws; otherwise true, even if the device list came out empty.
     */
    public boolean connectScreenShotDevices(boolean isUpdate, String deviceId, String token,
                                            int interval, int[] resolution) {
        Log.info("CloudSdk", "==== connectScreenShotDevices begin ===== ");
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                createScreenshotDir();
            }
        });
        Map<String, String> userPhoneInfoMap = SpUtils.getUserPhoneInfoMap();
        if (userPhoneInfoMap == null || userPhoneInfoMap.size() == 0) {
            Log.debug("CloudSdk", "  connectScreenShotDevices line799 return");
            return false;
        }
        try {
            Thread.sleep(100);
            Log.info("CloudSdk", "connectScreenShotDevices start connect ");
            JSONObject config = new JSONObject();
            // The userId key receives the requested device id, which is empty when every allowed
            // device is wanted.
            config.put("userId", deviceId);
            config.put("token", token);
            config.put("compressRatio", 0.5);
            config.put("quality", 100);

            JSONArray devices = new JSONArray();
            // Empty id: every stored user phone whose value passes isInDeviceList is added. Given
            // id: only that id, and only if SpUtils knows it; otherwise the array stays empty and
            // the call still goes ahead. Address, port and box id for each entry are read from
            // SpUtils.
            if (TextUtils.isEmpty(deviceId)) {
                for (Map.Entry<String, String> entry : userPhoneInfoMap.entrySet()) {
                    if (this.isInDeviceList(entry.getValue())) {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("userPhoneId", entry.getValue());
                        jsonObject.put("screenshotPath", screenshotDir + "/" + entry.getValue() + ".png");
                        jsonObject.put("address", SpUtils.getIP(entry.getValue()));
                        jsonObject.put("aport", SpUtils.getPort(entry.getValue()));
                        jsonObject.put("deviceId", SpUtils.getBoxId(entry.getValue()));
                        devices.put(jsonObject);
                    }
                }
            } else {
                if (SpUtils.isExistUserId(deviceId)) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("userPhoneId", deviceId);
                    jsonObject.put("screenshotPath", screenshotDir + "/" + deviceId + ".png");
                    jsonObject.put("address", SpUtils.getIP(deviceId));
                    jsonObject.put("aport", SpUtils.getPort(deviceId));
                    jsonObject.put("deviceId", SpUtils.getBoxId(deviceId));
                    devices.put(jsonObject);
                }
            }


            config.put("devices", devices);
            Log.info("CloudSdk", "connectScreenShotDevices isRefresh " + isUpdate);
            // the token stays out of the log
            Log.info("CloudSdk", "connectScreenShotDevices connectDevices " + devices.toString());

            // A zero interval means 60 in all three uses: interval 0 gives 60 for the history, the
            // update call and the connect call, while 30 stays 30.
            ScreenshotHistory.setInterval(interval == 0 ? 60 : interval);
            // An update refreshes the existing screenshot connection for deviceId; otherwise the
            // screenshot history is cleared before a fresh connect.
            if (isUpdate) {
                CloudAppClient.updateScreenShot(false, config, interval == 0 ? 60 : interval, deviceId);
            } else {
                ScreenshotHistory.clear();
                CloudAppClient.connectDevices(config, interval == 0 ? 60 : interval);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * Handles a screenshot request described by profile and needs setup to have run first. The SDK
     * channel goes through actionGetScreenShot, first asking the client for the phone's IP when
     * SpUtils lacks the id or its IP. The URL channel, also taken whenever a callback URL is
     * present, asks the client to push the screenshot to that URL. A null profile or a thrown
     * exception answers 400; a channel matching neither branch without a URL gets no answer.
     */
    @Override
    public void init(Bundle profile, EventHandler callback) {
        if (!initialized) {
            Log.debug("CloudSdk", "Please call function init first. ");
            return;
        }
        if (profile == null) {
            Log.debug("CloudSdk", " ====== notifyScreenshot bundle is null return  ====== ");
            if (callback != null) {
                callback.handleCode(400, "参数错误");
            }
            return;
        }
        try {
            final Bundle bundle = profile;
            // getInt returns 0 when the key is missing, so a profile without screenshotChannel
            // takes the branch of whichever channel constant has ordinal 0.
            final int channel = bundle.getInt("screenshotChannel");
            final String deviceId = bundle.getString("userPhoneId");
            final String callbackUrl = bundle.getString("screenshot_callback_url");
            final EventHandler queryCallback = callback;
            String packageName = bundle.getString("pkgName");
            // The default package name is written into the caller's own bundle, so it travels on
            // to the client requests below.
            if (TextUtils.isEmpty(packageName)) {
                bundle.putString("pkgName", "qcom.android");
            }
            if (channel == ScreenshotChannel.SDK.ordinal()) {
                Log.debug("CloudSdk", " ====== notifyScreenshot SDK  ====== ");
                // Only one SDK-channel request can be pending: a second one returns here silently
                // until the first is answered, fails or times out after 30 seconds.
                if (screenshotCallback != null) {
                    Log.debug("CloudSdk", "return line429");
                    return;
                }
                // Stored before any request so that a later screenshot update for this device can
                // answer it.
                screenshotCallback = queryCallback;
                if (!SpUtils.isExistUserId(deviceId) || TextUtils.isEmpty(SpUtils.getIP(deviceId))) {
                    Log.debug("CloudSdk", "to get phone");
                    CloudAppClient.requestUserPhoneIp(bundle, new IRequestListener() {
                        @Override
                        public void onSuccess(String result) {
                            Log.debug("CloudSdk", "notifyScreenshot cb " + result);
                            try {
                                JSONObject results = new JSONObject(result);
                                String code = results.optString("code");
                                // The reply's code must be the string 1; any other code, an
                                // unparsable reply or an error ends in respScreenshotFailed, which
                                // also clears the pending callback.
                                if ("1".equals(code)) {
                                    Log.debug("CloudSdk", "notifyScreenshot action ");
                                    actionGetScreenShot(bundle, queryCallback);
                                } else {
                                    Log.debug("CloudSdk", "notifyScreenshot failed ");
                                    respScreenshotFailed(queryCallback);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                respScreenshotFailed(queryCallback);
                            }
                        }

                        @Override
                        public void onError(String error) {
                            Log.debug("CloudSdk", "notifyScreenshot failed " + error);
                            respScreenshotFailed(queryCallback);
                        }

                        @Override
                        public void onProgress(String file, float progress) {
                            IRequestListener.super.onProgress(file, progress);
                        }
                    });
                } else {
                    actionGetScreenShot(bundle, queryCallback);
                }
            } else if (channel == ScreenshotChannel.URL.ordinal() || !TextUtils.isEmpty(callbackUrl)) {
                // A code of 1 is answered at once with 200 and the callback URL as the path,
                // without reading any image here; errors are passed through with 400 and the raw
                // error text.
                CloudAppClient.notifyScreenshot(bundle, new IRequestListener() {
                    @Override
                    public void onSuccess(String result) {
                        Log.debug("CloudSdk", " ====== notifyScreenshot onSuccess ====== " + result);
                        try {
                            JSONObject results = new JSONObject(result);
                            String code = results.optString("code");
                            results.optString("message");
                            if ("1".equals(code)) {
                                Log.debug("CloudSdk", "notifyScreenshot cb ");
                                JSONObject retVal = new JSONObject();
                                JSONObject data = new JSONObject();
                                try {
                                    retVal.putOpt("action", "onScreenshotUpdate");
                                    data.putOpt("path", callbackUrl);
                                    data.putOpt("deviceId", deviceId);
                                    retVal.putOpt("data", data);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                if (queryCallback != null) {
                                    queryCallback.handleCode(200, retVal.toString());
                                }
                            } else {
                                Log.debug("CloudSdk", "notifyScreenshot failed ");
                                respScreenshotFailed(queryCallback);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            respScreenshotFailed(queryCallback);
                        }
                    }

                    @Override
                    public void onError(String error) {
                        Log.debug("CloudSdk", " ====== notifyScreenshot onError ====== " + error);
                        if (queryCallback != null) {
                            queryCallback.handleCode(400, error);
                        }
                    }

                    @Override
                    public void onProgress(String file, float progress) {
                        IRequestListener.super.onProgress(file, progress);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.handleCode(400, "参数错误");
            }
        }

    }

    /**
     * mkdir creates only the last path segment, so the parent directory must already exist;
     * exceptions are logged and swallowed.
     */
    public final void createScreenshotDir() {
        try {
            File dir = new File(screenshotDir);
            if (!dir.exists()) {
                dir.mkdir();
                Log.info("CloudSdk", "createScreenshotDir success");
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.info("CloudSdk", "createScreenshotDir failed");
        }
    }

    public SdkConfig getSdkConfig() {
        return sdkConfig;
    }

    public CloudPhoneConfig getLaunchParamsField() {
        return launchParams;
    }

    public boolean isInitialized() {
        return initialized;
    }

    /**
     * Called when the screenshot connection fails: cancels the 30-second timeout and answers the
     * pending callback with 400, an empty path and the message, but only if a device id is
     * pending; both fields are cleared in every case.
     */
    public void notifyScreenshotConnectFailed(String msg) {
        Log.debug("CloudSdk", "notifyScreenshotConnectFailed msg = " + msg);
        if (handler != null) {
            handler.removeMessages(5501);
        }
        if (screenshotCallback != null && !TextUtils.isEmpty(screenshotDeviceId)) {
            JSONObject retVal = new JSONObject();
            JSONObject data = new JSONObject();
            try {
                retVal.putOpt("action", "onScreenshotUpdate");
                data.putOpt("path", "");
                data.putOpt("deviceId", screenshotDeviceId);
                retVal.putOpt("data", data);
                retVal.putOpt("message", msg);
            } catch (Exception e) {
                e.printStackTrace();
            }

            screenshotCallback.handleCode(400, retVal.toString());
            Log.debug("CloudSdk", "notifyScreenshotConnectFailed " + retVal.toString());
        }
        screenshotDeviceId = null;
        screenshotCallback = null;
    }

    /**
     * IMAGE gives onImageUploading, FILES gives onFilesUploading and any other constant
     * onAppUploading. The type name goes through the enum's valueOf, so a missing or unknown name
     * throws IllegalArgumentException before action is set, which the callers' catch blocks
     * absorb. A null argument only logs.
     */
    public final void fillUploadAction(JSONObject retVal, JSONObject result) throws JSONException {
        if (retVal == null || result == null) {
            Log.debug("CloudSdk", String.format(" result is %s ,  callback is %s ", retVal, result));
            return;
        }
        FileMimeType mimetype = FileMimeType.valueOf(result.optString("fileMimeType"));
        switch (mimetype) {
            case IMAGE:
                retVal.putOpt("action", "onImageUploading");
                break;
            case FILES:
                retVal.putOpt("action", "onFilesUploading");
                break;
            default:
                retVal.putOpt("action", "onAppUploading");
                break;
        }

    }

    @Override
    public void setAllowedList(List<String> deviceList) {
        Log.debug("CloudSdk", "setDeviceList is empty ? " + (deviceList == null));
        this.deviceList = deviceList;
    }

    @Override
    public void sendMessage(String action) {
        if (!initialized) {
            Log.debug("CloudSdk", "Please call function init first. ");
            return;
        }
        CloudAppClient.sendExtMessageToCloud(action);
    }

    @Override
    public boolean connect(Context context, CloudPhoneConfig session) {
        Log.info("CloudSdk", "[trace]  start BEGIN ------- ");
        // context is stored and any pending screenshot callback dropped even when the checks below
        // make this call return false.
        this.context = context;
        screenshotCallback = null;
        if (sdkConfig == null || session == null) {
            return false;
        }

        if (!initialized) {
            Log.debug("CloudSdk", "Please call function init first. ");
            try {
                JSONObject obj = new JSONObject();
                obj.put("action", "init");
                obj.put("message", "Please call function init first.");
                session.getEventHandler().handleCode(400, obj.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }

        // This value selects the streaming player: 1 picks ACS, 2 picks RTSA, and anything else
        // leaves the player type chosen during setup.
        int streamingProtocol = session.getFrameRate();
        Log.info("CloudSdk", "streamingProtocol " + streamingProtocol);
        if (streamingProtocol > 0) {
            if (streamingProtocol == 1) {
                CloudAppClient.setPlayerType(PlayerType.PLAYER_ACS);
            } else if (streamingProtocol == 2) {
                CloudAppClient.setPlayerType(PlayerType.PLAYER_RTSA);
            }
        }

        if (callbackHandler != null) {
            callbackHandler.setSession(session);
        }
        launchParams = session;

        // Storage permission is required only when the config's audio flag is on; because the
        // request is asynchronous, a refusal returns false and connect has to be called again once
        // the user grants it.
        if (sdkConfig.isAudioEnabled() && !checkStoragePermission(context)) {
            JSONObject obj = new JSONObject();
            try {
                obj.put("action", "onUserPermission");
                obj.put("message", "Need permissions: android.permission.READ_EXTERNAL_STORAGE");
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (session.getEventHandler() != null) {
                session.getEventHandler().handleCode(400, obj.toString());
            }
            return false;
        }

        // The keys are what the launcher receives; several are filled from session getters whose
        // names differ from the key, such as pkgName from getDeviceId and userPhoneId from
        // getTitle, so a key and its getter must be changed together.
        Bundle bundle = new Bundle();
        bundle.putString("pkgName", session.getDeviceId());
        bundle.putString("accessToken", session.getAppSecret());
        bundle.putString("secretKey", session.getAppKey());
        bundle.putInt("hangUpTime", session.getVideoHeight());
        bundle.putString("userPhoneId", session.getTitle());
        // An empty session key falls back to the uid kept in CloudPreferences.
        bundle.putString("userId", TextUtils.isEmpty(session.getSessionKey()) ? CloudPreferences.cloudUid : session.getSessionKey());
        bundle.putString("config", session.getUserId());
        bundle.putString("cloud_type", sdkConfig.getCloudType() == CloudType.CLOUD_TYPE_APP ? "cloudapp" : "cloudphone");
        bundle.putInt("vencType", sdkConfig.getFrameRate());
        bundle.putBoolean("useQueue", session.isLandscape());
        bundle.putBoolean("fastLaunch", true);
        bundle.putInt("idleTime", session.getScreenWidth());
        bundle.putInt("idleBackgroundTime", session.getScreenHeight());
        bundle.putInt("position", session.getVideoWidth());
        // The start time is stamped into the bundle that LaunchCost.traceClickStart and the
        // launcher both receive.
        bundle.putLong("traceCostTime", System.currentTimeMillis());
        android.util.Log.i("CloudSdk", "start config orientation " + session.getTimeout() + ", cloudType " + bundle.getString("cloud_type"));
        bundle.putInt("orientation", session.getTimeout()); //横竖屏
        //截屏回调地址
        String callbackUrl = session.getProfileName();
        // Callback URL and transport mode are added only when non-empty, so an absent key means no
        // value.
        if (!TextUtils.isEmpty(callbackUrl)) {
            bundle.putString("screenshot_callback_url", callbackUrl);
        }
        String version = session.getVersion();
        if (!TextUtils.isEmpty(version)) {
            bundle.putString("transportMode", version);
        }

        // The same session flag that fills useQueue also installs the default queue UI listener.
        if (session.isLandscape()) {
            CloudAppClient.setQueueListener(new CloudAppDefaultQueueUiListener());
        }

        // A zero value leaves the client's upload bandwidth unchanged.
        if (session.getResolution() != 0) {
            Log.debug("CloudSdk", "setUploadBandwidth = " + session.getResolution());
            CloudAppClient.setUploadBandwidth(session.getResolution());
        }

        // Frame aspect priority: the session's aspect type, else the resolution state stored for
        // this title unless it is -1, else FRAME_ASPECT_NON; for example a null aspect type and a
        // stored state of 2 pass 2.
        int resolutionType = CloudPreferences.getResolutionState(context, session.getTitle());
        if (session.getAspectType() != null) {
            Log.debug("CloudSdk", "setSpecifyFrameAspect = " + session.getAspectType().ordinal());
            CloudAppClient.setSpecifyFrameAspect(false, session.getAspectType().ordinal());
        } else if (resolutionType != -1) {
            CloudAppClient.setSpecifyFrameAspect(false, resolutionType);
        } else {
            CloudAppClient.setSpecifyFrameAspect(false, FrameAspectType.FRAME_ASPECT_NON.ordinal());
        }

        Log.info("CloudSdk", " startCloudPhone BEGIN costTime ------- ");
        LaunchCost.traceClickStart(bundle);
        // The launcher also gets screenshotDir and the action name start, and its boolean is
        // connect's result.
        return CloudLauncher.launch(context, session, bundle, screenshotDir, "start");
    }

    @Override
    public boolean isAvailable(Context context) {
        Log.debug("CloudSdk", " stop ");
        if (!initialized) {
            Log.debug("CloudSdk", "Please call function init first. ");
            return false;
        }
        if (getSdkConfig() != null && getSdkConfig().isDebugMode() && launchParams != null) {
            CloudAppClient.setKeepingTime(launchParams.getVideoHeight()); //挂机时间
        }

        CloudAppClient.stop();
        if (context != null && context instanceof Activity) {
            ((Activity) context).finish();
        }
        return true;
    }

    /**
     * 释放所有连接，并释放Client
     */
    @Override
    public boolean disconnect() {
        // The panel is closed and dropped, so a later setup builds a new one.
        if (recentPanel != null) {
            recentPanel.onClose();
            recentPanel = null;
        }
        disconnectDevices();
        CloudAppClient.fini();
        ClientReset.reset();
        // Must stay before launchParams and callbackHandler are cleared below, since it releases
        // the former and registers the latter with the client again.
        exitStreaming();
        CloudAppClient.setUploadGlobalListener(null);

        if (callbackHandler != null) {
            callbackHandler.clear();
            callbackHandler = null;
        }
        //截屏
        screenshotCallback = null;

        //成员变量
        launchParams = null;
        sdkConfig = null;
        context = null;
        // From here every guarded method returns early until setup runs again.
        initialized = false;
        return true;
    }

    public final void disconnectDevices() {
        CloudAppClient.disconnectDevices();
    }

    @Override
    public boolean handleMessage(@NonNull Message msg) {
        // Fires 30 seconds after a successful actionGetScreenShot unless an update or failure
        // cancelled it first; it only drops the pending callback so that a new SDK-channel request
        // is no longer blocked. Returning false lets the Handler's own handleMessage run as well.
        if (msg.what == 5501) {
            if (screenshotCallback != null) {
                screenshotCallback = null;
                Log.debug("CloudSdk", "screenshot refresh manual reset");
            }
        }
        return false;
    }


    /**
     * For INSTALL, each map entry is one upload: the key goes to uploadFile and the value is the
     * local file path; empty paths and files that do not exist are skipped with a log line.
     * UNINSTALL and any other type do nothing.
     */
    @Override
    public void reportEvent(String type, Map<String, String> config) {
        Log.debug("CloudSdk", " requestUploadApps === " + type);
        if (!initialized) {
            Log.debug("CloudSdk", "Please call function init first. ");
            return;
        }

        switch (type) {
            case "INSTALL":
                for (String key : config.keySet()) {
                    String filePath = config.get(key);
                    if (TextUtils.isEmpty(filePath)) {
                        Log.debug("CloudSdk", " filePath is empty");
                    } else {
                        File f = new File(filePath);
                        if (!f.exists()) {
                            Log.debug("CloudSdk", String.format(" file %s not exists", filePath));
                        } else {
                            CloudAppClient.uploadFile(key, filePath, null);
                        }
                    }
                }
                break;
            case "UNINSTALL":
                break;
        }

    }

    /**
     * Must run before any guarded method: resets the client, creates the main-thread handler,
     * stores context and config, derives screenshotDir, loads preferences and stored messages,
     * then initializes CloudAppClient and applies player, channel, protocol and token settings.
     * Returns false only for a null context or config.
     */
    @Override
    public boolean setup(Context context, SdkConfig config) {
        if (context == null || config == null) {
            return false;
        }
        ClientReset.reset();
        CloudAppClient.setSdkVersion("1.0.9");
        handler = new Handler(Looper.getMainLooper(), this);
        this.context = context;
        this.sdkConfig = config;
        // getExternalFilesDir is app-specific external storage, so the screenshots folder lives
        // inside the app's own storage area.
        screenshotDir = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath() + "/screenshots";
        CloudLauncher.setScreenshotDir(screenshotDir);
        Log.setLocalMode(config.isLocalMode());
        CloudPreferences.initConfig(context, config.getGameId());
        MessageStore.load(context);

        // Created before CloudAppClient.init, which receives it as the client callback.
        callbackHandler = new CloudCallbackImpl(context, config.getListener());

        // projectId stays empty for any environment other than PRO_CLUSTER and PRO.
        String projectId = "";
        if (config.getCloudAppEnv() == CloudAppEnv.PRO_CLUSTER) {
            memberId = "YOUR_CLUSTER_MEMBER_ID";
            projectId = "YOUR_CLUSTER_PROJECT_ID";
        } else if (config.getCloudAppEnv() == CloudAppEnv.PRO) {
            memberId = "YOUR_MEMBER_ID";
            projectId = "YOUR_PROJECT_ID";
        }

        Bundle params = new Bundle();
        params.putBoolean("isH265", config.isAutoReconnect());
        params.putBoolean("enableStretch", config.isStretchEnabled());
        params.putString("projectId", projectId);
        params.putString("memberId", memberId);
        params.putBoolean("enableProgressBar", true);
        params.putBoolean("enable_share_tphd", FeatureFlags.isShareTphdEnabled());
        CloudAppClient.init(context, callbackHandler, config.getCloudAppEnv(), config.isLocalMode(), params);
        // Set right after init; disconnect removes it again.
        CloudAppClient.setUploadGlobalListener(uploadListener);

        // The RTSA player chosen here can still be overridden per session by connect.
        if (FeatureFlags.isRtsaEnabled()) {
            CloudAppClient.setPlayerType(PlayerType.PLAYER_RTSA);
        }

        CloudAppClient.usePoolApi(config.isKeyboardEnabled());
        CloudAppClient.setChannel("YOUR_CHANNEL");
        CloudAppClient.setMemberId(memberId);
        // The shadow version protocol is turned off only when FeatureFlags reports a debug-only
        // build.
        if (FeatureFlags.isDebugOnly()) {
            CloudAppClient.enableShadowVersionProtocol(false);
        } else {
            CloudAppClient.enableShadowVersionProtocol(true);
        }

        // rtsa2.0
        if (FeatureFlags.isRtsa2Enabled()) {
            CloudAppClient.setRtsa2StreamParams(false, 2, 30);
        }

        //商户token
        if (!TextUtils.isEmpty(config.getToken())) {
            // A non-empty token becomes the client group code.
            Log.info("CloudSdk", "getBusinessChannelCode = " + config.getToken());
            CloudAppClient.setClientGroupCode(config.getToken());
        }

        if (recentPanel == null) {
            recentPanel = new RecentPanel(context, new RecentPanel.Listener() {
                // The panel's listener only logs clicks and ignores close.
                @Override
                public void onRecentClick() {
                    Log.info("CloudSdk", " onRecentClick notify ");
                }

                @Override
                public void onClose() {
                }
            });
        }

        // The listener hears about success before initialized becomes true, so a guarded call made
        // from inside that handleResult still returns early.
        if (config.getListener() != null) {
            JSONObject callback = new JSONObject();
            try {
                callback.putOpt("action", "init");
                callback.putOpt("result", "success");
                callback.putOpt("code", "1");
                callback.putOpt("projectId", memberId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            config.getListener().handleResult(200, callback.toString());
        }

        initialized = true;
        return true;
    }

    /**
     * 通知上层回调截屏更新
     */
    public void notifyToUpLayerScreenshotUpdate(String deviceId, String screenshotPath, EventHandler queryCallback) {
        Log.debug("CloudSdk", "======> cb notifyToUpLayerScreenshotUpdate deviceId " + deviceId);

        // Empty ids or paths, unknown devices and repeats flagged by
        // ScreenshotHistory.isDoubleRepeat all return without answering anyone, but each one drops
        // the pending shared callback.
        if (TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(screenshotPath)) {
            screenshotCallback = null;
            return;
        }

        if (!SpUtils.isExistUserId(deviceId)) {
            Log.debug("CloudSdk", "notifyToUpLayerScreenshotUpdate not exist return");
            screenshotCallback = null;
            return;
        }

        // The 30-second timeout is cancelled once the device is known, before the repeat check.
        if (handler != null) {
            handler.removeMessages(5501);
        }
        if (ScreenshotHistory.isDoubleRepeat(deviceId)) {
            Log.debug("CloudSdk", "notifyToUpLayerScreenshotUpdate isDoubleRepeat return");
            screenshotCallback = null;
            return;
        }

        JSONObject retVal = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            retVal.putOpt("action", "onScreenshotUpdate");
            data.putOpt("path", screenshotPath);
            data.putOpt("deviceId", deviceId);
            retVal.putOpt("data", data);
            // Without an explicit callback the session's event handler answers; if neither exists
            // the SDK listener gets the result instead.
            if (queryCallback == null && launchParams != null && launchParams.getEventHandler() != null) {
                queryCallback = launchParams.getEventHandler();
            }
            // The answer depends on whether the png exists on disk: 200 when it does, 400 with a
            // message added when it does not.
            if (new File(screenshotPath).exists()) {
                if (queryCallback != null) {
                    queryCallback.handleCode(200, retVal.toString());
                    Log.debug("CloudSdk", "notifyToUpLayerScreenshotUpdate  success " + retVal.toString());
                } else if (sdkConfig.getListener() != null) {
                    sdkConfig.getListener().handleResult(200, retVal.toString());
                }

                // The shared callback is answered only when it waits for this very device, and
                // then cleared. If the device it waits for is no longer known to SpUtils it is
                // dropped unanswered; otherwise it keeps waiting for a later update.
                if (screenshotCallback != null) {
                    if (!TextUtils.isEmpty(screenshotDeviceId) && screenshotDeviceId.equals(deviceId)) {
                        screenshotCallback.handleCode(200, retVal.toString());
                        Log.debug("CloudSdk", "notifyToUpLayerScreenshotUpdate specify cb success " + retVal.toString());
                        screenshotDeviceId = null;
                        screenshotCallback = null;
                    } else if (!SpUtils.isExistUserId(screenshotDeviceId)) {
                        screenshotDeviceId = null;
                        screenshotCallback = null;
                        Log.info("CloudSdk", " notifyToUpLayerScreenshotUpdate isExistUserId not clear ");
                    } else {
                        Log.info("CloudSdk", " notifyToUpLayerScreenshotUpdate nothing ");
                    }
                }
            } else {
                retVal.putOpt("message", "截图文件不存在, 请确认是否已开启云机");
                if (queryCallback != null) {
                    queryCallback.handleCode(400, retVal.toString());
                    Log.debug("CloudSdk", "notifyToUpLayerScreenshotUpdate  failed " + retVal.toString());
                } else if (sdkConfig.getListener() != null) {
                    sdkConfig.getListener().handleResult(400, retVal.toString());
                }
                if (screenshotCallback != null) {
                    if (!TextUtils.isEmpty(screenshotDeviceId) && screenshotDeviceId.equals(deviceId)) {
                        screenshotCallback.handleCode(400, retVal.toString());
                        Log.debug("CloudSdk", "notifyToUpLayerScreenshotUpdate specify cb failed " + retVal.toString());
                        screenshotDeviceId = null;
                        screenshotCallback = null;
                    } else if (!SpUtils.isExistUserId(screenshotDeviceId)) {
                        screenshotDeviceId = null;
                        screenshotCallback = null;
                    }
                }
            }
        } catch (Exception e) {
            // Any exception answers 400 to the direct callback or listener and clears the shared
            // state without answering the shared callback.
            e.printStackTrace();
            try {
                retVal.putOpt("message", "截图不存在");
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
            if (queryCallback != null) {
                queryCallback.handleCode(400, retVal.toString());
            } else if (sdkConfig.getListener() != null) {
                sdkConfig.getListener().handleResult(400, retVal.toString());
            }
            screenshotDeviceId = null;
            screenshotCallback = null;
        }
    }


    public void exitStreaming() {
        // Does nothing without an active session; otherwise releases the session and registers
        // callbackHandler with the client again.
        Log.debug("CloudSdk", " exitStreaming ");
        if (launchParams != null) {
            Log.debug("CloudSdk", " ------ clean -------- ");
            launchParams.release();
            CloudAppClient.setCallBack(callbackHandler);
        }
    }


    public final void respScreenshotFailed(EventHandler queryCallback) {
        // Common failure exit for screenshot requests: answers 400 with a fixed message, cancels
        // the timeout and clears both shared fields, so the next SDK-channel request is accepted.
        Log.debug("CloudSdk", "respScreenshotFailed ");
        if (queryCallback != null) {
            queryCallback.handleCode(400, "未获取到当前云机信息，请检查云机已在运行中！");
        }
        if (handler != null) {
            handler.removeMessages(5501);
        }
        screenshotCallback = null;
        screenshotDeviceId = null;
    }

    /**
     * Static accessors that take the instance explicitly; uploadListener calls them with
     * AppConfig2.this to reach the fields and helpers of its enclosing object.
     */
    public static SdkConfig getSdkConfigOf(AppConfig2 instance) {
        return instance.sdkConfig;
    }

    public static CloudPhoneConfig getLaunchParams(AppConfig2 instance) {
        return instance.launchParams;
    }

    public static void putUploadAction(AppConfig2 instance, JSONObject retVal, JSONObject result) throws JSONException {
        instance.fillUploadAction(retVal, result);
    }

    public static Context getContextOf(AppConfig2 instance) {
        return instance.context;
    }

    /**
     * Static wrappers that forward to the instance's failure, directory and screenshot helpers.
     */
    public static void respondScreenshotFailed(AppConfig2 instance, EventHandler queryCallback) {
        instance.respScreenshotFailed(queryCallback);
    }

    public static void ensureScreenshotDir(AppConfig2 instance) {
        instance.createScreenshotDir();
    }

    public static void startScreenShot(AppConfig2 instance, Bundle bundle, EventHandler queryCallback) {
        instance.actionGetScreenShot(bundle, queryCallback);
    }

    /**
     * Interval order: the bundle's screenshotInterval, else a non-zero getFps from the session,
     * else 60; for example 0 in the bundle with getFps 25 gives 25, and with no session gives 60.
     * On success the device id is recorded for the shared callback and message 5501 is scheduled
     * after 30000 ms; on failure respScreenshotFailed answers 400.
     */
    public final void actionGetScreenShot(Bundle bundle, EventHandler queryCallback) {
        String token = bundle.getString("accessToken");
        String userPhoneId = bundle.getString("userPhoneId");
        String deviceId = bundle.getString("userId");
        int screenshotInterval = bundle.getInt("screenshotInterval");
        if (screenshotInterval == 0) {
            if (launchParams != null && launchParams.getFps() != 0) {
                screenshotInterval = launchParams.getFps();
            }
        }
        if (screenshotInterval == 0) {
            screenshotInterval = 60;
        }

        int[] resolution = bundle.getIntArray("screenshot_resolution");
        // An active session turns this into an update of the existing connection rather than a
        // fresh connect.
        boolean ret = connectScreenShotDevices(launchParams != null, userPhoneId, token, screenshotInterval, resolution);
        Log.debug("CloudSdk", "actionGetScreenShot interval = " + screenshotInterval + ", " + ret);
        if (!ret) {
            respScreenshotFailed(queryCallback);
        } else {
            screenshotDeviceId = userPhoneId; //设置设备用于共享截屏
            if (handler != null) {
                handler.sendEmptyMessageDelayed(5501, 30000);
            }
        }
    }


    /**
     * Exact, case-sensitive match of a user phone id against deviceList; an empty id, or a null or
     * empty list, gives false.
     */
    public final boolean isInDeviceList(String userPhoneInfoMap) {
        if (TextUtils.isEmpty(userPhoneInfoMap)) {
            Log.warning("CloudSdk", "Not userPhoneId list data ...");
            return false;
        }
        if (null != deviceList && deviceList.size() > 0) {
            for (String s : deviceList) {
                if (userPhoneInfoMap.equals(s)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 检查存储读取权限是否已授予
     */
    public final boolean checkStoragePermission(Context context) {
        // When not granted on an Activity, it only logs if Android says a rationale should be
        // shown; otherwise it asks with request code 65297, whose answer arrives in that
        // Activity's onRequestPermissionsResult. A non-Activity context gets no prompt, and false
        // is returned at once in all these cases.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            if (context instanceof Activity) {
                if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context,
                        Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    Log.debug("CloudSdk", " User have not granted permission ");
                } else {
                    ActivityCompat.requestPermissions((Activity) context,
                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                            65297);
                    Log.debug("CloudSdk", " requestPermissions ");
                }
            }
            return false;
        }
        return true;
    }
}
