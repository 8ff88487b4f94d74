/*
 * Handles a tap on a game's download button by dispatching on the DownloadEntity's status code to
 * the matching task handler. onClick first sends a download track report when the tapped view sits
 * in a GameInfoActivity and trackData is set. It then lets FlavorsUtil stop the action for the
 * Activity found from the stored context, and finally calls handleStatus. Several branches tell
 * the optional DownloadCallback about the tap with a Chinese label, record an EventTracker event,
 * run one handler and refresh the adapter row.
 */
package qsch.qtech.qtech.for_.download;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.dalsalor.common.db.entity.DownloadEntity;
import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.bean.details.GameInfoResult;
import com.dalsalor.yiyuan.main.download.ADownloadAdapter;
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData;
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity;
import com.dalsalor.yiyuan.utils.FlavorsUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import org.simple.eventbus.EventBus;

import lib.common.core.feature.download.callback.DownloadCallback;
import base.common.module.main.download.tracker.DownloadTrackReporter;
import sdk.core.common.module.download.handler.AdapterTaskHandler;
import sdk.core.common.module.download.handler.DirectDownloadHandler;
import sdk.core.common.module.download.handler.LaunchGameHandler;
import sdk.core.common.module.download.handler.PassThroughHandler;
import sdk.core.common.module.download.handler.PauseTaskHandler;
import sdk.core.common.module.download.handler.RemoveTaskHandler;
import sdk.core.common.module.download.handler.StartTaskHandler;
import qsch.qtech.qtech.case_.ui.ActivityUtils;
import qsch.qtech.qtech.user.Logger2;
import qsch.qtech.sq.analytics.Constants2;
import qsch.qtech.sq.analytics.EventTracker;
import qsch.qtech.sq.analytics.ToastUtils2;

public class DownloadClickListener implements View.OnClickListener {
    /**
     * This stored context is used for handlers, toasts and the Activity lookup; onClick's local
     * context, taken from the view, is used only for the GameInfoActivity check.
     */
    public Context context;
    public String TAG = DownloadClickListener.class.getSimpleName();
    public DownloadEntity entity;
    public DownloadCallback callback;
    /**
     * Adapter position of the row; stays -1 until the constructor sets it.
     */
    public int position = -1;
    public ADownloadAdapter adapter;
    public TrackData trackData;

    public DownloadClickListener(Context context, DownloadEntity entity, TrackData trackData,
                                 DownloadCallback callback, int position, ADownloadAdapter adapter, ADownloadAdapter.Position positionV) {
        this.context = context;
        this.entity = entity;
        this.trackData = trackData;
        this.callback = callback;
        this.position = position;
        this.adapter = adapter;
    }

    @SuppressLint("CheckResult")
    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        Context context = view.getContext();
        // The track report is sent before the FlavorsUtil check, so it goes out even when that
        // check stops the click.
        if (context instanceof GameInfoActivity && trackData != null) {
            GameInfoResult.DataBean dataBean = ((GameInfoActivity) context).getDataBean();
            DownloadTrackReporter.getReporter().reportGameDownload(trackData, dataBean);
        }

        int status = entity.getStatus();

        // When no Activity can be found, the cache check is skipped and the click goes ahead.
        Activity activity = ActivityUtils.INSTANCE.findActivity(this.context);
        if (activity != null) {
            boolean isCanNext = FlavorsUtil.INSTANCE.checkDownloadCacheAndPrompt(activity);
            if (!isCanNext){
                return;
            }
        }

