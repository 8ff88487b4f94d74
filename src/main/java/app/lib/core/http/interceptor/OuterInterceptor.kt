package app.lib.core.http.interceptor

import app.lib.core.http.RetrofitClient
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Full-URL calls (@Url) name the product's placeholder hosts (*.example); they are sent to the
 * server of the configured base URL instead, keeping their path and query.
 */
class OuterInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url
        if (!url.host.endsWith(".example") && url.host != "example") {
            return chain.proceed(request)
        }
        val base = RetrofitClient.baseUrl.toHttpUrl()
        val target = url.newBuilder()
            .scheme(base.scheme)
            .host(base.host)
            .port(base.port)
            .build()
        return chain.proceed(request.newBuilder().url(target).build())
    }
}
