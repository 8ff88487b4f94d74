package app.lib.core.http.interceptor

import okhttp3.Interceptor
import okhttp3.Response
import qsch.qtech.qtech.user.SessionUtils

/**
 * Asks every call for a JSON answer, the form the Gson converter reads, and hands each JSON answer to
 * SessionUtils.handleApiResponse, which clears the login when the server says the token expired.
 */
class InnerInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = if (request.header("Accept") != null) {
            chain.proceed(request)
        } else {
            chain.proceed(request.newBuilder().header("Accept", "application/json").build())
        }
        if (response.body?.contentType()?.subtype == "json") {
            SessionUtils.handleApiResponse(response.peekBody(1024 * 1024).string())
        }
        return response
    }
}
