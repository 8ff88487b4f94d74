// Stand-in for the runtime's mini-game sub-package loader (g.h.a). No store is reached here: a sub package is a folder of
// the game's package (app-config.json "packages", by name or root) whose entry script is game.js; loading reads that
// script on a worker thread, reporting the bytes read, then hands it to the callback. sq(name, callback) answers the
// load's state (sqtech: status 2 while loading, 1 when already loaded; the task id).
package com.syvonix.lib.applet.g.h

import com.syvonix.lib.applet.core.packages.PackageHelper
import com.syvonix.lib.applet.interfaces.FinCallback
import org.json.JSONObject
import java.io.File
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

class a(private val packageHelper: PackageHelper) {

    /** A load's state: its status (sq) and its task id (qtech). */
    class sqtech(private var status: Int, private var taskId: Int) {
        fun sq(): Int = status
        fun qtech(): Int = taskId
        fun sqtech(status: Int) { this.status = status }
        fun stech(taskId: Int) { this.taskId = taskId }
    }

    private val loaded = HashMap<String, File>()
    private val ids = AtomicInteger()
    private val worker = Executors.newSingleThreadExecutor()

    fun sq(moduleName: String, callback: FinCallback<File>): sqtech {
        val id = ids.incrementAndGet()
        synchronized(loaded) { loaded[moduleName] }?.let {
            callback.onSuccess(it)
            return sqtech(STATUS_LOADED, id)
        }
        val pack = packageHelper.load().firstOrNull { it.name == moduleName || it.root?.trim('/') == moduleName.trim('/') }
        worker.execute {
            if (pack == null) {
                callback.onError(ERROR_NOT_FOUND, "subpackage $moduleName not found")
                return@execute
            }
            val entry = File(File(packageHelper.getPackageDir(), pack.root.orEmpty()), "game.js")
            if (!entry.isFile) {
                callback.onError(ERROR_NOT_FOUND, "subpackage $moduleName has no game.js")
                return@execute
            }
            val total = entry.length().toInt()
            var written = 0
            entry.inputStream().use { input ->
                val buffer = ByteArray(CHUNK)
                while (true) {
                    val n = input.read(buffer)
                    if (n < 0) break
                    written += n
                    callback.onProgress(STATUS_PROGRESS, JSONObject().put("totalLen", total).put("writtenLen", written).toString())
                }
            }
            synchronized(loaded) { loaded[moduleName] = entry }
            callback.onSuccess(entry)
        }
        return sqtech(STATUS_LOADING, id)
    }

    companion object {
        const val STATUS_LOADED = 1
        const val STATUS_LOADING = 2
        const val STATUS_PROGRESS = 102
        const val ERROR_NOT_FOUND = 13010
        private const val CHUNK = 16 * 1024
    }
}
