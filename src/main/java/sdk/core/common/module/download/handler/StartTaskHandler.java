/*
 * Restarts a download whose entity already has a key. It marks the task resumed in
 * DownloadTaskManager, rebuilds a DownloadTask from the entity's URL, key, platform id, game id
 * and md5, and enqueues it on DownloadManager. It then reports ACTION_VERIFY and a start tracking
 * event, with VerifyDownloadHandler running as a listener first.
 */
package sdk.core.common.module.download.handler;

import android.content.Context;

import com.dalsalor.common.db.entity.DownloadEntity;

import qsch.qtech.qtech.user.AppManager;
import qsch.qtech.qtech.for_.download.DownloadManager;
import qsch.qtech.qtech.for_.download.DownloadTask;
import qsch.qtech.qtech.for_.download.DownloadTaskManager;
import app.core.common.module.download.task.handler.DownloadAction;
import app.core.common.module.download.task.handler.VerifyDownloadHandler;
import sdk.core.common.module.download.report.DownloadReporter;
import base.common.module.main.download.tracker.DownloadTrackReporter;

/**
 * 任务开始
 */

public class StartTaskHandler extends DownloadHandler {


    public StartTaskHandler(Context context) {
        super(context);
        // Runs on every dispatch, before interceptors and process.
        addListener(new VerifyDownloadHandler(context));
    }


    @Override
    public boolean process(DownloadEntity downloadEntity) {

        DownloadTaskManager.getInstance(context).resumeTask(downloadEntity.getPlatformId(), downloadEntity.getGameId());

        // Unlike a direct download, the existing key is reused, so reports for this entity keep
        // its order key.
        DownloadTask downloadTask = new DownloadTask(downloadEntity.getUrl(), downloadEntity.getKey(), downloadEntity.getPlatformId(),
                downloadEntity.getGameId(), downloadEntity.getMd5());
        // Below capacity the status becomes 1 (running); otherwise it becomes 6 (waiting) and a
        // pending broadcast is sent for the task. Both are active statuses, so game entities get a
        // notification after dispatch.
        if (!DownloadManager.getInstance(AppManager.getApplication()).isAtCapacity()) {
            downloadEntity.setStatus(1);
        } else {
            downloadEntity.setStatus(6);
            DownloadManager.getInstance(AppManager.getApplication()).sendPendingBroadcast(downloadTask);
        }
        // Enqueued in both cases; capacity only changes the status and the extra broadcast.
        DownloadManager.getInstance(AppManager.getApplication()).enqueue(downloadTask);

        DownloadAction downloadAction = new DownloadAction(downloadEntity.getUrl(), DownloadAction.ACTION_VERIFY);
        DownloadReporter.getInstance(context).report(downloadEntity, downloadAction);
        DownloadTrackReporter.getReporter().reportDownloadStart(downloadEntity);
        return true;
    }

}
