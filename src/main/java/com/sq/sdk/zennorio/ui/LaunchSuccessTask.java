/*
 * Completes the UI side of a successful launch on the main thread: navigation and float buttons,
 * closing the loading UI, the launched flag and an onLaunchSuccess notice with code 0.
 */
package com.sq.sdk.zennorio.ui;

import com.sq.sdk.zennorio.Log;

public class LaunchSuccessTask implements Runnable {
    public final CloudCallback callback;

    public LaunchSuccessTask(CloudCallback cloudCallback) {
        callback = cloudCallback;
    }

    @Override
    public void run() {
        Log.debug(callback.activity.logTag, "cb onSuccess finish loading");
        // 设置导航栏
        callback.activity.updateNavigationState();
        // 展示浮动按钮
        callback.activity.updateFloatButtons(true);
        Log.info(callback.activity.logTag, "FirstLaunchProcessId " + CloudPlayerActivity.launchCount);
        callback.activity.closeLoadingUI();

        // onUserExit shows its disconnect dialog only while this flag is false.
        callback.activity.launched = true;
        callback.activity.notifyListener("onLaunchSuccess",
                0, "start success", callback.activity.intentExtras);
    }

}
