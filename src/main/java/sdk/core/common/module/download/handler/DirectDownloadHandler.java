/*
 * Starts a fresh download of a game from its URL. process stamps the entity with tracking JSON, a
 * file path, a new order key, a creation time and the game flag, then registers it with
 * DownloadTaskManager. It then queues a DownloadTask on DownloadManager as running or waiting,
 * posts a refresh event, reports the creation and warns on non-WIFI networks. ResetDownloadHandler
 * runs as a listener before each process call.
 */
package sdk.core.common.module.download.handler;

import android.content.Context;
import android.text.TextUtils;

import com.dalsalor.common.db.entity.DownloadEntity;
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData;

import java.io.File;

import org.simple.eventbus.EventBus;

import qsch.qtech.qtech.user.Logger2;
import qsch.qtech.qtech.user.SessionUtils;
import qsch.qtech.qtech.user.StringUtils2;
import qsch.qtech.qtech.user.AppManager;
import qsch.qtech.qtech.user.NetworkUtils;
import qsch.qtech.qtech.for_.download.DownloadManager;
import qsch.qtech.qtech.for_.download.DownloadTask;
import qsch.qtech.qtech.for_.download.DownloadTaskManager;
import app.core.common.module.download.task.handler.DownloadAction;
import app.core.common.module.download.task.handler.ResetDownloadHandler;
import sdk.core.common.module.download.report.DownloadReporter;
import base.common.module.main.download.tracker.DownloadTrackReporter;
import qsch.qtech.sq.analytics.ToastKit;
import qsch.qtech.sq.analytics.Constants2;

/**
 * 直接下载处理器
 */
public class DirectDownloadHandler extends DownloadHandler {

    /**
     * Optional; when null the entity gets no tracking JSON.
     */
    public final TrackData trackData;

    public DirectDownloadHandler(Context context, TrackData trackData) {
        super(context);
        // Fills the local page from the context only when tracking data exists and has no page
        // yet, so a page set by the caller is kept.
        if (trackData != null && TextUtils.isEmpty(trackData.getLocalPage())) {
            trackData.setLocalPageFromContext(context);
        }
        this.trackData = trackData;
        addListener(new ResetDownloadHandler(context));
    }

    @Override
    public boolean process(DownloadEntity downloadEntity) {

        // Empty URLs and platform ids 6 and 7 are refused before the entity is changed or queued;
        // dispatch ignores the false result but still runs its notification check.
        if (StringUtils2.isEmpty(downloadEntity.getUrl()) || downloadEntity.getPlatformId() == 6 || downloadEntity.getPlatformId() == 7) {
            return false;
        }
        if (trackData != null) {
            downloadEntity.setGioTrack(trackData.toJson().toString());
        }
        Logger2.info(tag, "直接下载");
        String url = downloadEntity.getUrl();
        downloadEntity.setPath(Constants2.appDownloadDir + File.separator + DownloadTask.md5(url) + ".apk");
        // 生成订单号
        downloadEntity.setKey(SessionUtils.generateOrderId(downloadEntity.getGameId()));

        downloadEntity.setCreateTime(System.currentTimeMillis());
        // Setting the game flag makes the base dispatch show a notification, since the status set
        // below is 1 or 6, both active states.
        downloadEntity.setIsGame(1);
        DownloadTaskManager.getInstance(context).addTask(downloadEntity);
        DownloadTask downloadTask = new DownloadTask(downloadEntity.getUrl(), downloadEntity.getKey(), downloadEntity.getPlatformId(),
                downloadEntity.getGameId(), downloadEntity.getMd5());
        downloadTask.setFileUrl(downloadEntity.getGameName());
        downloadTask.setGameId(downloadEntity.getPlatformId());
        downloadTask.setVersionCode(downloadEntity.getGameId());
        downloadTask.setKey(downloadEntity.getKey());
        // At capacity the entity is marked waiting (6), otherwise running (1); the task is
        // enqueued either way.
        if (DownloadManager.getInstance(AppManager.getApplication()).isAtCapacity()) {
            downloadEntity.setStatus(6);
        } else {
            downloadEntity.setStatus(1);
        }
        DownloadManager.getInstance(AppManager.getApplication()).enqueue(downloadTask);
        EventBus.getDefault().post("", "to_download_activity");

        // Level 1 is sent as isFirstRequest, which DownloadReporter includes only for
        // ACTION_CREATE.
        DownloadAction downloadAction = new DownloadAction(downloadEntity.getUrl(), DownloadAction.ACTION_CREATE);
        downloadAction.setLevel(1);
        DownloadReporter.getInstance(context).report(downloadEntity, downloadAction);
        DownloadTrackReporter.getReporter().reportStoragePermission(downloadEntity);

        String networkType = NetworkUtils.getNetworkType(context);
        // Any network type other than the no-network label and WIFI, such as a mobile network,
        // triggers the toast.
        if (!"无网络".equals(networkType) && !"WIFI".equals(networkType)) {
            ToastKit.showToastAsync("当前为非WIFI环境");
        }
        return true;
    }
}
