/*
 * Receives session events from the cloud app client and turns them into changes on the player
 * activity and JSON event messages for the host's event handler. Each callback reads the launch
 * configuration from the AppConfig2 singleton. Most outgoing messages are sent only when that
 * config and its event handler are non-null, as a JSON string with an "action" key passed to
 * handleCode with 200 or 400. View work is handed to the UI thread or the activity's handler
 * through LaunchSuccessTask, FailureTask and RoomUpdateTask, which reach the activity through this
 * callback's public field. On their full path the failure, screenshot-update, reboot and
 * termination callbacks end with the static CloudPlayerActivity.reset().
 */
package com.sq.sdk.zennorio.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.zallevan.client.api.CloudAppClient;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.sq.sdk.zennorio.Log;
import com.sq.sdk.zennorio.R;

import org.json.JSONObject;

import cloud.torteren.session.AppConfig2;
import cloud.torteren.session.CloudLauncher;
import cloud.torteren.session.CloudPhoneConfig;
import app.cloud.game.client.ScreenUtils;
import cloud.torteren.sdk.session.ErrorCodeSet;
import cloud.torteren.sdk.session.rtc.RtcSdkAdapter;

public class CloudCallback implements CloudAppClient.Callback {
    /**
     * Read directly by FailureTask, LaunchSuccessTask and RoomUpdateTask to reach the activity's
     * views and state.
     */
    public final CloudPlayerActivity activity;

    public CloudCallback(CloudPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        Log.debug(activity.logTag, "cb onSuccess");
        // Returns before any control-bar or UI work once the activity is gone, so a late success
        // never posts LaunchSuccessTask.
        if (activity.isActivityGone()) {
            return;
        }
        CloudPhoneConfig startConfig = ((AppConfig2) AppConfig2.getInstance()).getLaunchParamsField();
        // Room transfer admin is enabled, and the control bar's auth control set from the paused
        // flag, only when both a launch config and the control bar exist.
        if (startConfig != null && activity.tphdControlBar != null) {
            CloudAppClient.roomTransferAdmin(true);
            activity.tphdControlBar.setDisableSdkAuthCtrl(startConfig.isPaused());
        }
        // LaunchSuccessTask touches views, so it is posted to the UI thread rather than run
        // inline.
        activity.runOnUiThread(new LaunchSuccessTask(this));
    }

    @Override
    public void onFailure(final int code, String message) {
        Log.debug(activity.logTag, "onFailure code " + code + ", message " + message);
        // The loading UI is closed and the client stopped before the activity check, so both
        // happen even when the activity is gone.
        activity.closeLoadingUI();
        CloudAppClient.stop();
        if (activity.isActivityGone()) {
            return;
        }

        CloudPhoneConfig startConfig = ((AppConfig2) AppConfig2.getInstance()).getLaunchParamsField();
        // Code 5021002 with the microphone enabled asks the launcher for a token refresh instead
        // of reporting failure; this path returns before the dialog, the onFailureConnect notice
        // and reset.
        if (code == 5021002 && startConfig != null && startConfig.isMicEnabled()) {
            Log.info(activity.logTag, " notify upLayer to update token and restart ");
            CloudLauncher.requestTokenRefresh(activity, startConfig, activity);
            return;
        }

        // A non-zero code with a null or empty message gets the localized service-busy text; code
        // 0 keeps its message as given.
        if (code != 0 && TextUtils.isEmpty(message)) {
            message = activity.getApplicationContext().getResources().getString(R.string.service_busy);
        }
        // FailureTask runs later on the UI thread, while the listener notice and reset run right
        // away, so both may happen before the dialog appears.
        activity.runOnUiThread(new FailureTask(this, message, startConfig, code));

        activity.notifyAction("onFailureConnect", code , message);
        CloudPlayerActivity.reset();
    }

    /**
     * Decides whether FailureTask offers a reboot dialog. It scans every entry of
     * ErrorCodeSet.supportedCodes, so an empty set gives false and duplicates change nothing. For
     * example, if 5021102 is in the set, message "err 10036" returns true and "timeout" returns
     * false.
     */
    public final boolean isSupportedCode(int code, String message) {
        for (int value : ErrorCodeSet.supportedCodes) {
            if (code == value) {
                // 5021102 only counts when the message carries "10036"
                if (code != 5021102 || (!TextUtils.isEmpty(message) && message.contains("10036"))) {
                    return true;
                }
            }
        }
        return false;
    }


