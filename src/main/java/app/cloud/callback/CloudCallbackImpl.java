/*
 * Receives the cloud client's callbacks and turns the ones it handles into JSON messages with
 * action, status and, when given, message fields, built by dispatchMessage. Each message goes to
 * listener when it is set, usually taken from the session by setSession, and otherwise to
 * fallbackListener, with outer code 200. onTerminated and onFailure stop the client. onTerminated,
 * onFailure, onScreenshotUpdate and onRebootFailed reset CloudPlayerActivity. Screenshot events
 * are forwarded to the AppConfig2 singleton, and clear() drops every reference held.
 */
package app.cloud.callback;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.zallevan.client.api.CloudAppClient;
import com.sq.sdk.zennorio.Log;
import com.sq.sdk.zennorio.ui.CloudPlayerActivity;

import org.json.JSONObject;

import cloud.torteren.session.AppConfig2;
import cloud.torteren.session.CloudPhoneConfig;
import cloud.torteren.session.EventHandler;
import cloud.torteren.session.StatusListener;

public class CloudCallbackImpl implements CloudAppClient.Callback {

    /**
     * Set through setSession; onSuccess dispatches only when it is non-null, and onTerminated
     * reads its profile name, app secret, fps and ports.
     */
    public CloudPhoneConfig session;
    public StatusListener fallbackListener;
    /**
     * Takes precedence over fallbackListener in every dispatch; fallbackListener is used only
     * while this is null.
     */
    public EventHandler listener;
    /**
     * Cast to Activity in onOrientationChange, so it must be an Activity there; after clear() that
     * call throws a NullPointerException.
     */
    public Context context;

    public CloudCallbackImpl(Context context, StatusListener fallbackListener) {
        this.context = context;
        this.fallbackListener = fallbackListener;
    }

    @Override
    public void onSuccess() {
        Log.debug("SQCloudCallback", "====onSuccess device====" + CloudAppClient.getDeviceId());
        // With no session the success is only logged and no onLaunchSuccess message is sent.
        if (null != session) {
            dispatchMessage("onLaunchSuccess", 0, "start success");
        }
    }

    @Override
    public void onOrientationChange(int orientation) {
        Log.debug("SQCloudCallback", String.format(" onOrientationChange  orientation = %s ", orientation));
        ((Activity) context).setRequestedOrientation(orientation);
    }

    @Override
    public void onTerminated() {
        Log.debug("SQCloudCallback", "onTerminated");
        // Order is: stop the client, optionally reconnect screenshot devices, send onTerminal with
        // status 0, then reset the player activity.
        CloudAppClient.stop();

        // TextUtils.isEmpty is true for both null and "", so the reconnect runs when the session
        // has no profile name.
        if (null != this.session && TextUtils.isEmpty(session.getProfileName())) {
            Log.debug("SQCloudCallback", " connectScreenShotDevices ");
            ((AppConfig2) AppConfig2.getInstance()).connectScreenShotDevices(false, "", session.getAppSecret(), session.getFps(), session.getPorts());
        }

        // The empty message is non-null, so the JSON still carries a "message" key holding "".
        dispatchMessage("onTerminal", 0, "");
        CloudPlayerActivity.reset();
    }

    @Override
    public void onFailure(int code, String str) {
        Log.debug("SQCloudCallback", "onFailure code = " + code + ", message = " + str);
        CloudAppClient.stop();
        // The failure code becomes the status, so onFailure(5, "timeout") sends action
        // onFailureConnect, status 5 and message "timeout", still delivered with outer code 200.
        dispatchMessage("onFailureConnect", code, str);
        CloudPlayerActivity.reset();
    }

    @Override
    public void onScreenshotUpdate(String screenshotUrl, final String profileName) {
        Log.debug("SQCloudCallback", "onScreenshotUpdate  " + screenshotUrl + ", path = " + profileName);

        // A missing url or profile name returns before notifying and also skips the player
        // activity reset.
        if (TextUtils.isEmpty(screenshotUrl) || TextUtils.isEmpty(profileName)) {
            return;
        }

        ((AppConfig2) AppConfig2.getInstance()).notifyToUpLayerScreenshotUpdate(screenshotUrl, profileName, new EventHandler() {
            @Override
            public boolean handleCode(int code, String jsonMsg) {
                if (null != CloudCallbackImpl.this.listener) {
                    CloudCallbackImpl.this.listener.handleCode(code, jsonMsg);
                } else if (null != CloudCallbackImpl.this.fallbackListener) {
                    CloudCallbackImpl.this.fallbackListener.handleResult(code, jsonMsg);
                }

                return false;
            }

            @Override
            public boolean onPay(Context context, String payMessage) {
                return false;
            }

            @Override
            public boolean onViewClick(Context context, android.view.View view) {
                return false;
            }
        });

        CloudPlayerActivity.reset();
    }

