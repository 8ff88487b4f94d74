// Stand-in for the runtime's download task manager (downloadFile): fetches a URL with the applet's HTTP client into its
// temporary folder (or the finfile:// path given) and answers {tempFilePath | filePath, statusCode}.
@file:Suppress("DEPRECATION_ERROR")

package qsch.tsch.sq.sq.sqtech.api

import android.content.Context
import com.syvonix.lib.applet.api.apiFail
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.listener.ApiListener
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject
import java.io.File
import java.io.IOException
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class TaskManager(private val context: Context, private val apiListener: ApiListener) {

    private val calls = ConcurrentHashMap<String, Call>()

    fun download(event: String, param: JSONObject, callback: ICallback) {
        val url = param.optString("url")
        val taskId = param.optString("taskId").ifEmpty { UUID.randomUUID().toString() }
        val filePath = param.optString("filePath")
        val request = try {
            Request.Builder().url(url).build()
        } catch (e: IllegalArgumentException) {
            return callback.onFail(apiFail(event, "invalid url $url"))
        }
        val call = apiListener.appContext.okHttpUtil.client().newCall(request)
        calls[taskId] = call
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                calls.remove(taskId)
                callback.onFail(apiFail(event, if (call.isCanceled()) "abort" else e.message))
            }

            override fun onResponse(call: Call, response: Response) {
                calls.remove(taskId)
                val config = apiListener.appConfig
                val (target, answerPath) = if (filePath.isNotEmpty()) {
                    File(config.getLocalFileAbsolutePath(context, filePath)) to filePath
                } else {
                    val name = "tmp_" + UUID.randomUUID().toString().replace("-", "") +
                        url.substringBefore('?').substringAfterLast('/', "").substringAfterLast('.', "").let { if (it.isEmpty()) "" else ".$it" }
                    File(config.getMiniAppTempPathWithUserId(context), name) to "finfile://$name"
                }
                try {
                    target.parentFile?.mkdirs()
                    response.body()!!.byteStream().use { input -> target.outputStream().use { input.copyTo(it) } }
                } catch (e: IOException) {
                    return callback.onFail(apiFail(event, e.message))
                }
                val answer = JSONObject().put("statusCode", response.code())
                answer.put(if (filePath.isNotEmpty()) "filePath" else "tempFilePath", answerPath)
                callback.onSuccess(answer)
            }
        })
    }

    fun abort(taskId: String) {
        calls.remove(taskId)?.cancel()
    }

    fun release() {
        calls.values.forEach { it.cancel() }
        calls.clear()
    }
}
