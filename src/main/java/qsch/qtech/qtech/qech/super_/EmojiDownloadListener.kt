/*
 * Implements the emoji download callbacks, mostly by writing each event and its url to the log
 * under TAG. Only onDownloadSuccess does real work: it stores the bean's base64Url in the
 * key-value store and then unpacks the downloaded emoji package through EmojiResourceManager.
 */
package qsch.qtech.qtech.qech.super_

import com.dalsalor.yiyuan.bean.download.EmojiResourceBean
import qsch.qtech.qtech.user.EmojiResourceManager
import qsch.qtech.qtech.user.KeyValueStore
import qsch.qtech.qtech.user.Logger2

class EmojiDownloadListener :
    app.core.common.callback.EmojiDownloadListener {
    @JvmField
    val TAG = "----DownLoadEmojiRealize----"
    override fun onDownloadStart(url: String) {
        Logger2.log(TAG, "startDownLoad url = $url")
    }

    override fun onDownloadBytes(url: String, offsete: Long, total: Long) {
        Logger2.log(TAG, "downing url = $url, offsete=$offsete, total=$total")
    }

    override fun onDownloadFailed(url: String, e: Exception) {
        Logger2.log(TAG, "onIOException url = $url, e=$e")
    }

    override fun onDownloadSuccess(bean: EmojiResourceBean) {
        try {
            // The key is saved before unpacking, so it stays stored even if unzipEmojiPackage
            // throws.
            KeyValueStore.saveString2("emoji_download_key", bean.base64Url)
            val emojiResourceManager = EmojiResourceManager.getInstance()
            emojiResourceManager.unzipEmojiPackage(bean)

            // bean.file may be null, in which case the path is logged as null.
            Logger2.log(TAG, "url = ${bean.downloadUrl}, file=${bean.file?.absolutePath}, total=${bean.total}")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDownloadPause(url: String) {
        Logger2.log(TAG, "MemoryError url = $url")
    }

    override fun onDownloadTime(url: String, time: Int) {
        Logger2.log(TAG, "downLoadTime url = $url, time = $time")
    }

    override fun onDownloadProgress(url: String, progress: Int) {
        Logger2.log(TAG, "progress url = $url, progress = $progress")
    }

    override fun onDownloadComplete(url: String) {
        Logger2.log(TAG, "complete url = $url")
    }

    override fun onDownloadCancel(url: String) {
        Logger2.log(TAG, "downLoadCancel url = $url")
    }

    override fun onTargetWrong(url: String) {
        Logger2.log(TAG, "onTargetWrong url = $url")
    }
}
