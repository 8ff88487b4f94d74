/*
 * Carries out an applet's HTTP request API over OkHttp and reports each outcome to an ICallback on
 * the main thread. sendRequest checks the URL's domain and merges headers from three sources. It
 * builds a body from either the data string or a decoded base64 buffer, then picks a client for
 * the timeout, socket factory and cookies. Each call is stored in a shared map under its request
 * id. RequestCallback turns the response into JSON and posts it through a main-looper handler.
 * Completion, cancelRequest and cancelAllRequests remove the map entries.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.syvonix.lib.applet.api.request

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Base64
import com.syvonix.lib.applet.api.apiFail
import com.syvonix.lib.applet.api.fail
import com.syvonix.lib.applet.api.illegalDomain
import com.syvonix.lib.applet.api.unknownHost
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import com.syvonix.lib.applet.http.sslSocketCompat
import com.syvonix.lib.applet.interceptor.RequestInterceptor
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppContext
import com.syvonix.lib.applet.main.FinAppContextInner
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.log.FLog
import app.ui.this_.HttpClientHolder
import com.syvonix.lib.applet.net.containsHeader
import com.syvonix.lib.applet.utils.getReferer
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.nio.charset.Charset
import java.util.Arrays
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import javax.net.SocketFactory
import javax.net.ssl.SSLPeerUnverifiedException
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

internal class RequestModule(private val context: Context, private val appContext: FinAppContext) {
    /**
     * Sixty seconds. It is the timeout of the base client and the upper bound for a per-request
     * timeout.
     */
    private val timeoutMillis = 60 * 1000L
    /**
     * Built on first use from the app context's client. The SSL compat step runs only when
     * certificate checks are to be ignored and the applet is local.
     */
    private val okHttpClient: OkHttpClient by lazy {
        val builder = appContext.okHttpUtil.client().newBuilder()
        builder.connectTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
        builder.readTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
        builder.writeTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
        builder.addInterceptor(RequestInterceptor())
        if (appContext.finAppConfig.isIgnoreWebviewCertAuth && appContext.isLocalApplet) {
            builder.sslSocketCompat()
        }
        builder.build()
    }
    /**
     * Live calls keyed by request id. Entries are added in sendRequest and removed from OkHttp
     * callback threads, so the map must tolerate concurrent access.
     */
    private val requests = ConcurrentHashMap<String, Call>()
    /**
     * Main-looper handler: every result and header event reaches the applet through posts on it,
     * in the order posted.
     */
    private val handler by lazy {
        Handler(Looper.getMainLooper())
    }

    companion object {
        /**
         * Built from the device's Android release, brand and model. It is the first User-Agent,
         * and configured or caller headers can replace it.
         */
        fun getUserAgent(): String {
            return "Mozilla/5.0 (Linux; Android ${Build.VERSION.RELEASE}; ${Build.BRAND} ${Build.MODEL}) AppleWebKit/537.36 (KHTML, like Gecko) Mobile/15A372 Chrome/67.0.3396.99 Safari/537.36"
        }
    }

    /**
     * A cancelled call still reports failure through RequestCallback, where FailureRunnable turns
     * it into "abort" unless the error was an unknown host.
     */
    fun cancelAllRequests() {
        val values: Collection<Call> = requests.values
        for (it in values) {
            it.cancel()
        }
        requests.clear()
    }

    /**
     * Only a timeout strictly between 0 and 60000 ms gets its own client. For example, 5000 builds
     * a 5-second client, while 0 or 90000 returns the 60-second base client.
     */
    fun createClient(timeout: Long): OkHttpClient {
        return if (timeout in 1..(timeoutMillis - 1)) {
            val builder = okHttpClient.newBuilder()
            builder.connectTimeout(timeout, TimeUnit.MILLISECONDS)
            builder.readTimeout(timeout, TimeUnit.MILLISECONDS)
            builder.writeTimeout(timeout, TimeUnit.MILLISECONDS)
            builder.build()
        } else {
            okHttpClient
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun sendRequest(
        event: String,
        param: JSONObject,
        callback: ICallback,
        factory: SocketFactory? = null
    ) {
        // These casts sit outside the try, so a failure in them goes to the caller rather than to
        // callback.onFail.
        val config = ((context as FinAppHomeActivity).finAppletContainer).getFinAppConfig()
        val mFinAppInfo = (context as FinAppHomeActivity).mFinAppInfo
        try {
            val url = param.optString("url")
            // With no domain checker the callback gets a bare onFail. A failed check is reported
            // through illegalDomain.
            val result = (appContext as FinAppContextInner).getDomainChecker()?.checkDomain(url)
                ?: return callback.onFail()
            if (!result.isValid()) {
                return illegalDomain(callback, event, result)
            }
            val header = param.optJSONObject("header")
            var data = param.optString("data")
            // Only the first __nativeBuffers__ entry counts, and only if its key is "data" and its
            // base64 is not blank. The decoded bytes then replace the data string as the body.
            val byteArrays =
                param.optJSONArray("__nativeBuffers__")?.takeIf { it.length() > 0 }?.run {
                    optJSONObject(0)?.let {
                        val key = it.optString("key")
                        val base64 = it.optString("base64")
                        if (key == "data") {
                            if (!base64.isNullOrBlank()) {
                                Base64.decode(base64, Base64.NO_WRAP)
                            } else {
                                null
                            }
                        } else {
                            null
                        }
                    }
                }
            val responseType = param.optString("responseType")

            // The order of the puts sets precedence: caller headers override configured ones,
            // which override the default User-Agent. Referer is added only when containsHeader
            // finds none.
            val headerMutable = mutableMapOf<String, String>()
            headerMutable["User-Agent"] = getUserAgent()
            headerMutable.putAll(config.header ?: emptyMap())
            val headerMap = HttpClientHolder.toMap(header)
            headerMutable.putAll(headerMap)
            if (!headerMutable.containsHeader("Referer")) {
                headerMutable["Referer"] = mFinAppInfo.getReferer()
            }
            val headers = Headers.of(headerMutable)
            val requestBuilder = Request.Builder()
            requestBuilder.headers(headers)

            var type = param.optString("method")
            val taskId = param.optString("taskId")
            // optLong yields 0 when timeout is absent, which makes createClient keep the 60-second
            // client.
            val timeout = param.optLong("timeout")

            if (TextUtils.isEmpty(type)) {
                type = "GET"
            }

            // This comparison is case-sensitive, unlike the HEAD check below.
            if ("GET" == type) {
                requestBuilder.url(url)
                requestBuilder.get()
            } else {
                // The "application/json" default applies only when a header object exists. With no
                // header object the media type is null. The lookup matches the key
                // "content-type" in any letter case.
                val contentTypeKey = header?.keys()?.asSequence()
                    ?.firstOrNull { it.equals("content-type", ignoreCase = true) } ?: "content-type"
                val contentType: String? = header?.optString(contentTypeKey, "application/json")
                // MediaType.parse returns null for a string it cannot parse, and the body then has
                // no media type. For example, "application/json; charset=utf-16" makes the data
                // string be encoded as UTF-16.
                val mediaType: MediaType? = if (!TextUtils.isEmpty(contentType)) {
                    MediaType.parse(contentType!!)
                } else {
                    null
                }

                val charset: Charset? = mediaType?.charset()
                // A binary body gets a null media type even when a Content-Type header is given.
                // That header is still sent from the merged header map.
                val requestBody: RequestBody = if (byteArrays == null) {
                    val byteArray = data.toByteArray(charset ?: Charsets.UTF_8)
                    RequestBody.create(mediaType, byteArray)
                } else {
                    RequestBody.create(null, byteArrays)
                }

                requestBuilder.url(url)
                // HEAD carries no body, so the body built above is dropped.
                if (type.equals("head", ignoreCase = true)) {
                    requestBuilder.head()
                } else {
                    requestBuilder.method(type, requestBody)
                }
            }

            val request = requestBuilder.build()
            // Each adjustment below builds a new client from the previous one, leaving
            // okHttpClient itself unchanged.
            var okHttpClient = createClient(timeout)

            if (factory != null) {
                okHttpClient = okHttpClient.newBuilder().socketFactory(factory).build()
            }

            // The interceptor is added only when the merged headers hold a non-empty Cookie.
            val cookiesHeader = headers["Cookie"]
            if (!cookiesHeader.isNullOrEmpty()) {
                okHttpClient = okHttpClient.newBuilder().addInterceptor(CookieInterceptor(
                    headers
                )
                ).build()
            }

            val call = okHttpClient.newCall(request)
            // The id is the key that cancelRequest and the completion callbacks use to drop the
            // entry. Without a taskId it is a random unique id.
            val requestId = if (taskId.isNullOrEmpty()) {
                UUID.randomUUID().toString()
            } else {
                taskId
            }
            // A repeated taskId replaces the earlier entry. cancelRequest then reaches only the
            // newer call, and the first to finish removes the shared key.
            requests[requestId] = call
            val requestCallback = RequestCallback(callback, event, requestId, responseType, taskId)
            // With a socket factory the call runs synchronously on the calling thread, but results
            // are still posted to the main looper.
            if (factory != null) {
                try {
                    val response = call.execute()
                    requestCallback.onResponse(call, response)
                } catch (e: IOException) {
                    requestCallback.onFailure(call, e)
                }
            } else {
                call.enqueue(requestCallback)
            }

        } catch (e: Exception) {
            e.printStackTrace()
            callback.onFail()
        }
    }

    /**
     * Sets Cookie again from the headers captured when sendRequest ran, after the interceptors
     * added before this one. The !! holds because it is only created when Cookie is non-empty.
     */
    private class CookieInterceptor(private val headers: Headers) : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val builder = chain.request().newBuilder()
            val cookie = headers["Cookie"]
            builder.header("Cookie", cookie!!)
            val request = builder.build()
            return chain.proceed(request)
        }
    }

    /**
     * An unknown id does nothing.
     */
    fun cancelRequest(taskId: String) {
        requests[taskId]?.cancel()
        requests.remove(taskId)
    }


    /**
     * Inner class, so its runnables can use the module's handler, requests map and context.
     */
    inner class RequestCallback
    /**
     * @param callback 回调
     */(
        private val callback: ICallback,
        private val event: String,
        private val requestId: String,
        private val responseType: String,
        private val taskId: String?
    ) : Callback {

        // The failure is posted before the entry is removed, and the removal runs on the thread
        // that reports the failure.
        override fun onFailure(call: Call, e: IOException) {
            handler.post(FailureRunnable(e, call))
            requests.remove(requestId)
        }

        // The whole body is read into memory. With "arraybuffer", bytes 1 and 2 become the text
        // "[1, 2]". The other types decode the body as UTF-8, whatever charset the response
        // declares.
        override fun onResponse(call: Call, response: Response) {
            try {
                val responseObj = JSONObject()
                responseObj.put("statusCode", response.code())
                val body = response.body()

                val data: String = if (body == null) {
                    ""
                } else {
                    when (responseType) {
                        "arraybuffer" -> {
                            Arrays.toString(body.bytes())
                        }
                        "text" -> {
                            String(body.bytes())
                        }
                        else -> {
                            String(body.bytes())
                        }
                    }
                }
                FLog.d("RequestModuleHandler", "request data length : ${data.length}")

                responseObj.put("data", data)

                val headers: Headers = response.headers()
                val headerObj = JSONObject()
                // A repeated name is written once per occurrence with the same joined value. For
                // example, two X-A headers "a" and "b" give "a, b".
                for (i in 0 until headers.size()) {
                    // All values of a repeated header name are joined with ", ".
                    headerObj.put(headers.name(i), headers.values(headers.name(i)).joinToString(", "))
                }
                // Posted before ResponseRunnable on the same handler, so onTaskHeadersReceived
                // reaches the page before onSuccess.
                handler.post(HeadersReceivedRunnable(headerObj))

                // 将cookies返回给用户
                val cookies = JSONArray()
                // Each non-empty Set-Cookie value is also listed separately, apart from the joined
                // header value.
                headers.values("Set-Cookie").filter { it.isNotEmpty() }.forEach { cookies.put(it) }
                responseObj.put("cookies", cookies)
                responseObj.put("header", headerObj)
                handler.post(ResponseRunnable(responseObj))
            } catch (e: JSONException) {
                handler.post(JsonErrorRunnable(e))
            } catch (e: IOException) {
                // An IOException while reading the body is reported like a network failure.
                handler.post(FailureRunnable(e, call))
            }
            requests.remove(requestId)
        }

        inner class FailureRunnable(private val e: IOException, private val call: Call) : Runnable {
            override fun run() {
                // Unknown host is checked before cancellation, so a cancelled call that failed on
                // DNS is still reported as an unknown host.
                when (e) {
                    is UnknownHostException -> unknownHost(callback, "request:fail")
                    else -> when {
                        call.isCanceled() -> fail(callback, "abort")
                        e is SocketTimeoutException -> fail(callback, "time out")
                        e is SSLPeerUnverifiedException -> callback.onFail(apiFail(event, e))
                        else -> fail(callback, e.localizedMessage ?: "")
                    }
                }

                FLog.e("RequestModuleHandler", "request onFailure : ${e.localizedMessage}")
            }
        }

        inner class HeadersReceivedRunnable(private val headers: JSONObject) : Runnable {
            /**
             * The event carries the caller's taskId as given, which is an empty string when none
             * was sent.
             */
            override fun run() {
                (context as FinAppHomeActivity).subscribeHandler("onTaskHeadersReceived",
                    JSONObject()
                        .put("taskId", taskId)
                        .put("header", headers)
                        .toString(), 0, null)
            }
        }

        inner class ResponseRunnable(private val result: JSONObject) : Runnable {
            override fun run() {
                callback.onSuccess(result)
            }
        }

        inner class JsonErrorRunnable(private val e: JSONException) : Runnable {
            override fun run() {
                fail(callback, e.localizedMessage ?: "")
            }
        }
    }

}
