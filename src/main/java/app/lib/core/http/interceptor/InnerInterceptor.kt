package app.lib.core.http.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Asks every call for a JSON answer, the form the Gson converter reads.
 */
class InnerInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (request.header("Accept") != null) {
            return chain.proceed(request)
        }
        return chain.proceed(request.newBuilder().header("Accept", "application/json").build())
    }
}
