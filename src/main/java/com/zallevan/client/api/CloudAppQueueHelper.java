/*
 * Passes each queue action straight to the QueueManager singleton, one call per method, with no
 * checks or return values.
 */
package com.zallevan.client.api;

import android.os.Bundle;

import com.cylara.acsdk.widget.PlayerFragment;

import internal.client.core.queue.QueueManager;

/**
 * Holds no state; every call goes to QueueManager.getInstance().
 */
public final class CloudAppQueueHelper {

    /**
     * 轮询当前队列。
     */
    public final void pollingQueue() {
        QueueManager.getInstance().pollQueue();
    }

    /**
     * Defaults to a quit with isOk set to true, through the overload below.
     */
    public final void quitQueue() {
        quitQueue(true);
    }

    /**
     * 用户拒绝当前的游戏队列
     */
    public final void refusedQueue() {
        QueueManager.getInstance().refuseQueue2();
    }

    public final void startPlay(PlayerFragment playerFragment) {
        QueueManager.getInstance().startPlayback(playerFragment);
    }

    /**
     * 切换队列。
     */
    public final void switchQueue(Bundle bundle) {
        // The Bundle is handed on unchanged as the package switch request.
        QueueManager.getInstance().sendPackageSwitch(bundle);
    }

    public final void quitQueue(boolean isOk) {
        QueueManager.getInstance().stopQueue(isOk);
    }

}
