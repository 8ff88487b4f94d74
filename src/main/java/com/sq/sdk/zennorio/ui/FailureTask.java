/*
 * Runs on the UI thread after a launch failure to show the error on the loading view. Unless the
 * session info turns off in-SDK alerts, it then picks one dialog by error code.
 */
package com.sq.sdk.zennorio.ui;

import com.sq.sdk.zennorio.Log;
import com.sq.sdk.zennorio.R;

import cloud.torteren.session.CloudPhoneConfig;

public class FailureTask implements Runnable {
    public final CloudCallback callback;
    public final String message;
    public final CloudPhoneConfig config;
    /**
     * Captured when posted, so the task shows the message as already replaced in onFailure.
     */
    public final int code;

    public FailureTask(CloudCallback cloudCallback, String message, CloudPhoneConfig startConfig, int code) {
        callback = cloudCallback;
        this.message = message;
        config = startConfig;
        this.code = code;
    }

    @Override
    public void run() {
        if (callback.activity.loadingView != null) {
            callback.activity.loadingView.onError(message);
        }
        // Alerts are shown when the config, its session info or the disableAlertInnerSdk flag is
        // absent or false; only a set flag leaves the alert to the host.
        if (config == null || config.getSessionInfo() == null || !config.getSessionInfo().disableAlertInnerSdk) {
            // Checked in order: 5021017 shows the idle message, 5021019 a dialog with continue and
            // back choices, codes accepted by isSupportedCode a reboot dialog, and anything else
            // an OK dialog such as "42 : busy".
            if (code == 5021017) {
                callback.activity.showErrorMessage(callback.activity.getString(R.string.sq_cloudplay_background_idle_msg));
            } else if (code == 5021019) {
                callback.activity.showErrorDialog(callback.activity.getString(R.string.sq_cloudplay_bad_net),
                        callback.activity.getString(R.string.sq_cloudplay_continue_play),
                        callback.activity.getString(R.string.sq_cloudplay_back));
            } else if (callback.isSupportedCode(code, message)) {
                callback.activity.showRebootDialog(code + " : " + message);
            } else {
                callback.activity.showOkDialog(code + " : " + message);
            }
        } else {
            Log.info(callback.activity.logTag, " isDisableAlertInnerSdk is true, Need the upLayer to do alert Dialog ");
        }
    }
}
