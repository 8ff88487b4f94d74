@file:Suppress("DEPRECATION_ERROR")

package com.syvonix.lib.applet.tbs

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

object OkHttpClientFactory: () -> OkHttpClient {

    override fun invoke(): OkHttpClient {
        val builder = OkHttpClient.Builder()
        builder.sq(100, TimeUnit.SECONDS)
        builder.do__3(100, TimeUnit.SECONDS)
        builder.if__3(100, TimeUnit.SECONDS)
        return builder.build()
    }

}
