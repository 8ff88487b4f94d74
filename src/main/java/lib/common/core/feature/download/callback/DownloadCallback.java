package lib.common.core.feature.download.callback;

import com.dalsalor.common.db.entity.DownloadEntity;

/**
 * Told when a download button is clicked: the record, the list position and the action shown
 * ("下载", "暂停", "继续", "安装", "打开" ...).
 */
public interface DownloadCallback {
    void growinIo(DownloadEntity entity, int position, String action);
}
