/*
 * Routes events from the cloud player to one app-supplied CloudAppClient.Callback, and forwards
 * app requests to the player backend and message handlers. Most send methods post a coded message
 * to uiHandler. Its messageCallback runs on the main looper, maps each code to a dispatch or
 * notify method and calls the callback, dropping everything while no callback is set. Per-session
 * atomic flags limit the tracer failure report and the failure or user-exit callback to once each,
 * and gate onTerminated on callbackInvoked, which this class sets only after such a callback.
 * recycle clears these flags, and initPlayer and callbackSuccess call it first. initPlayer also
 * builds Base64 auth options from the launch Bundle, and profile messages are parsed into stats
 * JSON that carries the resolution from the last resolution message.
 */
package com.zallevan.client.player;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;

import client.player.license.cache.LicenseCache;
import zennorio.monitor.perf.MessageDispatcher;
import bridge.message.core.SdkVersion;

import com.zallevan.client.api.CloudAppBizType;
import com.zallevan.client.api.CloudAppClient;
import com.zallevan.client.api.IRequestListener;
import com.zallevan.client.launch.LaunchCost;
import com.zallevan.client.trace.AcsTracer;
import com.zallevan.client.utils.SpUtils;
import com.zallevan.client.utils.Utils;
import com.cylara.acsdk.adapter.AcsConfigEx;
import com.cylara.acsdk.adapter.AcsInputEx;
import com.cylara.acsdk.core.AcsConfig;
import com.cylara.acsdk.core.Slot;
import com.sq.sdk.zennorio.R;

import qsch.ste.sq.ste.PlayerRequests;
import cloud.braretro.client.helper.CloudPhoneMsgHandler;
import cloud.braretro.client.helper.PlayerService;
import cloud.player.core.session.SessionManager;
import engine.cloud.phone.state.SessionState;
import engine.cloud.phone.state.report.CloudPhoneReporter;
import engine.cloud.phone.stats.ProfileStats;
import qsch.for_.sq.sq.ConfigSetters;
import qsch.for_.sq.sq.PlayerBackend;
import app.common.util.AppContext;
import app.common.util.Logs;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import lombok.SneakyThrows;

import org.json.JSONException;
import org.json.JSONObject;

public final class CloudAppCallbackDispatcher {

    /**
     * Matched exactly against Build.MODEL in initPlayer; a listed model gets vdecOptimize turned
     * off before the session starts.
     */
    public final static List<String> specialDeviceModels = new ArrayList<String>() {
        {
            add("YAL-AL10");
        }
    };

    /**
     * Set after the first AcsTracer failure report so later failures in the same session are not
     * reported again; cleared by recycle.
     */
    public volatile static AtomicBoolean failureReported = new AtomicBoolean(false);
    /**
     * Set by handleFailure once onFailure or onUserExit has been delivered; it blocks further
     * failure callbacks and is required before notifyTerminated calls onTerminated.
     */
    public volatile static AtomicBoolean callbackInvoked = new AtomicBoolean(false);
    /**
     * Makes onTerminated fire at most once per session; recycle clears it so the next session can
     * terminate again.
     */
    public volatile static AtomicBoolean terminalCallbackInvoked = new AtomicBoolean(false);

    /**
     * Read only by applyRights, which sends a rights application while true and falls back to
     * acquireCtrl while false.
     */
    public volatile static AtomicBoolean dispatchEnabled = new AtomicBoolean(true);

    /**
     * Single process-wide listener; recycle leaves it in place, so it carries over to later
     * sessions until setCallback replaces it.
     */
    public static CloudAppClient.Callback callback;

    /**
     * Reached from message 30000, which sendSuccessToUi posts.
     */
    public static void dispatchSuccess() {
        callbackSuccess();
    }

    /**
     * Reached from message 30002 with the code and text that sendFailureToUi put in arg1 and obj.
     */
    public static void dispatchFailure(int code, String message) {
        handleFailure(code, message);
    }

    /**
     * Failure entry point that may defer to a retry: the code is recorded in RetryHelper first,
     * then the last retry code RetryHelper reports decides whether a retry absorbs the failure.
     * Only when no retry applies is the failure posted to the main thread as message 30002, which
     * ends in handleFailure, and failureNotified is set after that post.
     */
    public static void callbackFailure(int code, String message) {
        RetryHelper.getInstance().markErrorCode(code, message);
        // With retries enabled the notified flag is cleared up front, so it stays false when this
        // call returns early for a retry.
        if (PlayerRequests.isRetryEnabled()) {
            PlayerService.getInstance().setFailureNotified(false);
        }
        if (RetryHelper.getInstance().isRetryableError(RetryHelper.getInstance().getLastRetryCode())
                && RetryHelper.getInstance().canRetry()) {
            Logs.info("CloudAppClientInternal", " callbackFailure need retry " + code);
            return;
        }
        sendFailureToUi(code, message);
        PlayerService.getInstance().setFailureNotified(true);
    }

    /**
     * A non-null activity delivers on the calling thread; with null the message is posted as 30003
     * and handled on the main looper with a null activity.
     */
    public static void dispatchMessage(Activity activity, String message) {
        if (activity != null) {
            handleExtMessage(activity, message);
        } else {
            sendExtMessage(message);
        }
    }

    public static void dispatchExtMessage(Activity activity, String message) {
        handleExtMessage(activity, message);
    }

