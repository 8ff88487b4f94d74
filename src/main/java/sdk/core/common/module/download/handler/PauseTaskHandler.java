/*
 * Pauses a download. It stops the transfer in DownloadManager, marks the task paused in
 * DownloadTaskManager and sets status 7. It then reports the change and records a pause tracking
 * event, with ConfigDownloadHandler running as a listener first.
 */
package sdk.core.common.module.download.handler;

import android.content.Context;

import com.dalsalor.common.db.entity.DownloadEntity;

import qsch.qtech.qtech.for_.download.DownloadManager;
import qsch.qtech.qtech.for_.download.DownloadTaskManager;
import app.core.common.module.download.task.handler.ConfigDownloadHandler;
import app.core.common.module.download.task.handler.DownloadAction;
import sdk.core.common.module.download.report.DownloadReporter;
import base.common.module.main.download.tracker.DownloadTrackReporter;

/**
 * 下载暂停
 */
public class PauseTaskHandler extends DownloadHandler {

    public PauseTaskHandler(Context context) {
        super(context);
        addListener(new ConfigDownloadHandler(context));

    }

    @Override
    public boolean process(DownloadEntity downloadEntity) {
        // Both managers are paused, one keyed by URL and the other by platform id and game id.
        DownloadManager.getInstance(context).pauseByUrl(downloadEntity.getUrl());
        DownloadTaskManager.getInstance(context).pauseTask(downloadEntity.getPlatformId(), downloadEntity.getGameId());

        // 7 is an active status, so for games dispatch redraws the notification with the paused
        // label.
        downloadEntity.setStatus(7);
        DownloadAction downloadAction = new DownloadAction(downloadEntity.getUrl(), DownloadAction.ACTION_OPEN);
        DownloadReporter.getInstance(context).report(downloadEntity, downloadAction);

        DownloadTrackReporter.getReporter().reportDownloadPause(downloadEntity);
        return true;
    }
}
