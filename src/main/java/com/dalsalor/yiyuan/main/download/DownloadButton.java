/*
 * Shows one game's download state on a progress button and keeps that state in step with the
 * stored download task. bind keeps the entity and callback, copies offset, total and status from
 * the stored task, then calls updateView. updateView merges stored fields into the entity,
 * notifies listeners, redraws through the helper and installs a fresh click listener. While
 * attached to a window the button listens to download broadcasts and, when its context is a
 * LifecycleOwner, checks on each resume whether a downloaded game's package is still installed.
 * Detaching removes the observer, unregisters the receiver and clears listeners; deleteTask stops
 * a download, deletes its file and broadcasts a delete action.
 */
package com.dalsalor.yiyuan.main.download;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.dalsalor.common.db.entity.DownloadEntity;
import com.dalsalor.common.view.download.DownloadProgressButton;
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import qsch.qtech.qtech.for_.download.DownloadButtonHelper;
import qsch.qtech.qtech.for_.download.DownloadClickListener;
import qsch.qtech.qtech.for_.download.DownloadManager;
import qsch.qtech.qtech.for_.download.DownloadTaskManager;
import lib.common.core.feature.download.callback.DownloadCallback;
import qsch.qtech.qtech.user.AppManager;
import qsch.qtech.qtech.user.FileUtils;
import qsch.qtech.qtech.user.StringUtils2;

/**
 * Desc  下载属性按钮的封装
 */
public class DownloadButton extends DownloadProgressButton {

    /**
     * Created in onAttachedToWindow and nulled on detach, so it is non-null only while the button
     * is attached.
     */
    public DownloadBroadcastReceiver downloadReceiver;

    public DownloadButtonHelper progressHelper;


    /**
     * 同时处理下载后游戏状态的接口
     */
    public DownloadCallback callback = (entity, position, listPosition) -> {
    };

    /**
     * Set only when the constructing context is a LifecycleOwner; otherwise no resume checks run.
     */
    public LifecycleOwner lifecycleOwner;

    /**
     * Used for task lookups, receiver registration and sending broadcasts.
     */
    public Context hostContext;
    public TrackData trackData;

    public DownloadButton(Context context) {
        super(context);
        init(context);
    }

