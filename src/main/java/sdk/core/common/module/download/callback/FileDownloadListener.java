package sdk.core.common.module.download.callback;

import java.io.File;

/**
 * Download callback keyed by a string key: progress carries a state plus bytes so far and total
 * length, and onFileReady hands over the finished file.
 */
public interface FileDownloadListener {

    /**
     * 进度
     * @param key key
     * @param rate 进度
     * @param total 总长度
     */
    void onProgress(String key, int state,long rate, long total);

    void onFileReady(String key,File file);
}
