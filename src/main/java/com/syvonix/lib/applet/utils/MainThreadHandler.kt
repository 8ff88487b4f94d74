package com.syvonix.lib.applet.utils

import android.os.Handler
import android.os.Looper

/**
 * The main thread and one Handler on its Looper.
 */
object MainThreadHandler {

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun getHandler(): Handler = mainHandler

    @JvmStatic
    fun mainThread(): Thread = Looper.getMainLooper().thread

    @JvmStatic
    fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()
}
