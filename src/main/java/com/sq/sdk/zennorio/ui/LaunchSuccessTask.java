package com.sq.sdk.zennorio.ui;

import com.sq.sdk.zennorio.Log;

/**
 * Finishes the loading phase on the UI thread once launch succeeds.
 */
public class LaunchSuccessTask implements Runnable {
    public final CloudCallback callback;

    public LaunchSuccessTask(CloudCallback cloudCallback) {
        callback = cloudCallback;
    }

    @Override
    public void run() {
        Log.debug(CloudPlayerActivity.getTag(callback.activity), "cb onSuccess finish loading");
        // 设置导航栏
        CloudPlayerActivity.callUpdateNavigationState(callback.activity);
        // 展示浮动按钮
        CloudPlayerActivity.callUpdateFloatButtons(callback.activity, true);
        Log.info(CloudPlayerActivity.getTag(callback.activity), "FirstLaunchProcessId " + CloudPlayerActivity.getLaunchCount());
        CloudPlayerActivity.callCloseLoadingUI(callback.activity);

        // The launched flag is set before the listener hears of success. Once set, onUserExit
        // stops showing the disconnect dialog.
        CloudPlayerActivity.setLaunched(callback.activity, true);
        CloudPlayerActivity.callNotifyListener(callback.activity, "onLaunchSuccess",
                0, "start success", CloudPlayerActivity.getIntentExtras(callback.activity));
    }

}
