/*
 * Handles the "uploadFile" API by checking the target URL and its domain, resolving the local file
 * path, and sending a multipart POST with the form fields and the file through OkHttp on a
 * background call. Each call in flight is stored in requests under the taskId, or under a random
 * UUID when there is none, so that abortTask and onDestroy can cancel it. UploadCallback removes
 * the entry when the call ends. Progress, response headers and final results are posted to
 * BaseApi.HANDLER before they reach the callback or the activity's subscribeHandler. The lazily
 * built okHttpClient is the shared base, and a new client is derived from it for each call that
 * has a shorter timeout or a Cookie header.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.syvonix.lib.applet.api.request

import android.content.Context
import android.text.TextUtils
import android.util.Patterns
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.api.apiFail
import com.syvonix.lib.applet.api.fail
import com.syvonix.lib.applet.api.illegalDomain
import com.syvonix.lib.applet.api.unknownHost
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import app.ui.this_.HttpClientHolder
import app.ui.this_.ProgressCallback
import app.ui.this_.ProgressRequestBody
import com.syvonix.lib.applet.net.containsHeader
import com.syvonix.lib.applet.interceptor.HttpInterceptor
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.listener.ApiListener
import com.syvonix.lib.applet.main.FinAppContextInner
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.http.ignoreCertAuth
import com.syvonix.lib.applet.utils.getReferer
import java.io.File
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLPeerUnverifiedException
import org.json.JSONException
import org.json.JSONObject

class UploadApi(context: Context?, private val mApiListener: ApiListener) : BaseApi(context) {
    /**
     * Default of 60 s for connect, read and write; clientWithTimeout only applies a caller's
     * timeout that is strictly below this.
     */
    private val timeoutMillis: Long = 60000
    /**
     * Keys are taskIds or UUIDs; a concurrent map is needed because OkHttp callback threads remove
     * entries while invoke and abortTask may touch the map from other threads.
     */
    private val requests = ConcurrentHashMap<String, Call>()

    /**
     * Built on first use from the app's shared client, so it keeps that client's settings and adds
     * these timeouts and the HttpInterceptor.
     */
    private val okHttpClient: OkHttpClient by lazy {
        val builder = mApiListener.appContext.okHttpUtil.client().newBuilder()
        builder.connectTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
        builder.readTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
        builder.writeTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
        builder.addInterceptor(HttpInterceptor())
        // Certificate checks are relaxed only when the config flag is set and the applet is local.
        if (mApiListener.appContext.finAppConfig.isIgnoreWebviewCertAuth && mApiListener.appContext.isLocalApplet) {
            builder.ignoreCertAuth()
        }
        builder.build()
    }

    override fun apis(): Array<String> {
        return arrayOf("uploadFile")
    }

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        FLog.d("UploadModule", "invoke $param")
        // Both casts assume the context is a FinAppHomeActivity; any other context throws
        // ClassCastException here.
        val config = (context as FinAppHomeActivity).finAppletContainer.getFinAppConfig()
        val mFinAppInfo = (context as FinAppHomeActivity).mFinAppInfo
        val url = param.optString("url")
        val appContext = mApiListener.appContext
        val domainChecker = (appContext as FinAppContextInner).getDomainChecker()
        if (domainChecker == null) {
            callback.onFail()
            return
        }
        // Validation runs in order: no domain checker, then an empty url, then a malformed url,
        // then a disallowed domain, each returning before any file work.
        if (url.isEmpty()) {
            fail(callback, "url is null or nil")
            return
        }
        if (!Patterns.WEB_URL.matcher(url).matches()) {
            callback.onFail(apiFail(event, "Not a web url($url)"))
            return
        }

        val checkResult = domainChecker.checkDomain(url)
        if (!checkResult.isValid()) {
            illegalDomain(callback, event, checkResult)
            return
        }
        val filePath = param.optString("filePath")
        val name = param.optString("name")
        val headerJson = param.optJSONObject("header")
        val formDataJson = param.optJSONObject("formData")
        val taskId = param.optString("taskId")
        // optLong returns 0 when the field is absent, and clientWithTimeout treats 0 as "use the
        // default timeout".
        val timeout = param.optLong("timeout")
        // Both filePath and name are required; name becomes the form field name of the file part.
        if (TextUtils.isEmpty(filePath) || TextUtils.isEmpty(name)) {
            callback.onFail()
            return
        }

        val userDataFileAbsolutePath = when {
            filePath.startsWith("finfile://usr/") -> {
                mApiListener.appConfig.getUserDataFileAbsolutePath(context, filePath)
            }
            filePath.startsWith("finfile://") -> {
                mApiListener.appConfig.getFinFileAbsolutePath(context, filePath)
            }
            filePath.startsWith("file:") -> {
                val localPath = filePath.substring(5)
                if (!isInsideDir(mApiListener.appConfig.getPath(), localPath)) {
                    callback.onFail()
                    return
                }
                localPath
            }
            else -> {
                val sourcePath = mApiListener.appConfig.getMiniAppSourcePath(context)
                val resolvedPath = sourcePath + filePath
                if (!isInsideDir(sourcePath, resolvedPath)) {
                    callback.onFail()
                    return
                }
                resolvedPath
            }
        }

        val formData = HttpClientHolder.toMap(formDataJson)
        // Later putAll calls overwrite earlier ones, so caller headers beat config headers, which
        // beat the default User-Agent.
        val headers = mutableMapOf<String, String>("User-Agent" to RequestModule.getUserAgent())
        headers.putAll(config.header ?: emptyMap())
        headers.putAll(HttpClientHolder.toMap(headerJson))
        if (!headers.containsHeader("Referer")) {
            headers["Referer"] = mFinAppInfo.getReferer()
        }
        val requestHeaders = Headers.of(headers)

        val file = File(userDataFileAbsolutePath)
        val bodyBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)
        for (entry in formData) {
            bodyBuilder.addFormDataPart(entry.key, entry.value)
        }
        // The file part is always labelled image/jpeg, whatever the file holds, and uses the
        // file's own name as the filename.
        bodyBuilder.addFormDataPart(name, file.name, RequestBody.create(MediaType.parse("image/jpeg"), file))

        val requestBuilder = Request.Builder()
            .headers(requestHeaders)
            .url(url)

        val requestBody = bodyBuilder.build()
        val request = requestBuilder.post(ProgressRequestBody(requestBody, object : ProgressCallback {
            private var lastUpdate = 0L
            override fun onProgress(bytesSent: Long, totalBytes: Long, force: Boolean) {
                // Report at most every 200 ms unless forced
                if (System.currentTimeMillis() - lastUpdate < 200 && !force) {
                    return
                }
                lastUpdate = System.currentTimeMillis()
                // Events stop once the entry is gone. When taskId is empty the call is stored
                // under a UUID, so the check on taskId never passes and no progress events are
                // sent.
                if (!requests.containsKey(taskId)) {
                    return
                }
                val params = mutableMapOf<String, Any>("taskId" to taskId)
                // Integer percentage rounded down: 512000 of 1024000 bytes sent gives 50.
                params["progress"] = (bytesSent * 100 / totalBytes)
                params["totalBytesSent"] = bytesSent
                params["totalBytesExpectedToSend"] = totalBytes
                BaseApi.HANDLER.post {
                    (context as FinAppHomeActivity).subscribeHandler("onTaskProgressUpdate", gSon.toJson(params), 0, null)
                }
            }

        })).build()

        val cookie = requestHeaders.get("Cookie")
        var client: OkHttpClient = clientWithTimeout(timeout)
        if (!cookie.isNullOrEmpty()) {
            // The interceptor sets the caller's Cookie value on the request as it passes through
            // the chain, replacing any value already there.
            client = client.newBuilder().addInterceptor(CookieInterceptor(cookie)).build()
        }

        val call = client.newCall(request)
        val key = if (!taskId.isNullOrEmpty()) {
            taskId
        } else {
            UUID.randomUUID().toString()
        }
        // A repeated taskId overwrites the earlier entry, after which abortTask can only reach the
        // newer call.
        requests[key] = call
        call.enqueue(UploadCallback(callback, event, key, taskId))
    }

    /**
     * Canonical paths resolve ".." and symlinks before comparing. The added separator stops
     * "/data/app2" from passing for the base "/data/app". An IOException during resolution counts
     * as outside.
     */
    private fun isInsideDir(baseDir: String, path: String): Boolean {
        return try {
            val base = File(baseDir).canonicalFile
            val target = File(path).canonicalFile
            target == base || target.path.startsWith(base.path + File.separator)
        } catch (e: IOException) {
            false
        }
    }

    /**
     * For example, 5000 gives a client with 5 s timeouts, while 0, negative values or anything at
     * or above 60000 return the shared client unchanged.
     */
    fun clientWithTimeout(l: Long): OkHttpClient {
        return if (1 <= l && timeoutMillis > l) {
            val builder = okHttpClient.newBuilder()
            builder.connectTimeout(l, TimeUnit.MILLISECONDS)
            builder.readTimeout(l, TimeUnit.MILLISECONDS)
            builder.writeTimeout(l, TimeUnit.MILLISECONDS)
            builder.build()
        } else {
            okHttpClient
        }
    }

    /**
     * Cancelled calls still reach onFailure, where FailureRunnable normally reports "abort".
     */
    override fun onDestroy() {
        for (call in requests.values) {
            call.cancel()
        }
        requests.clear()
    }

    fun abortTask(taskId: String) {
        requests[taskId]?.cancel()
        requests.remove(taskId)
    }

    private inner class UploadCallback(
        private val callback: ICallback,
        private val event: String,
        private val requestKey: String,
        private val taskId: String
    ) : Callback {

        /**
         * Runs on an OkHttp thread, so the result is posted to the handler and the entry is
         * dropped.
         */
        override fun onFailure(call: Call, e: IOException) {
            BaseApi.HANDLER.post(FailureRunnable(e, call))
            requests.remove(requestKey)
        }

        override fun onResponse(call: Call, response: Response) {
            try {
                val headers = response.headers()
                val responseHeaders = mutableListOf<Pair<String, String>>()
                for (i in 0 until headers.size()) {
                    // All values of a header are joined with ", ". A name that appears more than
                    // once adds repeated pairs, and toMap keeps the last of them, which holds the
                    // same joined value.
                    responseHeaders += headers.name(i) to headers.values(headers.name(i)).joinToString(", ")
                }
                val headerMap = responseHeaders.toMap()
                // Posted before SuccessRunnable on the same handler, so subscribers receive
                // onTaskHeadersReceived before the callback's success.
                BaseApi.HANDLER.post(HeadersRunnable(headerMap))

                val result = JSONObject()
                result.put("statusCode", response.code())
                // Any HTTP status, including error codes, is reported as success with its
                // statusCode. Reading the body fully can throw an IOException, which the catch
                // below reports as a failure.
                result.put("data", response.body()!!.string())

                BaseApi.HANDLER.post(SuccessRunnable(result))
            } catch (e: JSONException) {
                FLog.e("UploadModule", "uploadFile assemble result exception!")
                BaseApi.HANDLER.post(FailRunnable())
            } catch (e: IOException) {
                BaseApi.HANDLER.post(FailureRunnable(e, call))
            }
            // Reached after both the success path and the caught failures, so the entry is removed
            // either way.
            requests.remove(requestKey)
        }

        private inner class FailRunnable : Runnable {
            override fun run() {
                callback.onFail()
            }
        }

        private inner class FailureRunnable(private val e: IOException, private val call: Call) : Runnable {
            override fun run() {
                // Order matters here: an unknown host is reported before cancellation is checked,
                // and a cancelled call reports "abort" even when its exception is a timeout.
                when {
                    e is UnknownHostException -> {
                        unknownHost(callback, "uploadFile:fail upload fail:")
                    }
                    call.isCanceled() -> fail(callback, "abort")
                    e is SocketTimeoutException -> {
                        fail(callback, "fail:time out")
                    }
                    e is SSLPeerUnverifiedException -> {
                        callback.onFail(apiFail(event, e))
                    }
                    else -> fail(callback, e.message ?: "")
                }
                FLog.e("UploadModule", "upload onFailure : ${e.localizedMessage}")
            }

        }

        private inner class SuccessRunnable(private val result: JSONObject) : Runnable {
            override fun run() {
                callback.onSuccess(result)
            }
        }

        private inner class HeadersRunnable(private val headers: Map<String, String>) : Runnable {
            override fun run() {
                (context as FinAppHomeActivity).subscribeHandler(
                    "onTaskHeadersReceived",
                    gSon.toJson(mapOf("taskId" to taskId, "header" to headers)),
                    0,
                    null
                )
            }
        }
    }

    /**
     * Application interceptor that overwrites the Cookie header with the fixed value before
     * passing the request on.
     */
    private class CookieInterceptor(private val cookie: String) : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request().newBuilder()
                .header("Cookie", cookie)
                .build()
            return chain.proceed(request)
        }
    }
}
