package lib.base.common.net.loader

/**
 * 文件下载结果：进度（0-100）、成功（下载好的文件）或失败（错误）
 */
interface DownloadCallback {
    fun onSuccess(result: Any)

    fun onFailure(error: Any)

    fun onProgress(progress: Int)
}
