/*
 * Download task handler that passes its Context to the base class and implements onTaskChanged
 * with an empty body.
 */
package app.core.common.module.download.task.handler;

import android.content.Context;

import com.dalsalor.common.db.entity.DownloadEntity;

public class ResetDownloadHandler extends BaseDownloadHandler {
    public ResetDownloadHandler(Context eventListener) {
        super(eventListener);
    }


    @Override
    public void onTaskChanged(DownloadEntity entity) {
    }
}
