package com.zallevan.client.api;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;

import com.cylara.acsdk.adapter.AcsInputEx;
import com.cylara.acsdk.widget.PlayerFragment;
import com.zallevan.client.player.CloudAppCallbackDispatcher;
import com.zallevan.client.player.PlayerType;
import com.zallevan.client.utils.SpUtils;
import com.zallevan.client.utils.Utils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;

import app.common.util.HttpHelper;
import cloud.braretro.client.helper.PlayerService;
import internal.client.core.queue.QueueManager;
import zennorio.monitor.perf.PlatformHelper;
import qsch.ste.sq.ste.CloudRequests;
import qsch.ste.sq.ste.PlayerRequests;

/**
 * The cloud client's public entry: set up once (init), launch or join a cloud device into a
 * PlayerFragment, send input and messages, share the room and hand out control rights. Session
 * work goes to PlayerService, events come back through CloudAppCallbackDispatcher to the Callback,
 * platform requests go through CloudRequests.
 */
public final class CloudAppClient {

    /**
     * Events of the session, delivered on the main thread.
     */
    public interface Callback {
        void onSuccess();

        void onOrientationChange(int orientation);

        void onTerminated();

        void onFailure(int code, String message);

        void onScreenshotUpdate(String screenshotUrl, String profileName);

        void onApkInstallFailed(String packageName, String reason);

        void onApkInstalled(String packageName);

        void onPermissionRequest(String content);

        void onPermissionResult(String content);

        void onAcquireCtrl(String msg);

        void onScreenshotFailed(String msg);

        void onScreenshotAuthFailed(String msg);

        void onHttpResponse(String content);

        void onProfileReceived(String content);

        void onSlotsInfo(String content);

        void onRetry(int errCode);

        void onRoomInfoUpdate(String content);

        void onExpiredTick(Activity activity, long minutes);

        void onRebootSuccess();

        void onRebootFailed(String reason);

        void onExtMessageReceived(Activity activity, String msg);

        void onUserExit();

        void onUserIdle();

        void onPayment(Activity activity, String cloudTicket);

        void onRestoreFilesDownloadFailure(Bundle retainedState, String msg, String restoredPackage);

        void onRestoreFilesDownloadComplete(String restoredPackage);

        void onExitConfirm();

        void onMenuOnClick(Activity activity, int menuIndex);

        void onActionMessage(String message);
    }

    private static Context appContext;
    private static CloudAppEnv env = CloudAppEnv.LOCAL;
    private static boolean localMode;
    private static Bundle initParams = new Bundle();
    private static String sdkVersion = "";
    private static String channel = "";
    private static String memberId = "";
    private static String clientGroupCode = "";
    private static boolean poolApi;
    private static boolean shadowVersionProtocol;
    private static boolean rtsa2Enabled;
    private static int rtsa2Mode;
    private static int rtsa2Fps;
    private static int uploadBandwidth;
    private static int keepingTime;
    private static boolean specifyFrameAspect;
    private static int frameAspect;
    private static int profile;
    private static CloudAppQueueListener queueListener;
    private static IRequestListener uploadGlobalListener;
    private static PlayerFragment playerFragment;
    private static Bundle sessionBundle;
    private static String deviceId;
    private static JSONObject screenshotDevices;
    private static int screenshotInterval;

    private CloudAppClient() {
    }

    public static void init(Context context, Callback callback, CloudAppEnv cloudAppEnv, boolean local, Bundle params) {
        appContext = context.getApplicationContext();
        env = cloudAppEnv == null ? CloudAppEnv.LOCAL : cloudAppEnv;
        localMode = local;
        initParams = params == null ? new Bundle() : params;
        // The engine comes up with the client: its log (Logs), its library and directories, the
        // cache of the phones' addresses, and the player backend of the current player type.
        PlatformHelper.startNativeLog(appContext, null);
        PlatformHelper.init(appContext, null, false);
        SpUtils.init(appContext);
        PlayerRequests.applyPlayerType(PlayerRequests.getPlayerType());
        PlayerRequests.setEnv(env);
        CloudAppCallbackDispatcher.setCallback(callback);
    }

