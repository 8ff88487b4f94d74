package com.norteria.webgame.network

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Logs each request with its status and time, under the given tag.
 */
class WebLoggerInterceptor(private val tag: String) : Interceptor {

    companion object {
        fun yiYuan(): WebLoggerInterceptor = WebLoggerInterceptor("YiYuanWeb")
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val start = System.nanoTime()
        Log.d(tag, "--> ${request.method} ${request.url}")
        val response = chain.proceed(request)
        val ms = (System.nanoTime() - start) / 1_000_000
        Log.d(tag, "<-- ${response.code} ${request.url} (${ms}ms)")
        return response
    }
}