    @Override
    public void onScreenshotUpdate(String endPoint, String dataChannel) {
        Log.debug(activity.logTag, "onScreenshotUpdate  " + endPoint + ", path = " + dataChannel);
        // Nothing is forwarded and reset is skipped unless both the endpoint and the data channel
        // are non-empty.
        if (TextUtils.isEmpty(endPoint) || TextUtils.isEmpty(dataChannel)) {
            return;
        }
        ((AppConfig2) AppConfig2.getInstance()).notifyToUpLayerScreenshotUpdate(endPoint, dataChannel, null);
        CloudPlayerActivity.reset();
    }


    @Override
    public void onScreenshotFailed(String message) {
        Log.debug(activity.logTag, "onScreenshot failed  " + message);
        // A screenshot failure is reported the same way as an auth failure, through
        // notifyScreenshotConnectFailed.
        onScreenshotAuthFailed(message);
    }

    @Override
    public void onScreenshotAuthFailed(String message) {
        Log.debug(activity.logTag, "onScreenshot auth failed  " + message);
        ((AppConfig2) AppConfig2.getInstance()).notifyScreenshotConnectFailed(message);
    }

    @Override
    public void onRebootSuccess() {
        CloudPhoneConfig config = ((AppConfig2) AppConfig2.getInstance()).getLaunchParamsField();
        // Sends onExtra with code 200 and a localized message. A JSON error is printed and
        // swallowed, and the activity is finished and reset whether or not the handler was called.
        if (config != null && config.getEventHandler() != null) {
            try {
                JSONObject json = new JSONObject();
                json.putOpt("action", "onExtra");
                json.putOpt("message", activity.getResources().getString(R.string.sq_cloudplay_success));
                config.getEventHandler().handleCode(200, json.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        activity.finish();
        CloudPlayerActivity.reset();
    }

    @Override
    public void onRebootFailed(String message) {
        CloudPhoneConfig config = ((AppConfig2) AppConfig2.getInstance()).getLaunchParamsField();
        // Uses the same onExtra shape with code 400 and the reboot-failed text, but leaves the
        // activity open.
        if (config != null && config.getEventHandler() != null) {
            try {
                JSONObject json = new JSONObject();
                json.putOpt("action", "onExtra");
                json.putOpt("message",activity.getString(R.string.sq_cloudplay_reboot_failed));
                config.getEventHandler().handleCode(400, json.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        CloudPlayerActivity.reset();
    }

    @Override
    public void onUserExit() {
        Log.debug(activity.logTag, "cb onUserExit");
        // The disconnect dialog is shown only when the launch never completed; after a successful
        // launch a user exit is just logged.
        if (!activity.launched) {
            activity.showOkDialog("当前连接已断开，请重新再试！");
        }
    }

    @Override
    public void onUserIdle() {
        Log.info(activity.logTag, " onUserIdle ");
        activity.onUserIdle();
    }

    @Override
    public void onExitConfirm() {
        Log.debug(activity.logTag, "onExitConfirm ");
        // While the loading view is still loading, a confirmation dialog replaces the two-step
        // exit.
        if (activity.loadingView != null && activity.loadingView.isLoading()) {
            activity.showExitConfirm(activity.getString(R.string.sq_cloudplay_sure_exit));
        } else {
            long currentTimeMillis = System.currentTimeMillis();
            // Two-step exit: a request more than 2000 ms after the stored time shows a hint toast
            // and stores the new time. A request within 2000 ms stops the client and finishes. For
            // example, requests at 10000 and 11500 exit; at 10000 and 12500 the second only shows
            // the toast again.
            if ((currentTimeMillis - activity.lastIdleCheckTime) > 2000) {
                Toast toast = Toast.makeText(activity, R.string.sq_slide_again_exit, Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
                activity.lastIdleCheckTime = currentTimeMillis;
            } else {
                // In debug mode the activity's hangUpTime is handed to setKeepingTime before
                // stopping.
                if (((AppConfig2) AppConfig2.getInstance()).getSdkConfig().isDebugMode()) {
                    CloudAppClient.setKeepingTime(activity.hangUpTime);
                }
                CloudAppClient.stop();
                activity.finish();
            }
        }
    }

    @Override
    public void onTerminated() {
        Log.debug(activity.logTag, "cb onTerminated");
        CloudAppClient.stop();
        CloudPhoneConfig startConfig = ((AppConfig2) AppConfig2.getInstance()).getLaunchParamsField();
        // When the config has no profile name, the screenshot devices are reconnected with an
        // empty string and the config's app secret, fps and ports.
        if (startConfig != null && TextUtils.isEmpty(startConfig.getProfileName())) {
            ((AppConfig2) AppConfig2.getInstance()).connectScreenShotDevices(
                    false, "", startConfig.getAppSecret(), startConfig.getFps(), startConfig.getPorts());
        }
        Log.debug(activity.logTag, "onTerminated ");
        // Listeners get onTerminal with code 0 before the static reset and the release of the
        // activity's resources.
        activity.notifyAction("onTerminal",  0,"");
        CloudPlayerActivity.reset();
        activity.releaseAllResources();
    }

    @Override
    public void onRetry(int errCode) {
        Log.debug(activity.logTag, "onRetry errCode  " + errCode);
    }

    @Override
    public void onProfileReceived(String json) {
        Log.info(activity.logTag, "onProfileReceived " + json);
        // The same profile JSON string goes to the control panel's RTT display, to the mini
        // control bar and, wrapped as onStreamingData, to the event handler.
        if (activity.controlPanel != null) {
            activity.controlPanel.setRttInfo(json);
        }

        if (activity.miniControlBar != null) {
            activity.miniControlBar.setProfile(json);
        }

        CloudPhoneConfig startConfig = ((AppConfig2) AppConfig2.getInstance()).getLaunchParamsField();
        if (startConfig != null && startConfig.getEventHandler() != null) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.putOpt("action", "onStreamingData");
                jsonObject.put("message", json);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A failed put only drops fields; the event is still sent with whatever the object
            // holds.
            startConfig.getEventHandler().handleCode(200, jsonObject.toString());
        }
    }

    @Override
    public void onSlotsInfo(String slotsInfo) {
    }


    @Override
    public void onExtMessageReceived(Activity activity, String message) {
        JSONObject jsonObject;
        try {
            CloudPhoneConfig startConfig = ((AppConfig2) AppConfig2.getInstance()).getLaunchParamsField();
            // An unparseable message throws here and is caught at the end, so nothing is
            // forwarded.
            jsonObject = new JSONObject(message);
            String type = jsonObject.optString("type");
            String params = jsonObject.optString("params");
            // Only add_application is special: it emits onUploadLocalApps with the config title as
            // userPhoneId. Any other type, including a missing one read as "", forwards the whole
            // parsed object as onCloud2AppMessage.
            switch (type) {
                case "add_application":
                    if (startConfig != null && startConfig.getEventHandler() != null) {
                        JSONObject event = new JSONObject();
                        try {
                            event.putOpt("action", "onUploadLocalApps");
                            event.putOpt("userPhoneId", startConfig.getTitle());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        startConfig.getEventHandler().handleCode(200, event.toString());
                    } else {
                        Log.debug(this.activity.logTag, " === onUploadLocalApps startConfig is null or listener is null == ");
                    }
                    break;
                default:
                    if (startConfig != null && startConfig.getEventHandler() != null) {
                        JSONObject event = new JSONObject();
                        try {
                            event.putOpt("action", "onCloud2AppMessage");
                            event.putOpt("message", jsonObject);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        startConfig.getEventHandler().handleCode(200, event.toString());
                    } else {
                        Log.debug(this.activity.logTag, " === cb cloudapp2sdk extMessage then listener is null == ");
                    }
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActionMessage(String message) {
        Log.debug(activity.logTag, "onActionMessage   " + message);
    }

    @Override
    public void onHttpResponse(String result) {
    }


    @Override
    public void onApkInstalled(String packageName) {
        CloudPhoneConfig startConfig = ((AppConfig2) AppConfig2.getInstance()).getLaunchParamsField();
        // The toast is shown on every install, even with no event handler; the handler gets
        // onAppInstall with code 200.
        Toast toast = Toast.makeText(activity, activity.getString(R.string.sq_cloudplay_packagename) + packageName + activity.getString(R.string.sq_cloudplay_install_complete), Toast.LENGTH_SHORT);
        toast.show();
        VdsAgent.showToast(toast);
        if (startConfig != null && startConfig.getEventHandler() != null) {
            JSONObject event = new JSONObject();
            try {
                event.putOpt("action", "onAppInstall");
                event.putOpt("pkgName", packageName);
            } catch (Exception e) {
                e.printStackTrace();
            }
            startConfig.getEventHandler().handleCode(200, event.toString());
        } else {
            Log.debug(activity.logTag, " === onApkInstalled startConfig is null or listener is null== ");
        }
    }

    @Override
    public void onApkInstallFailed(String packageName, String exception) {
        CloudPhoneConfig startConfig = ((AppConfig2) AppConfig2.getInstance()).getLaunchParamsField();
        // Failure reuses the onAppInstall action and is told apart by code 400 and the extra
        // message field.
        Toast toast = Toast.makeText(activity, activity.getString(R.string.sq_cloudplay_packagename) + packageName + activity.getString(R.string.sq_cloudplay_install_failed) + exception, Toast.LENGTH_SHORT);
        toast.show();
        VdsAgent.showToast(toast);
        if (startConfig != null && startConfig.getEventHandler() != null) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.putOpt("action", "onAppInstall");
                jsonObject.putOpt("pkgName", packageName);
                jsonObject.putOpt("message", exception);
            } catch (Exception e) {
                e.printStackTrace();
            }
            startConfig.getEventHandler().handleCode(400, jsonObject.toString());
        } else {
            Log.debug(activity.logTag, " === onApkInstallFailed startConfig is null or listener is null== ");
        }
    }

    @Override
    public void onAcquireCtrl(String status) {
        Log.info(activity.logTag, "onAcquireCtrl " + status);
        // The status string is passed on unchanged; without a control bar it is only logged.
        if (activity.tphdControlBar != null) {
            activity.tphdControlBar.handleAuthMessage(status);
        }
    }

    @Override
    public void onPermissionRequest(String ower) {
        Log.info(activity.logTag, "onPermissionRequest " + ower);
    }

    @Override
    public void onPermissionResult(String result) {
        Log.info(activity.logTag, "onPermissionResult " + result);
    }

    @Override
    public void onRoomInfoUpdate(final String value) {
        Log.info(activity.logTag, "onRoomInfoUpdate value is " + value);
        try {
            JSONObject json = new JSONObject(value);
            String action = json.optString("action");
            // Only roomUpdateInfo is acted on; other actions and invalid JSON, which is caught
            // below, are ignored.
            switch (action) {
                case "roomUpdateInfo":
                    if (activity.tphdControlBar != null) {
                        // Users are added at once, while RoomUpdateTask runs 3000 ms later through
                        // the activity's handler; with no handler the delayed task is skipped.
                        activity.tphdControlBar.addUsers(json);
                        if (activity.handler == null) return;
                        activity.handler.postDelayed(new RoomUpdateTask(this, value),3000);
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onOrientationChange(int orientation) {
        Log.debug(activity.logTag, String.format(" onOrientationChange  orientation = %s ", orientation));
        // A repeated value returns early, so layout and RTC updates run only on an actual change.
        if (orientation == activity.orientation) return;

        activity.orientation = orientation;
        Log.info(activity.logTag, "mOrientation == " + activity.orientation);
        // Value 1 hides the loading text container; any other value shows it.
        if (activity.orientation == 1) {
            if (activity.loadingTextContainer != null) {
                LinearLayout linearLayout = activity.loadingTextContainer;
                linearLayout.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(linearLayout, View.GONE);
            }
        } else {
            if (activity.loadingTextContainer != null) {
                LinearLayout linearLayout = activity.loadingTextContainer;
                linearLayout.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(linearLayout, View.VISIBLE);
            }
        }

        // The new orientation is pushed to the RTC adapter before the system bar is adjusted.
        RtcSdkAdapter.getInstance().updateOrientation(activity.orientation);
        activity.adjustSystemBar();
        // 更新按钮位置
        if (activity.miniControlBar != null
                && activity.miniControlBar.isShown()) {
            // A shown mini control bar is centred vertically on the screen height and pushed 20 dp
            // past the left edge. For example, height 2000 px and button size 120 px give y = 1000
            // - 60 = 940.
            activity.miniControlBar.setY(
                    ScreenUtils.getScreenHeight(activity.getApplicationContext())/2
                            - activity.miniControlBar.getFloatBtnImgHW()/ 2);
            activity.miniControlBar.setX(
                    -ScreenUtils.dpToPx(activity.getApplicationContext(), 20));
        }
    }

    @Override
    public void onMenuOnClick(Activity activity, int code) {
        Log.debug(this.activity.logTag, String.format("menu code is %s  ", code));
    }

    @Override
    public void onExpiredTick(Activity activity, final long tick) {
    }

    @Override
    public void onRestoreFilesDownloadFailure(Bundle bundle, String name, String exceptionMsg) {
    }

    @Override
    public void onRestoreFilesDownloadComplete(String name) {
    }

    @Override
    public void onPayment(Activity activity, String jsonStr) {
        CloudPhoneConfig startConfig = ((AppConfig2) AppConfig2.getInstance()).getLaunchParamsField();
        if (startConfig != null && startConfig.getEventHandler() != null) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.putOpt("action", "onPayment");
                jsonObject.put("message", jsonStr);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Unlike the other events, this goes to the handler's onPay with the activity as an
            // argument, not to handleCode.
            startConfig.getEventHandler().onPay(activity, jsonObject.toString());
        } else {
            Log.debug(this.activity.logTag, " === onPayment listener is null == ");
        }
    }
}
