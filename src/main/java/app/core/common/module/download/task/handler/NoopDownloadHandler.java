/*
 * Download task handler whose onTaskChanged does nothing, so a changed DownloadEntity has no
 * effect through this handler.
 */
package app.core.common.module.download.task.handler;

import android.content.Context;

import com.dalsalor.common.db.entity.DownloadEntity;

public class NoopDownloadHandler extends BaseDownloadHandler {

    public NoopDownloadHandler(Context eventListener) {
        super(eventListener);
    }

    @Override
    public void onTaskChanged(DownloadEntity entity) {

    }
}
