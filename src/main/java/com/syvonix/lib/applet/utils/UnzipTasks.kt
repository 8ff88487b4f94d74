package com.syvonix.lib.applet.utils

import app.ui.this_.UnzipTask

/**
 * Unzip tasks in flight, keyed by UnzipTask.toString(); the tasks that wait on one key get its result.
 */
internal object UnzipTasks {

    @JvmField
    val lock = Any()

    @JvmField
    val tasks = HashMap<String, MutableList<UnzipTask>>()
}
