/*
 * Listens for the app's download broadcasts, finds the matching download task and hands it to
 * subclasses through two abstract callbacks. A subclass is built with the host context, calls
 * registerReceiver to start listening and unregisterReceiver to stop. onReceive finds the task by
 * URL, or by game id when the URL is empty. An actionType of 1 clears the task and passes it on,
 * removes it from the task manager, cancels its notification and posts a refresh event. Other
 * action types pass the task on, and 2 and 3 also show a notification; a task that is not found
 * goes to onReceiveDeleteTask.
 */
package com.dalsalor.yiyuan.main.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.dalsalor.common.db.entity.DownloadEntity;
import com.growingio.android.sdk.autoburry.VdsAgent;

import org.simple.eventbus.EventBus;

import qsch.qtech.qtech.for_.download.DownloadTaskManager;
import sdk.core.common.module.download.notification.NotificationHelper;
import qsch.qtech.qtech.user.Logger2;
import qsch.qtech.qtech.user.StringUtils2;

public abstract class DownloadBroadcastReceiver extends BroadcastReceiver {

    /**
     * Resolved from the runtime class, so each concrete subclass logs under its own name.
     */
    public String TAG = getClass().getSimpleName();


    /**
     * The same context must be used for registering and unregistering, so both methods go through
     * this field.
     */
    public Context context;

    /**
     * @param context  需要注册广播的类的context
     */
    public DownloadBroadcastReceiver(Context context) {
        this.context = context;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        VdsAgent.onBroadcastReceiver(this, context, intent);
        // Only this action is handled; any other action that reaches the receiver does nothing.
        if ("com.dalsalor.buff.download.Boast.Action".equals(intent.getAction())) {
            Bundle mBundle = intent.getExtras();
            String url = mBundle.getString("url");
            String key = mBundle.getString("key");

            int pfgameid = mBundle.getInt("pfgameid");
            // Defaults to 0 when the extra is absent, which takes the plain pass-through branch.
            int actionType = mBundle.getInt("actionType", 0);
            DownloadEntity task = null;
            // An empty URL falls back to lookup by game id; DownloadButton.deleteTask sends url ""
            // with pfgameid, so its broadcasts are matched by id.
            if (StringUtils2.isEmpty(url)) {
                task = DownloadTaskManager.getInstance(context).findByGameId(pfgameid);
            } else {
                task = DownloadTaskManager.getInstance(context).findByUrl(url);
            }
            if (task != null) {
                Logger2.log(TAG, "onReceive============" + actionType + "\t" + task.getGameName());
                if (actionType == 1) {//删除下载任务
                    // Status and offset are zeroed before the callback so the subclass already
                    // sees the task as cleared.
                    task.setStatus(0);
                    task.setOffset(0l);
                    onReceiveDownloader(task);

                    // Removal comes after the callback, so a handler that looks the task up by
                    // game id, as DownloadButton.onGameUpdated does, can still find it.
                    DownloadTaskManager.getInstance(context).removeTaskByKey(task.getKey());//删除memery

                    NotificationHelper.getInstance(context).cancelNotification(task);
                    EventBus.getDefault().post("","refresh_download");
                } else {
                    if (actionType == 2 || actionType == 3) {
                        NotificationHelper.getInstance(context).showNotification(task);
                    }
                    onReceiveDownloader(task);

                }
            } else {
                Logger2.log(TAG, "没有找到游戏,游戏任务被删除了" + "pfgameid " + pfgameid + " url " + url);
                // No stored task exists, so subclasses reset their own copy of this game's state.
                onReceiveDeleteTask(pfgameid, url);
            }
        }

    }

    /**
     * 注册广播
     */
    public void registerReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.dalsalor.buff.start.download.Boast.Action");
        filter.addAction("com.dalsalor.buff.download.Boast.Action");
        // Not exported, so only broadcasts sent from inside the app arrive;
        // DownloadButton.deleteTask also sets its own package on the intent.
        ContextCompat.registerReceiver(context, this, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }


    /**
     * 解绑广播
     */
    public void unregisterReceiver() {
        // The platform throws if this receiver was never registered with this context, so calls
        // must pair with registerReceiver.
        context.unregisterReceiver(this);
    }


    /**
     * 广播回调监听
     *
     * @param task
     */
    public abstract void onReceiveDownloader(DownloadEntity task);


    /**
     * 广播回调监听
     *
     * @param pfgameid
     * @param url
     */
    public abstract void onReceiveDeleteTask(int pfgameid, String url);


}
