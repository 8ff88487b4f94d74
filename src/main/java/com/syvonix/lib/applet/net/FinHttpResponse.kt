/*
 * Exposes an OkHttp Response body as a stream or string, or null without a body; the body can be
 * read only once.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.syvonix.lib.applet.net

import okhttp3.Response
import java.io.InputStream

class FinHttpResponse(private val response: Response) {

    fun stream(): InputStream? {
        return response.body()?.byteStream()
    }

    fun string(): String? {
        return response.body()?.string()
    }

}
