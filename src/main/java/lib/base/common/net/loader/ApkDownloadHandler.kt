package lib.base.common.net.loader

import android.os.Handler
import android.os.Looper
import com.dalsalor.yiyuan.base.down.OkHttpException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.File
import java.io.IOException

/**
 * 把响应写入 filePath（先写临时文件，完成后改名），在主线程回调进度与结果
 */
class ApkDownloadHandler(private val listener: DownloadCallback, private val filePath: String) : Callback {

    private val mainHandler = Handler(Looper.getMainLooper())

    override fun onFailure(call: Call, e: IOException) {
        mainHandler.post { listener.onFailure(OkHttpException(NETWORK_ERROR, e.message)) }
    }

    override fun onResponse(call: Call, response: Response) {
        val body = response.body
        if (!response.isSuccessful || body == null) {
            val code = response.code
            response.close()
            mainHandler.post { listener.onFailure(OkHttpException(code, "download failed: $code")) }
            return
        }
        val target = File(filePath)
        val temp = File("$filePath.tmp")
        try {
            target.parentFile?.mkdirs()
            val total = body.contentLength()
            var written = 0L
            var lastProgress = -1
            body.byteStream().use { input ->
                temp.outputStream().use { output ->
                    val buffer = ByteArray(8 * 1024)
                    while (true) {
                        val read = input.read(buffer)
                        if (read == -1) break
                        output.write(buffer, 0, read)
                        written += read
                        if (total > 0) {
                            val progress = (written * 100 / total).toInt()
                            if (progress != lastProgress) {
                                lastProgress = progress
                                mainHandler.post { listener.onProgress(progress) }
                            }
                        }
                    }
                }
            }
            if (target.exists()) target.delete()
            if (!temp.renameTo(target)) throw IOException("cannot move $temp to $target")
            mainHandler.post { listener.onSuccess(target) }
        } catch (e: IOException) {
            temp.delete()
            mainHandler.post { listener.onFailure(OkHttpException(IO_ERROR, e.message)) }
        } finally {
            response.close()
        }
    }

    companion object {
        const val NETWORK_ERROR = -1
        const val IO_ERROR = -2
    }
}
