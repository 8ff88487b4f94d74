/*
 * Turns cloud game queue events into UI actions. Most events put a "handle" tag in a Bundle and
 * open the queue dialog activity, while queue position updates and the playing event go out as
 * broadcasts on the com.sqtech.queue.action intent. Two atomic flags gate updates: mBackground
 * silences queuing updates after onQueuingBackground until the next join, switch or quit, and
 * mBroadcastRegister picks a broadcast over reopening the dialog. User actions such as polling,
 * switching, refusing, quitting and starting play are passed to a CloudAppQueueHelper.
 */
package com.zallevan.client.api;

import android.content.Intent;
import android.os.Bundle;

import com.zallevan.client.queue.AcsQueueDialogActivity;
import com.zallevan.client.utils.Utils;
import com.cylara.acsdk.widget.PlayerFragment;

import java.util.concurrent.atomic.AtomicBoolean;

import app.common.util.AppContext;
import app.common.util.Logs;

public class CloudAppDefaultQueueUiListener extends CloudAppQueueListener {
    public static final String TAG = "AcsDefaultQueueUiListener";
    /**
     * When true, onQueuing sends a broadcast instead of starting the dialog; it starts false and
     * is set through setRegisterStatus.
     */
    public final AtomicBoolean mBroadcastRegister = new AtomicBoolean(false);
    public final AtomicBoolean mBackground = new AtomicBoolean(false);
    public final CloudAppQueueHelper mQueueHelper = new CloudAppQueueHelper();

    private void handleDialog(Bundle bundle) {
        AcsQueueDialogActivity.startQueueDialog(bundle);
    }

    private final void setRegisterStatus(boolean status) {
        mBroadcastRegister.set(status);
    }

    /**
     * 关闭对话框
     */
    public void dismissDialog() {
        // Sent as a broadcast on the same action onQueuing uses, instead of starting the dialog
        // activity.
        Bundle bundle = new Bundle();
        bundle.putString("handle", "onPlaying");
        Intent intent = new Intent("com.sqtech.queue.action");
        intent.putExtras(bundle);
        AppContext.getContext().sendBroadcast(intent);
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        super.onFailure(errorCode, msg);
        Logs.info(TAG, "==onFailure====code==" + errorCode + "==message==" + msg);
        Bundle bundle = new Bundle();
        bundle.putString("handle", "failure");
        bundle.putInt("code", errorCode);
        bundle.putString("message", msg);
        handleDialog(bundle);
    }

    @Override
    public void onJoinQueue(Bundle bundle) {
        // Fast launches skip the dialog and leave mBackground unchanged.
        if (bundle.getBoolean("fastLaunch")) {
            Logs.info(TAG, "====== onJoinQueue fast launch no handle===="
                    + Thread.currentThread().toString());
            return;
        }
        mBackground.set(false);
        Logs.info(TAG, "==onJoinQueue==" + bundle.toString());
        bundle.putString("handle", "join");
        handleDialog(bundle);
    }

    @Override
    public void onPlaying() {
        super.onPlaying();
        Logs.info(TAG, "==onPlaying==");
        dismissDialog();
    }

    @Override
    public void onQueueTurn(Bundle bundle, boolean optimal, boolean immediately) {
        Logs.info(TAG, "==onQueueTurn==" + bundle.toString() + "==optimal==" + optimal + "==immediately==" + immediately);
        if (immediately) {// 直接进游戏，立即开始游玩
            startPlay(Utils.getPlayerFragment());
        } else {
            // A fresh Bundle is used, so the queue data received here is not passed to the dialog;
            // only the handle and the optimal flag are.
            Bundle dialogArgs = new Bundle();
            dialogArgs.putString("handle", "onTurn");
            dialogArgs.putBoolean("optimal", optimal);
            handleDialog(dialogArgs);
        }
    }

    @Override
    public void onQueuing(Bundle bundle, int queueIndex) {
        Logs.info(TAG, "==onQueuing==" + bundle.toString() + "==queueIndex==" + queueIndex);
        bundle.putString("handle", "queuing");
        bundle.putInt("index", queueIndex);
        // The extras are added to the intent before the background check, but nothing is sent or
        // shown while mBackground is true.
        Intent intent = new Intent("com.sqtech.queue.action");
        intent.putExtras(bundle);
        if (mBackground.get()) {
            return;
        }
        if (mBroadcastRegister.get()) {
            AppContext.getContext().sendBroadcast(intent);
        } else {
            handleDialog(bundle);
        }
    }

    /**
     * Marks the queue as running in the background so that later onQueuing calls return early.
     */
    public void onQueuingBackground() {
        mBackground.set(true);
    }

    @Override
    public void onQuitQueue(Bundle bundle) {
        super.onQuitQueue(bundle);
        // Clears the background flag after the base class reports the quit as a failure.
        mBackground.set(false);
    }

    @Override
    public void onSwitchQueue(Bundle bundle) {
        mBackground.set(false);
        Logs.info(TAG, "==onSwitchQueue==" + bundle.toString());
        bundle.putString("handle", "switch");
        handleDialog(bundle);
    }

    /**
     * 轮询当前队列。
     */
    public final void pollingQueue() {
        mQueueHelper.pollingQueue();
    }

    public final void quitQueue() {
        quitQueue(true);
    }

    /**
     * 用户拒绝当前的游戏队列
     */
    public final void refusedQueue() {
        mQueueHelper.refusedQueue();
    }

    public final void startPlay(PlayerFragment playerFragment) {
        mQueueHelper.startPlay(playerFragment);
    }

    /**
     * 切换队列。
     */
    public final void switchQueue(Bundle bundle) {
        mQueueHelper.switchQueue(bundle);
    }

    public final void quitQueue(boolean isOk) {
        mQueueHelper.quitQueue(isOk);
    }
}
