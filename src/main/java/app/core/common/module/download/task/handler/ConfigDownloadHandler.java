/*
 * Download task handler built on BaseDownloadHandler that passes its Context to the base class and
 * reacts to each changed DownloadEntity in onTaskChanged.
 */
package app.core.common.module.download.task.handler;

import android.content.Context;

import com.dalsalor.common.db.entity.DownloadEntity;

public class ConfigDownloadHandler extends BaseDownloadHandler {


    public ConfigDownloadHandler(Context context) {
        super(context);
    }

    @Override
    public void onTaskChanged(DownloadEntity entity) {
        entity.getUrl();
        int openAction = DownloadAction.ACTION_OPEN;
    }
}
