/*
 * Download task handler built on BaseDownloadHandler that passes its Context to the base class and
 * receives each changed DownloadEntity in onTaskChanged.
 */
package app.core.common.module.download.task.handler;

import android.content.Context;

import com.dalsalor.common.db.entity.DownloadEntity;

public class VerifyDownloadHandler extends BaseDownloadHandler {

    public VerifyDownloadHandler(Context context) {
        super(context);
    }

    @Override
    public void onTaskChanged(DownloadEntity entity) {
        entity.getUrl();
        int verifyAction = DownloadAction.ACTION_VERIFY;
    }
}