    public static void dispatchExpiredTick(Activity activity, long value) {
        invokeExpiredTick(activity, value);
    }

    public static void dispatchOrientation(int flag) {
        notifyOrientation(flag);
    }

    public static void dispatchUserIdle() {
        notifyUserIdle();
    }

    public static void dispatchRebootSuccess(String message) {
        notifyRebootSuccess(message);
    }

    public static void dispatchRebootFailed(String reason) {
        notifyRebootFailed(reason);
    }

    public static void dispatchExitConfirm() {
        notifyExitConfirm();
    }

    public static void dispatchPermissionRequest(String permission) {
        notifyPermissionRequest(permission);
    }

    public static void dispatchRetryCount(int retryCount) {
        notifyRetry(retryCount);
    }


    public static void dispatchRoomInfo(String roomInfo) {
        notifyRoomInfo(roomInfo);
    }

    public static void dispatchHttpResponse(String response) {
        notifyHttpResponse(response);
    }

    public static void dispatchAcquireCtrl(String authInfo) {
        notifyAcquireCtrl(authInfo);
    }

    public static void dispatchPermissionResult(String result) {
        notifyPermissionResult(result);
    }

    public static void dispatchProfile(Object profile) {
        handleProfile(profile);
    }

    public static void dispatchAction(String data) {
        notifyAction(data);
    }

    public static void dispatchScreenshotUpdate(String data) {
        notifyScreenshotUpdate(data);
    }

    public static void dispatchScreenshotFailed(String data) {
        notifyScreenshotFailed(data);
    }

    public static void dispatchScreenshotAuthFailed(String data) {
        notifyScreenshotAuthFailed(data);
    }

    /**
     * Collapses the raw flag to 1 or 0: 1 maps to 1, and any other value, such as 2 or -1, maps to
     * 0.
     */
    public static int mapFlag(int flag) {
        return flag != 1 ? 0 : 1;
    }

    /**
     * Both native cache keys are written together: an empty or null feature clears both, so
     * arguments are never left set without a feature. initPlayer passes the cloud type as feature
     * and the Base64 extras as arguments.
     */
    public static void setAuthConfig(String feature, String features) {
        if (TextUtils.isEmpty(feature)) {
            AcsConfig.nativeCacheSet("_auth_feature", null);
            AcsConfig.nativeCacheSet("_auth_args", null);
        } else {
            AcsConfig.nativeCacheSet("_auth_feature", feature);
            AcsConfig.nativeCacheSet("_auth_args", features);
        }
    }

