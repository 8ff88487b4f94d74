package app.core.common.callback

import com.dalsalor.yiyuan.bean.download.EmojiResourceBean

interface EmojiDownloadListener {

    fun onDownloadStart(path: String)

    /**
     * Every other event is keyed by path; success instead delivers an EmojiResourceBean.
     */
    fun onDownloadSuccess(resource: EmojiResourceBean)

    fun onDownloadCancel(path: String)

    fun onDownloadPause(path: String)

    fun onDownloadProgress(path: String, progress: Int)

    fun onDownloadBytes(path: String, currentBytes: Long, totalBytes: Long)

    fun onDownloadComplete(path: String)
    fun onDownloadFailed(path: String, error: Exception)

    /** how long the download took, in milliseconds */
    fun onDownloadTime(path: String, time: Int)

    /** the download cannot be written to its target (for example, not enough space) */
    fun onTargetWrong(path: String)
}
