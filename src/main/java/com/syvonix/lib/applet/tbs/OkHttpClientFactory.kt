/*
 * Builds a fresh OkHttpClient on each call with 100-second write, read and connect timeouts.
 * TbsInitializer uses it for both its core download and its version check.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.syvonix.lib.applet.tbs

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

object OkHttpClientFactory: () -> OkHttpClient {

    override fun invoke(): OkHttpClient {
        val builder = OkHttpClient.Builder()
        builder.writeTimeout(100, TimeUnit.SECONDS)
        builder.readTimeout(100, TimeUnit.SECONDS)
        builder.connectTimeout(100, TimeUnit.SECONDS)
        return builder.build()
    }

}
