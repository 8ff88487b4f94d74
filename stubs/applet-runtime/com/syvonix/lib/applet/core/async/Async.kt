// Stand-in for the runtime's doAsync: runs a block on a background thread.
@file:JvmName("AsyncKt")

package com.syvonix.lib.applet.core.async

import java.util.concurrent.Executors

private val executor = Executors.newCachedThreadPool()

fun doAsync(block: () -> Unit) {
    executor.execute(block)
}