        handleStatus(status);
    }

    /**
     * 去下载
     */
    public void startDownload() {

        // 外部
        if (this.callback != null) {
            // 重试状态下提示检查网络
            if (entity.getStatus() == 5 || entity.getStatus() == 14) {
                // Statuses 5 and 14 stop here with a network toast only when a callback is set;
                // without a callback they fall through and start the download the same way as
                // status 0.
                this.callback.growinIo(this.entity, this.position, "重试");
                ToastUtils2.showToastWithContext(context, "请检查网络状态");
                return;
            }
            this.callback.growinIo(this.entity, this.position, "下载");
        }
        // 打点
        EventTracker.trackStart(entity, Constants2.appTag);
        // 埋点
        new DirectDownloadHandler(context, trackData).process(entity);
        // 更新游戏的下载状态
        DownloadTaskManager.getInstance(context).updateStatusByGame(entity.getPlatformId(), entity.getGameId(), 13);
        // The row index is offset by adapter.getViewType(position), and every branch that
        // refreshes a row applies the same offset.
        if (this.adapter != null) {
            this.adapter.notifyItemChanged(this.position + adapter.getViewType(this.position));
        }

    }

    /**
     * 处理各状态
     *
     * @param statusCode 点击的下载状态
     */
    public final void handleStatus(int statusCode) {
        // There is no case for 13, the status startDownload writes, so that code goes to default
        // and only logs; 10 and 12 also skip all handlers.
        switch (statusCode) {
            case 0:
            case 5:
            case 14: // 开始或重试下载
                startDownload();
                break;
            case 1: // 暂停
                // 外部
                if (this.callback != null) {
                    this.callback.growinIo(this.entity, this.position, "暂停");
                }
                // 打点
                EventTracker.trackPause(entity);
                // Pause tells the callback and the tracker before the handler runs, then refreshes
                // the row.
                new PauseTaskHandler(context).process(entity);
                if (this.adapter != null) {
                    this.adapter.notifyItemChanged(this.position + adapter.getViewType(this.position));
                }
                break;
            case 7: // 继续
                if (this.callback != null) {
                    this.callback.growinIo(this.entity, this.position, "继续");
                }
                // 判断网络,并提示
                if (!BTApp.isConnect) {
                    ToastUtils2.showToastWithContext(context, "请检查网络状态");
                    return;
                }
                // 打点
                EventTracker.trackResume(entity);
                new StartTaskHandler(context).process(entity);
                // Posts an empty string with the tag refresh_download on the default EventBus, so
                // subscribers to that tag are notified; no other branch posts it.
                EventBus.getDefault().post("", "refresh_download");
                if (this.adapter != null) {
                    this.adapter.notifyItemChanged(this.position + adapter.getViewType(this.position));
                }
                break;
            case 2: // 安装
                // 外部
                if (this.callback != null) {
                    this.callback.growinIo(this.entity, this.position, "安装");
                }
                // 打点
                EventTracker.trackInstall(entity);
                // Status 2 goes to RemoveTaskHandler after the install event is tracked.
                new RemoveTaskHandler(context).process(entity);
                if (this.adapter != null) {
                    this.adapter.notifyItemChanged(this.position + adapter.getViewType(this.position));
                }
                break;
            case 3: // 打开
                // 外部
                if (this.callback != null) {
                    this.callback.growinIo(this.entity, this.position, "打开");
                }
                // Open only notifies the callback and runs LaunchGameHandler, with no tracker
                // event and no row refresh.
                new LaunchGameHandler(context).process(entity);
                break;

            case 9: // 预约
                // 外部
                if (this.callback != null) {
                    this.callback.growinIo(this.entity, this.position, "预约");
                }
                // Passes the adapter itself to the handler, and this branch refreshes no row here.
                new AdapterTaskHandler(context, adapter).process(entity);
                break;
            case 8: // 直接玩
                if (this.callback != null) {
                    this.callback.growinIo(this.entity, this.position, "直接玩");
                }
                new PassThroughHandler(context).process(entity);
                break;
            case 10:
                // Logs under a fixed tag instead of TAG.
                Logger2.info("RecommendListAdapter","不做任何操作");
                break;
            case 12:
                // Uses the application context for this toast, while the other toasts use the
                // stored context.
                ToastUtils2.showToastWithContext(context.getApplicationContext(), "暂无法下载，正在安排上架游戏");
                break;
            default:
                // Logs the entity's status as read again at this point, not the statusCode that
                // was passed in.
                Logger2.info(TAG, "点击了不知道状态的下载按钮 " + entity.getStatus());
                break;
        }
    }
}