    @Override
    public void onApkInstallFailed(String packageName, String reason) {
    }

    @Override
    public void onApkInstalled(String packageName) {
    }

    @Override
    public void onPermissionRequest(String content) {
    }

    @Override
    public void onPermissionResult(String content) {
    }

    @Override
    public void onAcquireCtrl(String msg) {
    }

    @Override
    public void onScreenshotFailed(String msg) {
        Log.debug("SQCloudCallback", "onScreenshot auth failed  " + msg);
        // Both screenshot failure callbacks end in the same AppConfig2 connect-failed
        // notification.
        onScreenshotAuthFailed(msg);
    }

    @Override
    public void onScreenshotAuthFailed(String msg) {
        Log.debug("SQCloudCallback", "onScreenshot auth failed  " + msg);
        ((AppConfig2) AppConfig2.getInstance()).notifyScreenshotConnectFailed(msg);
    }

    @Override
    public void onHttpResponse(String content) {
    }

    @Override
    public void onProfileReceived(String content) {
    }

    @Override
    public void onSlotsInfo(String content) {    }

    @Override
    public void onRetry(int errCode) {
        Log.debug("SQCloudCallback", "onRetry errCode  " + errCode);
    }

    @Override
    public void onRoomInfoUpdate(String content) {
    }

    @Override
    public void onExpiredTick(Activity activity, long minutes) {
    }

    @Override
    public void onRebootSuccess() {
        Log.info("SQCloudCallback", "onRebootSuccess  ");
    }

    @Override
    public void onRebootFailed(String reason) {
        Log.info("SQCloudCallback", "onRebootFailed " + reason);
        CloudPlayerActivity.reset();
    }

    @Override
    public void onExtMessageReceived(Activity activity, String msg) {
        Log.info("SQCloudCallback", "onExtMessageReceived message " + msg);

        try {
            // msg must be JSON object text; a parse failure is caught and printed and nothing is
            // dispatched.
            JSONObject json = new JSONObject(msg);

            // fixme 是否可用结构体形式？
            dispatchMessage("onCloud2AppMessage", 0, json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUserExit() {
    }

    @Override
    public void onUserIdle() {
        Log.info("SQCloudCallback", "onUserIdle ");
    }

    @Override
    public void onPayment(Activity activity, String cloudTicket) {
    }

    @Override
    public void onRestoreFilesDownloadFailure(Bundle retainedState, String msg, String restoredPackage) {
    }

    @Override
    public void onRestoreFilesDownloadComplete(String restoredPackage) {
    }

    @Override
    public void onExitConfirm() {
    }

    @Override
    public void onMenuOnClick(Activity activity, int menuIndex) {
        Log.debug("SQCloudCallback", String.format("menu code is %s  ", menuIndex));
    }

    @Override
    public void onActionMessage(String message) {
        Log.debug("SQCloudCallback", "onActionMessage   " + message);
    }

    /**
     * After this both listeners are null, so dispatchMessage builds and logs messages but delivers
     * none.
     */
    public void clear() {
        this.session = null;
        this.fallbackListener = null;
        this.listener = null;
        this.context = null;
    }

    /**
     * A null session clears the field but leaves the current listener in place.
     */
    public void setSession(CloudPhoneConfig session) {
        this.session = session;

        if (null != session) {
            setListener(session.getEventHandler());
        }
    }

    public void setListener(EventHandler listener) {
        this.listener = listener;
    }

    /**
     * Any exception, whether from building the JSON or thrown by a listener, is caught and
     * printed, so callers never see it.
     */
    public final void dispatchMessage(String cmd, int err, Object msg) {
        try {
            JSONObject result = new JSONObject();
            result.putOpt("action", cmd);
            result.putOpt("status", err);

            // Leaving msg null omits the "message" key entirely.
            if (null != msg) {
                result.putOpt("message", msg);
            }

            Log.info("SQCloudCallback", "makeCallbackMessage " + result.toString());

            // The outer code is always 200; the real outcome travels in the "status" field.
            if (null != listener) {
                listener.handleCode(200, result.toString());
            } else if (null != fallbackListener) {
                fallbackListener.handleResult(200, result.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
