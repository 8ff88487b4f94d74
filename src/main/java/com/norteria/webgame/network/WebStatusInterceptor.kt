package com.norteria.webgame.network

import com.norteria.webgame.util.WebLogUtils
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Logs a request the server answered with an error status.
 */
class WebStatusInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        if (!response.isSuccessful) {
            WebLogUtils.e("WebStatusInterceptor", "${request.url} -> HTTP ${response.code}")
        }
        return response
    }
}
