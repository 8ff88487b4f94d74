package com.game.sdk.task

import com.game.sdk.bean.BaseBean
import com.game.sdk.domain.IBaseCallBack
import com.game.sdk.utils.TaskUtils
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * One sdkapi request: posts its form on a worker thread and answers the callback on the main
 * thread, with the parsed reply when its code is 0, else with its message.
 */
abstract class SdkTask<T : BaseBean>(protected val callBack: IBaseCallBack<T>?) {

    protected abstract fun url(): String

    protected abstract fun params(): Map<String, Any?>

    /** Builds the reply bean from the response body. */
    @Throws(Exception::class)
    protected abstract fun parse(body: String): T

    /** Runs the request in the background. */
    fun postExecute() {
        TaskUtils.postMultiExecutor(Runnable { run() })
    }

    /** Same as postExecute: the request never runs on the calling thread. */
    fun execute() = postExecute()

    private fun run() {
        val result: Any = try {
            parse(post(url(), params()))
        } catch (e: Exception) {
            e
        }
        TaskUtils.post(Runnable {
            @Suppress("UNCHECKED_CAST")
            when {
                result is BaseBean && result.code == 0 -> callBack?.onSuccess(result as T)
                result is BaseBean -> callBack?.onFail(result.message ?: "")
                else -> onRequestError(result as Exception)
            }
        })
    }

    /** The request could not be made or its reply not read; called on the main thread. */
    protected open fun onRequestError(e: Exception) {
        callBack?.onFail(e.message ?: e.javaClass.simpleName)
    }

    private fun post(url: String, params: Map<String, Any?>): String {
        val form = params.entries.joinToString("&") { (k, v) ->
            URLEncoder.encode(k, "UTF-8") + "=" + URLEncoder.encode(v?.toString() ?: "", "UTF-8")
        }
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "POST"
            connection.connectTimeout = 15000
            connection.readTimeout = 15000
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            connection.outputStream.use { it.write(form.toByteArray()) }
            return connection.inputStream.bufferedReader().use { it.readText() }
        } finally {
            connection.disconnect()
        }
    }
}
