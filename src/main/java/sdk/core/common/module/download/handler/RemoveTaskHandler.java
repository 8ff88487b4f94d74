/*
 * Handler for removing a task. process passes the entity's path to AppManager.installFromPath with
 * false, reports ACTION_RESET, records a cancel tracking event and has DownloadManager record the
 * download time with true. The status is left as it came in, so whether dispatch shows a
 * notification depends on the caller's status.
 */
package sdk.core.common.module.download.handler;

import android.content.Context;

import com.dalsalor.common.db.entity.DownloadEntity;

import qsch.qtech.qtech.user.AppManager;
import qsch.qtech.qtech.for_.download.DownloadManager;
import app.core.common.module.download.task.install.InstallInterceptor;
import app.core.common.module.download.task.handler.DownloadAction;
import app.core.common.module.download.task.handler.ResetDownloadHandler;
import sdk.core.common.module.download.report.DownloadReporter;
import base.common.module.main.download.tracker.DownloadTrackReporter;

public class RemoveTaskHandler extends DownloadHandler {


    /**
     * ResetDownloadHandler always runs, while InstallInterceptor can stop dispatch before process runs.
     */
    public RemoveTaskHandler(Context context) {
        super(context);
        addListener(new ResetDownloadHandler(context));
        addInterceptor(new InstallInterceptor(context));
    }

    @Override
    public boolean process(DownloadEntity downloadEntity) {
        AppManager.installFromPath(downloadEntity.getPath(), context, false, downloadEntity);
        // ACTION_RESET carries no isFirstRequest or failReason, since DownloadReporter adds those
        // only for create, cancel and retry.
        DownloadAction downloadAction = new DownloadAction(downloadEntity.getUrl(), DownloadAction.ACTION_RESET);
        DownloadReporter.getInstance(context).report(downloadEntity, downloadAction);

        DownloadTrackReporter.getReporter().reportDownloadCancel(downloadEntity);
        DownloadManager.getInstance(context).recordDownloadTime(downloadEntity, true);
        return true;
    }
}
