/*
 * Hook that DownloadHandler.dispatch calls for every entity before interceptors and process.
 */
package sdk.core.common.module.download.handler;

import com.dalsalor.common.db.entity.DownloadEntity;

/**
 * 执行前准备
 */

public interface TaskChangeListener {

    void onTaskChanged(DownloadEntity downloadEntity);
}