    /** Ends the session and forgets the set-up; init must be called again. */
    public static void fini() {
        stop();
        disconnectDevices();
        CloudAppCallbackDispatcher.setCallback(null);
        uploadGlobalListener = null;
        setQueueListener(null);
        playerFragment = null;
        sessionBundle = null;
        deviceId = null;
        appContext = null;
    }

    public static void setCallBack(Callback callback) {
        CloudAppCallbackDispatcher.setCallback(callback);
    }

    public static void setSdkVersion(String version) {
        sdkVersion = version == null ? "" : version;
    }

    public static String version() {
        return sdkVersion;
    }

    public static void setPlayerType(PlayerType playerType) {
        PlayerRequests.applyPlayerType(playerType);
    }

    public static void setChannel(String value) {
        channel = value;
    }

    public static void setMemberId(String value) {
        memberId = value;
    }

    public static void setClientGroupCode(String value) {
        clientGroupCode = value;
    }

    public static void usePoolApi(boolean use) {
        poolApi = use;
    }

    public static void enableShadowVersionProtocol(boolean enable) {
        shadowVersionProtocol = enable;
    }

    public static void setRtsa2StreamParams(boolean enable, int mode, int fps) {
        rtsa2Enabled = enable;
        rtsa2Mode = mode;
        rtsa2Fps = fps;
    }

    public static void setUploadBandwidth(int bandwidth) {
        uploadBandwidth = bandwidth;
    }

    /** How long (minutes) the cloud device keeps running after the player is left. */
    public static void setKeepingTime(int minutes) {
        keepingTime = minutes;
    }

    public static void setSpecifyFrameAspect(boolean specify, int aspect) {
        specifyFrameAspect = specify;
        frameAspect = aspect;
    }

    public static void setQueueListener(CloudAppQueueListener listener) {
        queueListener = listener;
        QueueManager.getInstance().setListener(listener);
    }

    public static void setUploadGlobalListener(IRequestListener listener) {
        uploadGlobalListener = listener;
    }

    public static void bindFragment(PlayerFragment fragment, Bundle bundle) {
        playerFragment = fragment;
        if (bundle != null) {
            sessionBundle = bundle;
        }
    }

    public static void start(PlayerFragment fragment, Bundle bundle) {
        launch(fragment, bundle);
    }

    public static void join(PlayerFragment fragment, Bundle bundle) {
        launch(fragment, bundle);
    }

    public static void directLaunch(PlayerFragment fragment, Bundle bundle) {
        launch(fragment, bundle);
    }

    public static void openSharedDevice(PlayerFragment fragment, Bundle bundle) {
        launch(fragment, bundle);
    }

    private static void launch(PlayerFragment fragment, Bundle bundle) {
        playerFragment = fragment;
        // The host's fragment shows this session: its view and UI handler join the player.
        if (fragment != null) {
            fragment.bindPlayer(PlayerService.getInstance());
        }
        sessionBundle = bundle;
        deviceId = bundle.getString("userPhoneId");
        bundle.putSerializable("player_type", PlayerRequests.getPlayerType());
        bundle.putInt("uploadBandwidth", uploadBandwidth);
        bundle.putInt("keepingTime", keepingTime);
        if (specifyFrameAspect) {
            bundle.putInt("frameAspect", frameAspect);
        }
        CloudAppCallbackDispatcher.initPlayer(bundle, CloudAppBizType.NORMAL);
        // The request (queue or not, as the bundle's useQueue says) starts the session.
        QueueManager.getInstance().joinQueue(fragment, bundle);
    }

    public static void stop() {
        PlayerService.getInstance().setStopFlag(true);
        PlayerService.getInstance().release();
    }

