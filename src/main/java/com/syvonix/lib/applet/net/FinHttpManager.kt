/*
 * Provides a process-wide manager that sends OkHttp requests asynchronously and hands results to
 * optional callbacks. Requests without their own client share one lazily built default client,
 * which is configured from the applet context present at first use. request enqueues the call and
 * returns it so callers can cancel it; removeRequest cancels a call and drops it from requests.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.syvonix.lib.applet.net

import com.syvonix.lib.applet.context.FinAppContextHolder
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import net.ralmero.CertHostnameVerifier
import com.syvonix.lib.applet.http.setCookieJar
import com.syvonix.lib.applet.http.sslSocketCompat
import java.io.IOException
import java.util.Vector
import java.util.concurrent.TimeUnit

class FinHttpManager {

    private val requests: Vector<Call> = Vector()

    companion object {
        // Seconds, applied separately to connect, read and write, so each phase may wait up to 100
        // s.
        const val TIME_OUT: Long = 100

        @JvmStatic
        val instance: FinHttpManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { FinHttpManager() }

        @JvmStatic
        private val CLIENT_DEFAULT: OkHttpClient by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            OkHttpClient.Builder().apply {
                writeTimeout(TIME_OUT, TimeUnit.SECONDS)
                readTimeout(TIME_OUT, TimeUnit.SECONDS)
                connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                // Debug mode is read once, when the client is first built; a missing context or
                // any exception counts as off, and later changes never reach the cached client.
                val debugMode = try {
                    val currentContext = FinAppContextHolder.manager.currentContext()
                    currentContext?.finAppConfig?.isDebugMode ?: false
                } catch (e: Exception) {
                    false
                }
                // Full body logging is only enabled in debug mode
                if (debugMode) {
                    val loggingInterceptor = HttpLoggingInterceptor()
                    loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY)
                    addInterceptor(loggingInterceptor)
                }
                sslSocketCompat()
                // The cookie jar and hostname verifier are installed only if a context exists at
                // build time; otherwise the cached client keeps OkHttp defaults for its lifetime.
                val context = FinAppContextHolder.manager.currentContext()
                if (context != null) {
                    setCookieJar(context)
                    hostnameVerifier(CertHostnameVerifier(context))
                }
            }.build()
        }
    }

    fun createRequest(): FinHttpRequest {
        return FinHttpRequest(this)
    }

    fun getOkhttpClient(): OkHttpClient = CLIENT_DEFAULT

    fun removeRequest(call: Call) {
        call.cancel()
        requests.remove(call)
    }

    fun request(
            okHttpClient: OkHttpClient? = null,
            okHttpRequest: Request,
            finHttpFailureCallback: FinHttpFailureCallback?,
            finHttpResponseCallback: FinHttpResponseCallback?

    ): Call {
        val okHttpCall = (okHttpClient ?: CLIENT_DEFAULT).newCall(okHttpRequest)
        okHttpCall.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                finHttpFailureCallback?.onFailure(e)
            }

            override fun onResponse(call: Call, response: Response) {
                // With no response callback, the response is closed here so its connection is
                // released; otherwise the callback receives the wrapped response and must consume
                // or close it.
                if (finHttpResponseCallback == null) {
                    response.close()
                    return
                }
                finHttpResponseCallback.onResponse(FinHttpResponse(response))
            }
        })
        return okHttpCall
    }

}