    /**
     * Routes an outer JSON message by its action field. Payment, maintenance and reboot_progress
     * pass the whole outer string to the callback, while the default branch passes only the inner
     * message field. Parse errors at any level are caught and printed, so a malformed message is
     * dropped without a callback; with no callback set every action is dropped, including
     * extraMessage, which does not use the callback.
     */
    public static void handleExtMessage(Activity activity, String message) {
        if (callback == null) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(message);
            String msg = jsonObject.optString("message");
            String action = jsonObject.optString("action");
            switch (action) {
                case "cpPayment":
                    callback.onPayment(activity, message);
                    return;
                case "platformMessage":
                    // The inner message field is parsed again; its code selects the install
                    // callback and pkg names the package. A code matching neither value produces
                    // no callback.
                    JSONObject appMsg = null;
                    try {
                        appMsg = new JSONObject(msg);
                        String code = appMsg.optString("code");
                        String failureMessage = appMsg.optString("message");
                        String pkg = appMsg.optString("pkg");
                        if (String.valueOf(60120001).equals(code)) {
                            callback.onApkInstalled(pkg);
                        }

                        if (String.valueOf(60120002).equals(code)) {
                            // The reporter receives the whole inner JSON string while the callback
                            // gets only its message field.
                            CloudPhoneReporter.reportApkInstallFailed(pkg, msg);
                            callback.onApkInstallFailed(pkg, failureMessage);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    return;
                case "maintenance":
                    callback.onExtMessageReceived(activity, message);
                    return;
                case "extraMessage":
                    PlayerService.getInstance().notifyListener(jsonObject);
                    return;
                case "reboot_progress":
                    callback.onExtMessageReceived(activity, message);
                    return;
                default:
                    // An empty or non-JSON message field throws here and is caught below, so
                    // nothing reaches the UI for it.
                    JSONObject command = new JSONObject(msg);
                    String cmd = command.optString("action");
                    if ("getLocalUploadList".equals(cmd)) {
                        // The phone id comes from the current phone request bundle; the list goes
                        // to the reporter and the UI callback is skipped.
                        String userPhoneId = PlayerRequests.phoneRequest.getBundle().getString("userPhoneId");
                        CloudPhoneReporter.sendLocalUploadList(userPhoneId, command.optString("data"));
                        return;
                    }

                    //直接给UI 钩回调
                    callback.onExtMessageReceived(activity, msg);
                    return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Null profiles are ignored; anything else is converted with toString, parsed by parseStats,
     * and then handed to ProfileStats and the callback.
     */
    public static void handleProfile(Object obj) {
        if (obj == null) {
            return;
        }
        final String profile = obj.toString();
        parseAndNotifyProfile(profile);
    }

    public static Handler.Callback getMessageCallback() {
        return messageCallback;
    }

    /**
     * Runs on the main looper through uiHandler, so every callback invoked from here is called on
     * the main thread. It always returns false. Casts assume the payload types posted by the
     * matching send methods, such as a boxed Long for 30004 and a String for most others.
     */
    public static final Handler.Callback messageCallback = new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            if (getCallback() == null) {
                return false;
            }
            int what = msg.what;
            switch (what) {
                case 30000:
                    dispatchSuccess();
                    break;
                case 30001:
                    sendTerminated();
                    break;
                case 30002:
                    dispatchFailure(msg.arg1, (String) msg.obj);
                    break;
                case 30003:
                    dispatchExtMessage(null, (String) msg.obj);
                    break;
                case 30004:
                    dispatchExpiredTick(null, (long) msg.obj);
                    break;
                case 30005:
                    dispatchRoomInfo((String) msg.obj);
                    break;
                // 7001 is skipped here because it is delivered as a failure through its own case.
                // No termination is posted while isPlayingFlagSet() reports true.
                case 1201:
                    int code = msg.arg1;
                    if (7001 == code) {
                        Logs.info("CloudAppClientInternal", "MSGID_UI_TERMINATE -> MSGID_UI_PAUSE_TIMEOUT has callback not do sth.");
                        return false;
                    }
                    Logs.info("CloudAppClientInternal", String.format("===handleTermination code is %s , message is %s== retrying is %s  setup state is %s ",
                            code, msg.obj, RetryHelper.getInstance().isRetrying(), PlayerService.getInstance().isStateReady()));
                    if (PlayerService.getInstance().isPlayingFlagSet()) {
                        return false;
                    }
                    // A null payload becomes an empty message; the termination is posted to the UI
                    // before onTerminatedAll(false) runs.
                    String message = msg.obj == null ? "" : String.valueOf(msg.obj);
                    PlayerService.getInstance().uiPostTermination(code, message);
                    PlayerService.getInstance().onTerminatedAll(false);
                    break;
                case 30007:
                    dispatchUserIdle();
                    break;
                case 1206:
                    dispatchProfile(msg.obj);
                    break;
                case 1208:
                    // Only records the resolution for later stats; no callback is invoked for this
                    // message.
                    parseResolution(msg.obj.toString());
                    break;
                case 1210:
                    // Example: arg1 of 1 reports orientation 1, any other arg1 reports 0.
                    dispatchOrientation(mapFlag(msg.arg1));
                    break;
                case 1217:
                    dispatchExitConfirm();
                    break;
                case 30009:
                    dispatchScreenshotUpdate((String) msg.obj);
                    break;
                case 30010:
                    dispatchAction((String) msg.obj);
                    break;
                case 30012:
                    dispatchScreenshotAuthFailed((String) msg.obj);
                    break;
                case 30013:
                    dispatchScreenshotFailed((String) msg.obj);
                    break;
                case 30014:
                    // The payload is the boxed int from sendRetryCount; when it is null,
                    // RetryHelper's last retry code is reported instead.
                    Object retryCode = msg.obj;
                    int errCode = retryCode == null ? RetryHelper.getInstance().getLastRetryCode() : (int) retryCode;
                    dispatchRetryCount(errCode);
                    break;
                case 300060:
                    dispatchAcquireCtrl((String) msg.obj);
                    break;
                case 300061:
                    dispatchPermissionRequest((String) msg.obj);
                    break;
                case 300070:
                    dispatchPermissionResult((String) msg.obj);
                    break;
                case 300080:
                    dispatchHttpResponse((String) msg.obj);
                    break;
                case 300090:
                    // Outcome rules: a null or empty reply fails with a fixed text, a JSON reply
                    // whose code is 1 succeeds, any other code, or a missing one read as -1, fails
                    // with the reply's message, and a parse error fails with the exception
                    // message. Example: a reply with code 0 and message busy calls onRebootFailed
                    // with busy.
                    try {
                        Object value = msg.obj;
                        if (value == null || TextUtils.isEmpty(value.toString())) {
                            dispatchRebootFailed("重启失败");
                        } else {
                            JSONObject replyObject = new JSONObject(value.toString());
                            if (1 == replyObject.optInt("code", -1)) {
                                dispatchRebootSuccess(replyObject.toString());
                            } else {
                                dispatchRebootFailed(replyObject.optString("message"));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        dispatchRebootFailed(e.getMessage());
                    }
                    break;
                case 7000:
                    Logs.info("CloudAppClientInternal", "MSGID_UI_PAUSE_TIMEOUT callbackFailure");
                    // Goes through callbackFailure, so a retryable state can still absorb it; the
                    // code and text match the 7000 remapping in handleFailure.
                    callbackFailure(5021017,
                            AppContext.getContext().getResources().getString(R.string.background_timeout));
                    break;
                case 7001:
                    Object reason = msg.obj;
                    // A null payload falls back to the poor_network string, otherwise the
                    // payload's text is used.
                    callbackFailure(5021019,
                            reason == null ? AppContext.getContext().getResources().getString(R.string.poor_network) : reason.toString());
                    break;

                default:
                    break;
            }
            return false;
        }
    };


    /**
     * Static fields initialise in declaration order, so messageCallback is already assigned when
     * this handler is built; placing this field above it would give the handler a null callback
     * and every posted message would be dropped. Messages posted from any thread are processed on
     * the main looper in posting order.
     */
    public static final Handler uiHandler = new Handler(Looper.getMainLooper(),
            getMessageCallback());


    public static void setCallback(CloudAppClient.Callback callback) {
        CloudAppCallbackDispatcher.callback = callback;
    }


    public static CloudAppClient.Callback getCallback() {
        return callback;
    }

    /**
     * Both instance forwarders use the null-activity path, so they post to the main thread instead
     * of calling the callback directly.
     */
    public void onExpiredTick(long timeout) {
        notifyExpiredTick(null, timeout);
    }

    public void onMessage(String message) {
        dispatchMessage(null, message);
    }


    /**
     * Same split as dispatchMessage: with an activity the callback is called directly, otherwise
     * the tick is posted as 30004 and delivered with a null activity.
     */
    public static void notifyExpiredTick(Activity activity, long timeout) {
        if (activity != null) {
            invokeExpiredTick(activity, timeout);
        } else {
            sendExpiredTick(timeout);
        }
    }

    /**
     * onTerminated is delivered only after a failure or user-exit callback has set
     * callbackInvoked, and at most once until recycle runs. The flag is set before the callback,
     * so a re-entrant call from inside onTerminated does not fire it twice.
     */
    public static void notifyTerminated() {
        Logs.info("CloudAppClientInternal", " ======mTerminalCallbackInvoked====== " + terminalCallbackInvoked.get());
        if (callback != null && callbackInvoked.get() && !terminalCallbackInvoked.get()) {
            terminalCallbackInvoked.set(true);
            callback.onTerminated();
        }
    }

    public static boolean isTerminalCallbackInvoked() {
        return terminalCallbackInvoked.get();
    }

    public static void sendTerminated() {
        notifyTerminated();
    }

    public static void initDefault(Bundle bundle) {
        initPlayer(bundle, null);
    }

    /**
     * Prepares global player state from the launch Bundle, which it mutates by adding bizType and,
     * with an auth token, originalAccessToken. recycle runs first so flags from a previous session
     * cannot suppress this session's callbacks. The frame aspect is set from Utils and overridden
     * to 1 when app_keepalive is true in the extras; the default profile group is 3. The extras
     * string is Base64-encoded and stored as the auth arguments under cloud_type, which defaults
     * to cloudphone.
     */
    public static void initPlayer(Bundle bundle, CloudAppBizType cloudAppBizType) {
        recycle();

        SdkVersion.setVersion(CloudAppClient.version());
        Serializable playType = bundle.getSerializable("player_type");
        // Only a PlayerType instance is applied; a missing or differently typed value leaves the
        // player type unchanged.
        if (playType != null && playType instanceof PlayerType) {
            Logs.info("CloudAppClientInternal", " playerType is " + playType);
            PlayerRequests.applyPlayerType((PlayerType) playType);
        }

        if (specialDeviceModels.contains(Build.MODEL)) {
            Logs.info("CloudAppClientInternal", String.format("special device is %s , disable vdecOptimize", Build.MODEL));
            AcsConfigEx.setVdecOptimize(0);
        }

        if (Utils.isUseAuthToken(bundle)) {
            bundle.putString("originalAccessToken", bundle.getString("accessToken"));
        }

        // A null biz type is stored as NORMAL's value.
        bundle.putInt("bizType", (cloudAppBizType == null ? CloudAppBizType.NORMAL : cloudAppBizType).getValue());
        ConfigSetters.setFrameAspect(Utils.getAspectRatio());
        ConfigSetters.setDefaultProfileGroup(3);
        String extras = bundle.getString("app_extras", "");
        // When extras are given they are parsed to read app_keepalive; a parse error is printed
        // and the string is still encoded unchanged below.
        if (!TextUtils.isEmpty(extras)) {
            try {
                JSONObject extrasJson = new JSONObject(extras);
                putMemberInfo(bundle, extrasJson);
                boolean keepLive = extrasJson.optBoolean("app_keepalive", false);
                if (keepLive) {
                    ConfigSetters.setFrameAspect(1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            JSONObject extrasJson = new JSONObject();
            try {
                putMemberInfo(bundle, extrasJson);
                extrasJson.putOpt("auth", "cloudapp");
            } catch (Exception e) {
                e.printStackTrace();
            }
            extras = extrasJson.toString();
        }
        // getBytes uses the platform default charset; NO_WRAP keeps the encoded options on one
        // line.
        String options = Base64.encodeToString(extras.getBytes(), Base64.NO_WRAP);
        String cloudType = bundle.getString("cloud_type", "cloudphone");
        Logs.info("CloudAppClientInternal", "setInnerConfig options is " + options + ", cloudType " + cloudType);
        setAuthConfig(cloudType, options);
        deleteProfileFile();
        PlayerService.getInstance().setStopFlag(false);
    }

    /**
     * A null bundle is ignored; otherwise any existing pkgName and config entries are overwritten.
     */
    public static void putDefaultLaunchArgs(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        bundle.putString("pkgName", "android");
        bundle.putString("config", "");
    }


    public static boolean isStateReady() {
        return PlayerService.getInstance().isStateReady();
    }

    public static void clearSetupState() {
        PlayerService.getInstance().closeRoom();
    }


    public static void sendJsonCommand(String command) {
        MessageDispatcher.sendToCloudApp(command);
    }

    public static void sendExtMessage(String message) {
        // Posted as 30003 so handleExtMessage runs on the main thread with a null activity.
        uiHandler.obtainMessage(30003, message).sendToTarget();

    }

    public static void sendOptions(String... message) {
        PlayerService.getInstance().kickVisitors(message);
    }

    public static void sendEvent(String message, String... values) {
        PlayerService.getInstance().cancelRights(message, values);
    }

    public static void sendCommand(String message, String... values) {
        PlayerService.getInstance().sendRightsMessages(message, values);
    }

    public static void sendKeyCodes(int... keyCodes) {
        MessageDispatcher.setRegions(keyCodes);
    }

    public static void sendUserIdle() {
        uiHandler.obtainMessage(30007).sendToTarget();
    }

    public static void sendExpiredTick(long tickMs) {
        uiHandler.obtainMessage(30004, tickMs).sendToTarget();
    }

    public static void postPlayerMessage(int what, Object value) {
        PlayerService.getInstance().postToUi(what, value);
    }

    public static void auditRights(String applyToken, String permissions, int auditStatus, String rightOwner) {
        PlayerService.getInstance().auditRights(applyToken, permissions, auditStatus, rightOwner);
    }

    public static void applyRights(String auditToken, String permissions, String rightOwner) {
        // While dispatching is disabled, only control is requested and no rights application is sent.
        if (dispatchEnabled.get()) {
            PlayerService.getInstance().applyRights(auditToken, permissions, rightOwner);
        } else {
            PlayerBackend.getInstance().acquireCtrl();
        }
    }

    public static void acquireControl() {
        PlayerBackend.getInstance().acquireCtrl();
    }

    public static void sendInputBytes(byte[] inputBytes, int actionIndex) {
        AcsInputEx.handleInputBytes(inputBytes, actionIndex);
    }

    public static void sendRoomInfo(String info) {
        uiHandler.obtainMessage(30005, info).sendToTarget();
    }

    public static void sendAcquireCtrlToUi(String authInfo) {
        uiHandler.obtainMessage(300060, authInfo).sendToTarget();
    }


    public static void sendActionMessage(String action) {
        uiHandler.obtainMessage(30010, action).sendToTarget();
    }

    /**
     * Posts 300060 before 300061 on the same handler, so onAcquireCtrl is delivered before
     * onPermissionRequest for the same info.
     */
    public static void sendPermissionRequestToUi(String permissionInfo) {
        sendAcquireCtrlToUi(permissionInfo);
        Logs.info("CloudAppClientInternal", "callbackPermissionRequestToUi == " + permissionInfo);
        uiHandler.obtainMessage(300061, permissionInfo).sendToTarget();
    }

    public static void sendPermissionResultToUi(String permissionResult) {
        Logs.info("CloudAppClientInternal", "callbackPermissionResult == " + permissionResult);
        uiHandler.obtainMessage(300070, permissionResult).sendToTarget();
    }

    public static void sendRebootToUi(String rebootInfo) {
        Logs.info("CloudAppClientInternal", "callbackRebootToUi == " + rebootInfo);
        uiHandler.obtainMessage(300090, rebootInfo).sendToTarget();
    }

    public static void sendHttpResponse(String response) {
        Logs.info("CloudAppClientInternal", "callbackHttpResponse == " + response);
        uiHandler.obtainMessage(300080, response).sendToTarget();
    }

    /**
     * The count is boxed into obj; case 30014 unboxes it, or falls back to RetryHelper's last code
     * when obj is null.
     */
    public static void sendRetryCount(int retryCount) {
        uiHandler.obtainMessage(30014, retryCount).sendToTarget();
    }

    public static void sendSuccessToUi() {
        uiHandler.obtainMessage(30000).sendToTarget();
    }

    /**
     * arg2 is set to -1 and not read by messageCallback; the code travels in arg1.
     */
    public static void sendFailureToUi(int code, String message) {
        Logs.info("CloudAppClientInternal", " callbackFailureToUi  " + code);
        uiHandler.obtainMessage(30002, code, -1, message)
                .sendToTarget();
    }

    public static void sendSignal(String signal) {
        MessageDispatcher.sendStartGame(signal);
    }

    public static void sendScreenshotUpdate(String data) {
        uiHandler.obtainMessage(30009, data).sendToTarget();
    }

    public static void sendScreenshotFailed(String data) {
        uiHandler.obtainMessage(30013, data).sendToTarget();
    }

    public static void sendScreenshotAuthFailed(String data) {
        uiHandler.obtainMessage(30012, data).sendToTarget();
    }

    /**
     * Delivers at most one failure outcome per session under the class lock, so concurrent
     * failures cannot both pass the callbackInvoked check. Launch cost tracing is ended on every
     * call, and the tracer report is made only on the first call since recycle, even when no
     * callback is set. Codes are remapped before delivery: 502401 becomes 5021002, 7000 becomes
     * 5021017 with the background_timeout text, and 7001 becomes 5021019 keeping its message. Code
     * 5021008 calls onUserExit instead of onFailure.
     */
    public static void handleFailure(int code, String message) {
        synchronized (CloudAppCallbackDispatcher.class) {
            //launcher cost fail
            LaunchCost.endTraceCostTime(SessionManager.getInstance().getSessionBundle(), false);
            if (!failureReported.get()) {
                AcsTracer.getInstance().reportFailure(code, message);
                failureReported.set(true);
            }
            // Without a callback, or after an outcome was already delivered, the call ends here
            // with callbackInvoked unchanged, so a failure that arrives before setCallback does
            // not block a later one.
            if (callback == null || callbackInvoked.get()) {
                Logs.info("CloudAppClientInternal", String.format("=== doCallbackFailure mCallback is %s , mCallbackInvoked is %s", callback, callbackInvoked.get()));
                return;
            }
            Logs.info("CloudAppClientInternal", String.format("=== doCallbackFailure code is %s , message is %s" + "== retrying is %s state is %s",
                    code, message, RetryHelper.getInstance().isRetrying(), PlayerService.getInstance().isStateReady()));
            if (502401 == code) {
                Logs.info("CloudAppClientInternal", String.format(" format %s to %s ", 502401, 5021002));
                code = 5021002;
            }
            if (7000 == code) {
                Logs.info("CloudAppClientInternal", "MSGID_UI_PAUSE_TIMEOUT callbackFailure");
                code = 5021017;
                message = AppContext.getContext().getResources().getString(R.string.background_timeout);
            }
            if (7001 == code) {
                Logs.info("CloudAppClientInternal", "UIERR_LOADING_TIMEOUT callbackFailure");
                code = 5021019;
            }
            if (5021008 == code) {
                callback.onUserExit();
            } else {
                Logs.info("CloudAppClientInternal", "isPlaying state  no handle , code is " + code);
                Logs.info("CloudAppClientInternal", "is mCallbackInvoked " + callbackInvoked.get());
                if (callbackInvoked.get()) {
                    return;
                }
                Logs.info("CloudAppClientInternal", String.format("mCallback.onFailure code is %s message is %s callback is %s", code, message, callback));
                callback.onFailure(code, message);
            }
            // Example: a first failure with 7001 delivers onFailure(5021019, message) and sets
            // this flag; a second failure in the session returns at the earlier check, and a later
            // notifyTerminated may now deliver onTerminated.
            callbackInvoked.set(true);
        }
    }

    /**
     * recycle runs before the callback and clears the failure and termination flags, so a failure
     * after success in the same session is reported to the tracer and delivered again.
     */
    public static void callbackSuccess() {
        recycle();
        Logs.info("CloudAppClientInternal", "======= doCallbackSuccess begin======");
        if (callback == null) {
            return;
        }
        callback.onSuccess();
        Logs.info("CloudAppClientInternal", "======= doCallbackSuccess end======");
    }

    /**
     * Resets per-session state: the three callback flags, RetryHelper and SessionState. The
     * callback, resolution and dispatchEnabled are left untouched.
     */
    public static void recycle() {
        Logs.info("CloudAppClientInternal", "--- recycle ---");
        failureReported.set(false);
        callbackInvoked.set(false);
        terminalCallbackInvoked.set(false);
        RetryHelper.getInstance().reset();
        SessionState.reset();
    }

    public static void notifyRoomInfo(String roomInfo) {
        if (callback == null) {
            return;
        }
        callback.onRoomInfoUpdate(roomInfo);
    }

    public static void notifyAction(String action) {
        if (callback == null) {
            return;
        }
        callback.onActionMessage(action);
    }

    public static void notifyPermissionRequest(String permissionInfo) {
        if (callback == null) {
            return;
        }
        callback.onPermissionRequest(permissionInfo);
    }

    public static void notifyHttpResponse(String response) {
        if (callback == null) {
            return;
        }
        callback.onHttpResponse(response);
    }

    public static void notifyScreenshotUpdate(String imgData) {
        if (callback == null) {
            return;
        }

        if (TextUtils.isEmpty(imgData)) {
            return;
        }

        // Expects requestId,data; for example req7,AAA gives request id req7 and data AAA. With
        // fewer than two parts nothing is delivered, and anything after a second comma is dropped.
        String[] imgInfo = imgData.split(",");

        if (imgInfo == null || imgInfo.length < 2) {
            return;
        }
        String requestId = imgInfo[0];
        // Screenshots whose request id RebootHelper marks as ignored are dropped before reaching
        // the callback.
        if (RebootHelper.getInstance().shouldIgnoreScreenshot(requestId)) {
            return;
        }
        callback.onScreenshotUpdate(imgInfo[0], imgInfo[1]);
    }

    public static void notifyScreenshotFailed(String imgData) {
        if (callback == null) {
            return;
        }

        if (TextUtils.isEmpty(imgData)) {
            return;
        }
        callback.onScreenshotFailed(imgData);
    }


    public static void notifyScreenshotAuthFailed(String authInfo) {
        if (callback == null) {
            return;
        }
        callback.onScreenshotAuthFailed(authInfo);
    }

    public static void notifyPermissionResult(String permissionInfo) {
        if (callback == null) {
            return;
        }
        callback.onPermissionResult(permissionInfo);
    }

    public static void notifyOrientation(int orientation) {
        if (callback == null) {
            return;
        }
        callback.onOrientationChange(orientation);
    }

    public static void notifyUserIdle() {
        if (callback == null) {
            return;
        }
        callback.onUserIdle();
    }

    public static void notifyExitConfirm() {
        if (callback == null) {
            return;
        }
        callback.onExitConfirm();
    }

    public static void notifyAcquireCtrl(String requestInfo) {
        if (callback == null) {
            return;
        }
        callback.onAcquireCtrl(requestInfo);
    }

    public static void notifyRetry(int retryCount) {
        if (callback == null) {
            return;
        }
        callback.onRetry(retryCount);
    }

    public static void notifyRebootSuccess(String profile) {
        if (callback == null) {
            return;
        }
        callback.onRebootSuccess();
    }

    public static void notifyRebootFailed(String reason) {
        if (callback == null) {
            return;
        }
        callback.onRebootFailed(reason);
    }

    public static void invokeExpiredTick(Activity activity, long timeout) {
        if (callback == null) {
            return;
        }
        callback.onExpiredTick(activity, timeout);
    }

    /**
     * Stores width x height in the static resolution for parseStats. Example: a video value of
     * x,1280,720 gives 1280x720. A missing player or profile object, or fewer than three parts,
     * throws and is caught, leaving the previous resolution in place.
     */
    public static void parseResolution(String profile) {
        try {
            JSONObject profileObject = new JSONObject(profile);
            JSONObject playerObject = profileObject.optJSONObject("player");
            JSONObject profileInfo = playerObject.optJSONObject("profile");
            // video is a comma separated list, width and height at index 1 and 2
            String[] videoInfo = profileInfo.optString("video").split(",");
            resolution = String.format("%sx%s", videoInfo[1], videoInfo[2]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * SneakyThrows lets a JSONException from putOpt escape without a throws clause; both callers
     * in initPlayer wrap the call in try. putOpt skips null values, so a missing memberId or
     * clientGroupCode is simply left out.
     */
    @SneakyThrows
    public static void putMemberInfo(Bundle bundle, JSONObject extras) {
        extras.putOpt("memberId", PlayerRequests.phoneRequest.getMemId());
        extras.putOpt("clientGroupCode", bundle.getString("clientGroupCode"));
    }

    /**
     * Written by parseResolution and read by parseStats; recycle does not clear it, so the last
     * value stays in later stats until a new resolution arrives.
     */
    public static String resolution;

    /**
     * Turns a comma-separated key:value stats string into a JSON object of string values. Every
     * occurrence of wifi or 4g anywhere in the text is renamed to rtt first, entries without a
     * colon or keyed raw are skipped, and spaces are stripped from keys and values. Example:
     * fps:59.94, wifi:20ms, raw:x yields fps 59 and rtt 40ms. Null or empty input returns null,
     * not an empty object.
     */
    public static JSONObject parseStats(final String originStats) {
        if (TextUtils.isEmpty(originStats)) {
            return null;
        }
        String[] statsArray = originStats.replace("wifi", "rtt").replace("4g", "rtt").split(",");
        JSONObject jsonObject = new JSONObject();

        for (String ktv : statsArray) {
            if (-1 == ktv.indexOf(":")) {
                continue;
            }
            // Only the first two colon-separated parts are used, so a value containing a colon is
            // truncated; an entry like k: with nothing after the colon throws on item[1] and is
            // skipped by the empty catch.
            String[] item = ktv.split(":");
            try {
                String k = item[0].replace(" ", "");
                String v = item[1].replace(" ", "");
                if ("raw".equals(k)) {
                    continue;
                } else if ("fps".equals(k)) {
                    // Truncates rather than rounds: 59.94 becomes 59.
                    int i = v.indexOf(".");
                    if (-1 != i) {
                        v = v.substring(0, i);
                    }
                }
                if ("rtt".equals(k)) {
                    // rtt is reported doubled
                    String vTime = v.replaceAll("\\D", "");
                    try {
                        v = v.replace(vTime, String.valueOf(Integer.parseInt(vTime) * 2));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                jsonObject.putOpt(k, v);

            } catch (Exception e) {
            }
        }

        if (!TextUtils.isEmpty(resolution)) {
            try {
                jsonObject.putOpt("resolution", resolution);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return jsonObject;
    }

    /**
     * ProfileStats is updated even with null, which is what empty input produces, while the
     * callback receives only non-null stats, as a JSON string.
     */
    public static void parseAndNotifyProfile(String originProfile) {
        JSONObject stats = parseStats(originProfile);
        ProfileStats.getInstance().update(stats);
        if (stats != null && callback != null) {
            callback.onProfileReceived(stats.toString());
        }
    }

    public static void setPlayingState(boolean isPlaying) {
        PlayerService.playing.set(isPlaying);
        if (!isPlaying) {
            PlayerBackend.getInstance().requestIframe();
        }
    }

    /**
     * Wraps eventValue as data next to type; a JSONException while building the envelope is
     * printed and nothing is sent.
     */
    public static void dispatchEvent(String eventName, JSONObject eventValue) {
        try {
            JSONObject event = new JSONObject();
            event.put("type", eventName);
            event.put("data", eventValue);
            MessageDispatcher.sendExtraMessage(event);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * True only when the message handler is ready and reports the named device connected; the
     * readiness check runs first.
     */
    public static boolean isFeatureEnabled(String feature) {
        return CloudPhoneMsgHandler.getInstance().isReady() &&
                CloudPhoneMsgHandler.getInstance().isSpecifyDevConnected(feature);
    }

    public static void sendPhoneMessage(JSONObject message, int type) {
        CloudPhoneMsgHandler.getInstance().sendMessage(message, type);
    }

    public static void setPlayerFlag(boolean backGround, String sceneId) {
        CloudPhoneMsgHandler.getInstance().scheduleScreenshot(backGround ? 1 : 0, sceneId);
    }

    public static void resetInputState() {
        CloudPhoneMsgHandler.getInstance().requestClear();
    }

    /**
     * Builds a JSON string from the backend's current slot; putOpt omits null fields, and
     * enableControl is true only when perm_control equals 1.
     */
    public static String getSlotInfo() {
        JSONObject slotInfoJson = new JSONObject();
        Slot slotInfo = PlayerBackend.getInstance().getSlotInfo();
        try {
            slotInfoJson.putOpt("uid", slotInfo.userId);
            slotInfoJson.putOpt("id", slotInfo.id);
            slotInfoJson.putOpt("admin", slotInfo.admin);
            slotInfoJson.putOpt("enableControl", slotInfo.perm_control == 1);
            // boolean
            slotInfoJson.putOpt("hasAdmin", slotInfo.hasAdmin());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return slotInfoJson.toString();
    }

    public static void setInputMode(int isEnable) {
        AcsInputEx.sendKeyTap(isEnable);
    }

    /**
     * Runs two steps: an adjustKeepingTime config is applied to the backend, then the seconds are
     * sent to SessionManager, which reports to the listener. A failure while building the config
     * is printed and does not stop the second step.
     */
    public static void setKeepingTime(int second, IRequestListener listener) {
        Logs.info("CloudAppClientInternal", "=========setKeepingTime============" + second);
        try {
            JSONObject request = new JSONObject();
            request.put("action", "adjustKeepingTime");
            request.put("keeping_time", second <= 0 ? 0 : 60);
            PlayerBackend.getInstance().applyConfig(request);
        } catch (Exception e) {
            e.printStackTrace();
        }

        SessionManager.getInstance().sendKeepingTime(second, 0, listener);
    }

    /**
     * Seconds become milliseconds in a long so the multiplication cannot overflow int, then the
     * result is capped at Integer.MAX_VALUE. Example: 30 gives 30000, while 3000000 gives
     * 3000000000 and is capped to 2147483647.
     */
    public static void setIdleTime(int second) {
        Logs.info("CloudAppClientInternal", "======== idleTime ========" + second);
        AcsTracer.getInstance().setIdleTime(second);
        long clientValueMS = second * 1000L;
        Logs.info("CloudAppClientInternal", "======== idleCount ========" + clientValueMS);
        ConfigSetters.setInputIdle(clientValueMS <=
                Integer.MAX_VALUE ? (int) clientValueMS : Integer.MAX_VALUE);
    }

    /**
     * Headers are added as an uploadHeader object only when the map is non-null and non-empty; any
     * failure while building or applying the request is printed and swallowed.
     */
    public static void startScreenRecord(String uploadUrl, Map<String, String> headers) {
        try {
            JSONObject screenRecordRequest = new JSONObject();
            screenRecordRequest.put("action", "startScreenRecord");
            screenRecordRequest.put("uploadUrl", uploadUrl);
            if (headers != null && !headers.isEmpty()) {
                JSONObject headerJson = new JSONObject();
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    headerJson.put(entry.getKey(), entry.getValue());
                }
                screenRecordRequest.put("uploadHeader", headerJson);
            }
            PlayerBackend.getInstance().applyConfig(screenRecordRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void stopScreenRecord() {
        try {
            JSONObject stopScreenReocrdRequest = new JSONObject();
            stopScreenReocrdRequest.put("action", "stopScreenRecord");
            PlayerBackend.getInstance().applyConfig(stopScreenReocrdRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only levels 0 to 3 are applied; others, such as 4 or -1, are ignored.
     */
    public static void setStreamLevel(int level) {
        if (level < 0 || level > 3) {
            return;
        }
        PlayerBackend.getInstance().setProfileGroup(level);
    }

    public static void deleteProfileFile() {
        // The path is profile.json inside the AcsConfig cache directory; it is deleted only when
        // it exists as a directory, and the outcome is logged.
        String innerConfigPath = AcsConfig.getCacheDir();
        String profilePath = innerConfigPath + File.separator + "profile.json";
        File cacheFile = new File(profilePath);
        boolean isDir = cacheFile.isDirectory();
        Logs.info("CloudAppClientInternal", " profile is dir = " + isDir);
        if (cacheFile.exists() && isDir) {
            Logs.infoFormat("CloudAppClientInternal", " file isDirectory  %s , delete profile  is %s ", cacheFile.isDirectory(), cacheFile.delete());
        }
    }

    public static void setPlayingStateReady(boolean stateReady) {
        setPlayingState(stateReady);
    }

    /**
     * Message 30001 is posted last, so notifyTerminated runs later on the main thread, after the
     * cleanup calls above have finished.
     */
    public static void release() {
        SpUtils.exit();
        LicenseCache.getInstance().release();
        CloudPhoneMsgHandler.getInstance().requestStart();
        ConfigSetters.setBoxId("");
        uiHandler.obtainMessage(30001).sendToTarget();
    }

    /**
     * Token renewal runs on a timer while a session plays only when renewalEnabled is set.
     */
    public static final class Flags {
        public static volatile boolean renewalEnabled = false;
    }

    /**
     * Public mutable static switches, each starting as true.
     */
    public static final class Capabilities {

        public static boolean videoSupported = true;
        public static boolean audioSupported = true;
        public static boolean inputSupported = true;
    }
}
