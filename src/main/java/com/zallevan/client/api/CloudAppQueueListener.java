/*
 * Defines the queue callbacks a cloud game client must implement: join, turn, queuing and switch
 * are abstract, while quit, failure and playing have defaults.
 */
package com.zallevan.client.api;

import com.sq.sdk.zennorio.R;
import android.os.Bundle;

import com.zallevan.client.player.CloudAppCallbackDispatcher;

import app.common.util.AppContext;

public abstract class CloudAppQueueListener {
    /**
     * 加入游戏队列回调
     *
     * @param bundle 队列数据
     */
    public abstract void onJoinQueue(Bundle bundle);

    /**
     * 排队轮到时回调
     */
    public abstract void onQueueTurn(Bundle bundle, boolean optimal, boolean immediately);

    /**
     * 排队中轮询接口
     */
    public abstract void onQueuing(Bundle bundle, int index);

    public void onQuitQueue(Bundle bundle) {
        // By default a quit is reported to the callback dispatcher as a failure with code 5021007
        // and the quit_queue string.
        CloudAppCallbackDispatcher.callbackFailure(5021007,
                AppContext.getContext().getString(R.string.quit_queue));
    }

    /**
     * 切换队列回调
     */
    public abstract void onSwitchQueue(Bundle bundle);

    /**
     * 游戏开始运行
     */
    public void onPlaying() {
    }

    public void onFailure(int code, String msg) {
        // Sends player message 1200 with no payload, ignoring code and msg.
        CloudAppCallbackDispatcher.postPlayerMessage(1200, null);
    }

}
