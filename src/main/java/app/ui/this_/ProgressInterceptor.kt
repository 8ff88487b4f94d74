/*
 * Returns a copy of this client with a network interceptor that wraps each response body in
 * ProgressResponseBody with the given listener. The receiver client itself is left unchanged.
 */
package app.ui.this_

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

/**
 * 拦截response，添加获取进度的监听
 */
fun OkHttpClient.addProgressResponseListener(progressListener: ProgressListener): OkHttpClient {
    val builder = newBuilder()
    builder.addNetworkInterceptor(object : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            var response = (chain.proceed(chain.request()))
            val body = response.body
            // Responses without a body pass through unwrapped.
            if (body != null) {
                response = response.newBuilder()
                    .body(ProgressResponseBody(body, progressListener))
                    .build()
            }

            return response
        }
    })

    return builder.build()
}