    public static boolean isPlaying() {
        return PlayerService.getInstance().isPlayingFlagSet();
    }

    public static String getDeviceId() {
        return deviceId;
    }

    /** The room's share key that others join with. */
    public static String share() {
        return PlayerService.getInstance().getRoomSession();
    }

    /** This user's slot in the room (JSON), or null while the room has not reported it. */
    public static String getUserInfo() {
        Bundle bundle = PlayerService.getLastBundle(PlayerService.getInstance());
        return bundle == null ? null : bundle.getString("userInfo");
    }

    public static void reboot() {
        PlayerService.getInstance().rebootSession();
    }

    public static void muteVoice(boolean mute) {
        Utils.setMuteVoice(mute);
    }

    public static void setProfile(int level) {
        profile = level;
        CloudAppCallbackDispatcher.sendCommand("setProfile", String.valueOf(level));
    }

    public static void sendKeyBackEvent() {
        AcsInputEx.sendKeyTap(KeyEvent.KEYCODE_BACK);
    }

    public static void sendKeyHomeEvent() {
        AcsInputEx.sendKeyTap(KeyEvent.KEYCODE_HOME);
    }

    public static void sendKeyTasksEvent() {
        AcsInputEx.sendKeyTap(KeyEvent.KEYCODE_APP_SWITCH);
    }

    public static void sendExtMessageToCloud(String message) {
        CloudAppCallbackDispatcher.sendJsonCommand(message);
    }

    public static void rightsAdd(String permission, String... tokens) {
        PlayerService.getInstance().sendRightsMessages(permission, tokens);
    }

    public static void rightsCancel(String permission, String... tokens) {
        PlayerService.getInstance().cancelRights(permission, tokens);
    }

    public static void rightsAudit(String permission, String token, int result, String role) {
        PlayerService.getInstance().auditRights(permission, token, result, role);
    }

    public static void rightsApply(String permission, String token, String role) {
        CloudAppCallbackDispatcher.sendCommand("rightsApply", permission, token, role);
    }

    public static void roomTransferAdmin(boolean transfer) {
        CloudAppCallbackDispatcher.sendCommand("roomTransferAdmin", String.valueOf(transfer));
    }

