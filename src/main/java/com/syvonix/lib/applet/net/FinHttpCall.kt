/*
 * Wraps an OkHttp Call so callers can cancel it or check whether it was cancelled or executed.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.syvonix.lib.applet.net

import okhttp3.Call

class FinHttpCall(
    private val call: Call) {

    fun cancel() {
        call.cancel()
    }

    fun isCanceled(): Boolean {
        return call.isCanceled()
    }

    fun isExecuted(): Boolean {
        return call.isExecuted()
    }

}