    public DownloadButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);

    }

    public DownloadButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);

    }

    /**
     * Notified on every updateView and cleared on detach, so listeners must be added again after
     * the button is reattached.
     */
    public List<UpdateListener> listeners = new ArrayList<>();

    public void addListener(UpdateListener listener) {
        listeners.add(listener);
    }

    /**
     * Null entries are skipped instead of throwing.
     */
    public final void notifyListeners(DownloadEntity entity) {
        if (listeners != null && listeners.size() > 0) {
            for (UpdateListener l : listeners) {
                if (l != null) l.onEntityUpdated(entity);
            }
        }
    }

    /**
     * Runs from every constructor; the statuses added here are the ones mergeFromDatabase resets
     * to 0 when no stored task exists.
     */
    public final void init(Context context) {
        if (context instanceof LifecycleOwner)
            lifecycleOwner = (LifecycleOwner) context;
        hostContext = context;
        progressHelper = new DownloadButtonHelper(context);
        resettableStatuses.add(7);
        resettableStatuses.add(2);
        resettableStatuses.add(1);
        resettableStatuses.add(2);
    }

    //当前展示应用
    public DownloadEntity entity;


    public List<Integer> resettableStatuses = new ArrayList<>();

    /**
     * 数据库与内存数据合并操作
     * <p>
     * 注意：如果拿不到数据库数据，状态在 resettableStatuses 中时会重置为未下载
     *
     * @param server 接口返回的对象
     */
    public void mergeFromDatabase(DownloadEntity server) {
        // Stored data wins: a server entity with status 0 and a stored task with status 2 and
        // offset 500 ends up with status 2 and offset 500.
        DownloadEntity local = DownloadTaskManager.getInstance(hostContext).findByGameId(server.getGameId());
        if (local != null) {
            //合并数据库
            server.setUrl(local.getUrl());
            server.setTotal(local.getTotal());
            server.setStatus(local.getStatus());
            // A key already sent by the server is kept; only an empty one is filled from the
            // stored task.
            if (StringUtils2.isEmpty(server.getKey())) {
                server.setKey(local.getKey());
            }
            server.setPath(local.getPath());
            server.setOffset(local.getOffset());
            server.setGameId(local.getGameId());
            server.setPlatformId(local.getPlatformId());
            server.setPackageName(local.getPackageName());
            server.setProgress(local.getProgress());
        } else {//数据库中取不到，重置数据
            server.setTotal(0L);
            server.setOffset(0L);
            // Example: with no stored task, status 2 becomes 0, while status 3 is kept and left to
            // checkInstallState.
            if (resettableStatuses.contains(server.getStatus())) {
                server.setStatus(0);
            }
        }

    }


    /**
     * 删除
     */
    public final void deleteTask() {
        // Starts empty so that a null entity skips the whole delete.
        String path = "";
        if (null != entity) {
            path = entity.getPath();
            // A running download is removed first; cancelTask then runs whether or not it was
            // running.
            if (DownloadManager.getInstance(AppManager.getApplication()).isRunningUrl(entity.getUrl()))
                DownloadManager.getInstance(AppManager.getApplication()).removeTask(entity.getUrl());

            DownloadManager.getInstance(AppManager.getApplication()).cancelTask(entity.getUrl());

            if (!StringUtils2.isEmpty(entity.getPath())) {
                File file = new File(entity.getPath());
                if (file.exists()) {
                    file.delete();
                }
            }

            // The URL is sent empty so the receiver finds the task by pfgameid, and actionType 1
            // makes it take the removal branch.
            Intent intent = new Intent("com.dalsalor.buff.download.Boast.Action");
            intent.setPackage(hostContext.getPackageName());
            Bundle mBundle = new Bundle();
            mBundle.putInt("Str_DownLoad_Types", 4);
            mBundle.putString("Game_Id", "");
            mBundle.putString("url", "");
            mBundle.putLong("offset", 0L);
            mBundle.putLong("total", 0L);

            mBundle.putInt("platformid", entity.getPlatformId());
            mBundle.putInt("pfgameid", entity.getGameId());
            mBundle.putInt("actionType", 1);

            intent.putExtras(mBundle);
            hostContext.sendBroadcast(intent);

        }
        // A task that was never downloaded (a game installed elsewhere) has no file.
        if (!StringUtils2.isEmpty(path)) FileUtils.deleteFile(new java.io.File(path));
    }


    public interface UpdateListener {
        void onEntityUpdated(DownloadEntity entity);
    }


    /**
     * Passed to DownloadClickListener so the click can be tied to this row.
     */
    public int listPosition;

    /**
     * 绑定数据到按钮
     *
     * @param data             实体对象
     * @param trackData        数据采集
     * @param position         数据采集位置
     * @param downloadCallback 下载的回调监听
     */
    public void bind(DownloadEntity data, TrackData trackData, int position, DownloadCallback downloadCallback) {
        // data must be non-null, since its game id is read right below.
        this.callback = downloadCallback;
        listPosition = position;
        entity = data;

        // Live progress from the stored task replaces what the caller passed in.
        DownloadEntity monitorEntity = DownloadTaskManager.getInstance(hostContext).findByGameId(entity.getGameId());
        if (monitorEntity != null) {
            entity.setOffset(monitorEntity.getOffset());
            entity.setTotal(monitorEntity.getTotal());
            entity.setStatus(monitorEntity.getStatus());
        }

        // A null trackData keeps the one from an earlier bind.
        if (trackData != null) {
            trackData.setLocalPageFromContext(hostContext);
            this.trackData = trackData;
        }

        updateView();


    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Attaching and detaching add and remove the same observer instance, so repeated attaches
        // do not pile up observers.
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().addObserver(lifecycleObserver);
        }
        // A new receiver is registered on each attach and unregistered on detach.
        registerDownloadReceiver();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().removeObserver(lifecycleObserver);
        }

        if (downloadReceiver != null) {
            downloadReceiver.unregisterReceiver();
            downloadReceiver = null;
        }

        if (listeners != null) {
            listeners.clear();
        }

    }

    /**
     * 合并数据后刷新按钮状态与点击事件
     */
    public void updateView() {
        // Before the first bind there is nothing to show, so the call does nothing.
        if (entity == null) return;
        // Merging comes first so listeners and the helper see the stored state.
        mergeFromDatabase(entity);
        notifyListeners(entity);
        progressHelper.refresh(this, entity);
        // A new listener is made each time so it holds the current entity, tracking data, callback
        // and position.
        setOnClickListener(new DownloadClickListener(hostContext, entity, trackData, callback, listPosition, null, ADownloadAdapter.Position.DEFAULT));

    }


    /**
     * 刷新下载相关信息，操作按钮信息
     *
     * @param platfromId 游戏 id，只处理当前按钮对应的游戏
     */
    public void onGameUpdated(int platfromId) {
        if (entity == null) return;
        // Broadcasts reach every attached button, so only the button whose game id matches
        // refreshes.
        if (platfromId == entity.getGameId()) {
            //刷新显示的数据
            DownloadEntity monitorEntity = DownloadTaskManager.getInstance(hostContext).findByGameId(platfromId);
            // If the task is gone, nothing happens here; deletions arrive through
            // onReceiveDeleteTask instead.
            if (monitorEntity != null) {
                entity.setOffset(monitorEntity.getOffset());
                entity.setTotal(monitorEntity.getTotal());
                entity.setStatus(monitorEntity.getStatus());
                updateView();
            }
        }
    }


    /**
     * 检查安装状态
     */
    public void checkInstallState() {
        if (entity == null) return;
        // Only status 3 is checked: an installed package keeps it, a missing package runs
        // deleteTask, and an empty package name sets status 0 without redrawing.
        if (entity.getStatus() == 3) {
            if (!StringUtils2.isEmpty(entity.getPackageName())) {
                if (DownloadTaskManager.isPackageInstalled(hostContext, entity.getPackageName())) {
                    entity.setStatus(3);
                } else {
                    // deleteTask's broadcast comes back to this button's receiver and refreshes
                    // the view.
                    deleteTask();
                }
            } else {
                entity.setStatus(0);
            }
        }
    }


    public DefaultLifecycleObserver lifecycleObserver = new DefaultLifecycleObserver() {
        @Override
        public void onResume(@NonNull LifecycleOwner owner) {
            // Runs on each resume, so an app removed while the screen was in the background is
            // caught when the user comes back.
            checkInstallState();
        }

    };


    /**
     * 当前列表页刷新接收
     */
    public final void registerDownloadReceiver() {
        // Anonymous, so the callbacks read and update this button's entity.
        downloadReceiver = new DownloadBroadcastReceiver(hostContext) {
            @Override
            public void onReceiveDownloader(DownloadEntity task) {
                // onGameUpdated compares the task's game id with this button's entity.
                onGameUpdated(task.getGameId());
            }

            @Override
            public void onReceiveDeleteTask(int pfgameid, String url) {
                if (entity == null) return;
                // Offset, total and status are cleared before updateView; with no stored task,
                // mergeFromDatabase then keeps the zeroed values.
                if (entity.getGameId() == pfgameid) {
                    entity.setOffset(0L);
                    entity.setTotal(0L);
                    entity.setStatus(0);
                    entity.setStatus(0);

                    updateView();
                }
            }
        };
        // Registered with hostContext, the same context unregisterReceiver later uses.
        downloadReceiver.registerReceiver();
    }


}