    /** Asks the cloud app launcher of that phone to drop an app's icon. */
    public static void removeIconFromLauncher(String userPhoneId, String pkgName, String message, boolean notify) {
        try {
            JSONObject json = new JSONObject();
            json.put("action", "removeIconFromLauncher");
            json.put("userPhoneId", userPhoneId);
            json.put("pkgName", pkgName);
            json.put("message", message);
            json.put("notify", notify);
            CloudAppCallbackDispatcher.sendJsonCommand(json.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Uploads a file (an app to install) to the current cloud phone. */
    public static void uploadFile(String name, String filePath, IRequestListener listener) {
        PlayerService.getInstance().uploadFile(name, filePath, deviceId, FileMimeType.APK,
                listener != null ? listener : uploadGlobalListener);
    }

    public static void notifyScreenshot(Bundle bundle, IRequestListener listener) {
        CloudRequests.notifyScreenshot(bundle, listener);
    }

    /**
     * Asks the platform where the phone is; its address (srcIp, srcPort, initIp) is kept for the
     * screenshot connection before the listener hears the answer.
     */
    public static void requestUserPhoneIp(Bundle bundle, IRequestListener listener) {
        final String userPhoneId = bundle.getString("userPhoneId");
        CloudRequests.getUserPhoneIp(bundle, new IRequestListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject data = new JSONObject(result).optJSONObject("data");
                    if (data != null) {
                        SpUtils.addUserPhoneInfo(userPhoneId, data.optString("srcIp"), data.optInt("srcPort"), data.optString("initIp"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (listener != null) {
                    listener.onSuccess(result);
                }
            }

            @Override
            public void onError(String error) {
                if (listener != null) {
                    listener.onError(error);
                }
            }
        });
    }

    public static void requestCaptureScreenshot(Bundle bundle, IRequestListener listener) {
        CloudRequests.captureScreenshot(bundle == null ? sessionBundle : bundle, listener);
    }

    public static void pollingGetCaptureScreenshotUrl(IRequestListener listener) {
        CloudRequests.pollCaptureScreenshotUrl(sessionBundle, listener, -1, -1);
    }

    /**
     * Keeps the phones whose screens are captured every interval seconds (config: userId, token,
     * devices[]).
     */
    public static void connectDevices(JSONObject config, int interval) {
        screenshotDevices = config;
        screenshotInterval = interval;
        screenshotHandler.removeCallbacks(screenshotPoll);
        screenshotHandler.post(screenshotPoll);
    }

    public static void updateScreenShot(boolean refresh, JSONObject config, int interval, String userPhoneId) {
        connectDevices(config, interval);
    }

    public static void disconnectDevices() {
        screenshotHandler.removeCallbacks(screenshotPoll);
        screenshotDevices = null;
        screenshotInterval = 0;
    }

    private static final Handler screenshotHandler = new Handler(Looper.getMainLooper());

    /**
     * Each round asks the platform for a capture of every connected phone, waits for its URL,
     * stores the picture at the device's screenshotPath and reports "userPhoneId,path"; the next
     * round follows interval seconds later.
     */
    private static final Runnable screenshotPoll = new Runnable() {
        @Override
        public void run() {
            JSONObject config = screenshotDevices;
            if (config == null) {
                return;
            }
            JSONArray devices = config.optJSONArray("devices");
            for (int i = 0; devices != null && i < devices.length(); i++) {
                JSONObject device = devices.optJSONObject(i);
                if (device != null) {
                    captureScreenshot(config, device);
                }
            }
            screenshotHandler.postDelayed(this, Math.max(1, screenshotInterval) * 1000L);
        }
    };

    private static void captureScreenshot(JSONObject config, JSONObject device) {
        final Bundle bundle = new Bundle();
        bundle.putString("userId", config.optString("userId"));
        bundle.putString("accessToken", config.optString("token"));
        bundle.putString("userPhoneId", device.optString("userPhoneId"));
        bundle.putString("deviceId", device.optString("deviceId"));
        final String userPhoneId = device.optString("userPhoneId");
        final String path = device.optString("screenshotPath");
        final IRequestListener failed = new IRequestListener() {
            @Override
            public void onSuccess(String result) {
            }

            @Override
            public void onError(String error) {
                CloudAppCallbackDispatcher.sendScreenshotFailed(error);
            }
        };
        CloudRequests.captureScreenshot(bundle, new IRequestListener() {
            @Override
            public void onSuccess(String result) {
                CloudRequests.pollCaptureScreenshotUrl(bundle, new IRequestListener() {
                    @Override
                    public void onSuccess(String answer) {
                        final String url;
                        try {
                            JSONObject data = new JSONObject(answer).optJSONObject("data");
                            url = data == null ? "" : data.optString("url");
                        } catch (Exception e) {
                            failed.onError(e.toString());
                            return;
                        }
                        Utils.threadWork(() -> {
                            HttpHelper.Result got = HttpHelper.downloadFile(url, 10000, new File(path), null);
                            if (got.code == 200 && new File(path).isFile()) {
                                CloudAppCallbackDispatcher.sendScreenshotUpdate(userPhoneId + "," + path);
                            } else {
                                CloudAppCallbackDispatcher.sendScreenshotFailed("screenshot " + url + ": " + got.code);
                            }
                        });
                    }

                    @Override
                    public void onError(String error) {
                        failed.onError(error);
                    }
                }, -1, -1);
            }

            @Override
            public void onError(String error) {
                failed.onError(error);
            }
        });
    }
}
