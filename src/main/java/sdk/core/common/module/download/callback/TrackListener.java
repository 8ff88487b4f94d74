/*
 * Callback that receives a download entity together with a result code and a status string for
 * tracking.
 */
package sdk.core.common.module.download.callback;

import com.dalsalor.common.db.entity.DownloadEntity;

public interface TrackListener {

    /**
     * 下载追踪数据
     * @param code
     * @param downloadStatus
     */
    void growinIo(DownloadEntity downloadEntity, int code,String downloadStatus);
}
