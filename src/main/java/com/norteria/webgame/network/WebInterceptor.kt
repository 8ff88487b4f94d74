package com.norteria.webgame.network

import com.norteria.webgame.util.WebConstants
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the H5 token and the current game with every web game request.
 */
class WebInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        if (WebConstants.appToken.isNotEmpty()) {
            builder.header("token", WebConstants.appToken)
        }
        if (WebConstants.gameId != 0) {
            builder.header("gameId", WebConstants.gameId.toString())
        }
        return chain.proceed(builder.build())
    }
}
