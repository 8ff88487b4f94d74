/*
 * Extracts a zip archive, optionally password-protected, into a destination folder, renaming
 * chosen entries and skipping name prefixes. unzip checks its inputs, extracts, and returns true
 * or false. In async mode it also completes every task queued in UnzipTasks.tasks under this
 * task's toString key: it removes them under UnzipTasks.lock and then calls each one's callback.
 * Equality ignores the callback, so tasks that differ only in callback compare equal.
 */
package app.ui.this_

import net.lingala.zip4j.ZipFile
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.utils.MainThreadHandler
import com.syvonix.lib.applet.utils.UnzipTasks
import java.io.File

private const val TAG = "UnzipUtils"

/**
 * 解压任务
 */
internal class UnzipTask(
    val path: String?,
    val dstPath: String?,
    val psd: String? = null,
    val entries: Map<String, String>? = null,
    val excludes: List<String>? = null,
    val callback: LoadCallback? = null
) {

    /**
     * Set by each unzip call and read by notifySuccess and notifyFailure. When false, those do
     * nothing and the caller relies on the return value.
     */
    private var async = false

    /**
     * Compares path, dstPath, psd, entries and excludes but leaves callback out; hashCode uses the
     * same five fields, so the two stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as UnzipTask

        if (path != other.path) return false
        if (dstPath != other.dstPath) return false
        if (psd != other.psd) return false
        if (entries != other.entries) return false
        if (excludes != other.excludes) return false

        return true
    }

    override fun hashCode(): Int {
        var result = path?.hashCode() ?: 0
        result = 31 * result + (dstPath?.hashCode() ?: 0)
        result = 31 * result + (psd?.hashCode() ?: 0)
        result = 31 * result + (entries?.hashCode() ?: 0)
        result = 31 * result + (excludes?.hashCode() ?: 0)
        return result
    }


    /**
     * 执行解压
     */
    fun unzip(async: Boolean): Boolean {
        // Stored before any check, so even an early failure notifies the waiting tasks when async.
        this.async = async
        // The checks run in order: blank path, blank dstPath, missing file. Each one reports
        // failure and returns false before the archive is opened.
        if (path.isNullOrBlank()) {
            FLog.e(TAG, "unzip file path is $path, ${logText()}")
            notifyFailure("unzip file path is $path")
            return false
        }
        if (dstPath.isNullOrBlank()) {
            FLog.e(TAG, "unzip dst path is $dstPath, ${logText()}")
            notifyFailure("unzip dst path is $dstPath")
            return false
        }
        val file = File(path)
        if (!file.exists()) {
            FLog.e(TAG, "unzip file does not exist, ${logText()}")
            notifyFailure("unzip file does not exist")
            return false
        }
        if (async) {
            FLog.d(TAG, "unzip start, ${logText()}, tasks:${UnzipTasks.tasks.size}")
        } else {
            FLog.d(TAG, "unzip start, ${logText()}")
        }
        // Only logged; extraction still proceeds on the main thread.
        if (MainThreadHandler.isMainThread()) {
            if (async) {
                FLog.e(TAG, "unzip should not in main thread!!! ${logText()}, tasks:${UnzipTasks.tasks.size}")
            } else {
                FLog.e(TAG, "unzip should not in main thread!!! ${logText()}")
            }
        }
        try {
            val start = System.currentTimeMillis()
            val zipFile = ZipFile(path)
            // The password is set only when the archive reports encryption and psd is given.
            if (zipFile.isEncrypted && psd != null) {
                if (async) {
                    FLog.d(TAG, "unzip is encrypted, ${logText()}, tasks:${UnzipTasks.tasks.size}")
                } else {
                    FLog.d(TAG, "unzip is encrypted, ${logText()}")
                }
                zipFile.setPassword(psd.toCharArray())
            } else {
                if (async) {
                    FLog.d(TAG, "unzip not encrypted, ${logText()}, tasks:${UnzipTasks.tasks.size}")
                } else {
                    FLog.d(TAG, "unzip not encrypted, ${logText()}")
                }
            }
            // Stays null until an entries name is found in the archive. Names extracted under a
            // new name are added here, so the full pass below does not extract them again.
            var archivesToSkip: MutableList<String>? = null
            // Keys are entry names inside the archive and values are output file names under
            // dstPath; names missing from the archive are skipped silently. E.g. {"app/main.js" ->
            // "index.js"} writes dstPath/index.js. excludes is not applied in this pass.
            entries?.forEach { (fileName, outfile) ->
                val fileHeader = zipFile.getFileHeader(fileName)
                if (fileHeader != null) {
                    if (archivesToSkip == null) {
                        archivesToSkip = mutableListOf()
                    }
                    archivesToSkip!!.add(fileHeader.fileName)
                    zipFile.extractFile(fileName, dstPath, outfile)
                }
            }
            // Extracts every remaining entry that was not handled above and does not start with an
            // excludes prefix. The != true checks let a null list count as no match. E.g. excludes
            // ["res/"] skips res/a.png but not app/res/a.png.
            zipFile.fileHeaders.filter { header ->
                archivesToSkip?.contains(header.fileName) != true &&
                    excludes?.any { header.fileName.startsWith(it) } != true
            }.forEach { zipFile.extractFile(it, dstPath) }
            val cost = System.currentTimeMillis() - start
            if (async) {
                FLog.d(TAG, "unzip cost time:$cost, ${logText()}, tasks:${UnzipTasks.tasks.size}")
            } else {
                FLog.d(TAG, "unzip cost time:$cost, ${logText()}")
            }
            notifySuccess()
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            if (async) {
                FLog.e(TAG, "unzip error:${e.localizedMessage} ${logText()}, tasks:${UnzipTasks.tasks.size}")
            } else {
                FLog.e(TAG, "unzip error:${e.localizedMessage} ${logText()}")
            }
            notifyFailure(e.localizedMessage)
            return false
        }
    }

    /**
     * Copies and removes the queued list under UnzipTasks.lock, then calls each task's callback
     * outside the lock. A throwing callback is logged and does not stop the others.
     */
    private fun notifySuccess() {
        if (!async) return
        val key = toString()
        val callbacks = synchronized(UnzipTasks.lock) {
            (UnzipTasks.tasks[key])?.toList().apply {
                UnzipTasks.tasks.remove(key)
            }
        }
        callbacks?.forEach {
            try {
                FLog.d(TAG, "unzip onSuccess ${it.logText()}, tasks:${UnzipTasks.tasks.size}")
                it.callback?.onSuccess()
            } catch (e: Exception) {
                e.printStackTrace()
                FLog.e(TAG, "unzip onSuccess callback error:$e, ${it.logText()}, tasks:${UnzipTasks.tasks.size}")
            }
        }
    }

    /**
     * Uses the same lookup, removal and callback loop as notifySuccess, passing cause to
     * onFailure.
     */
    private fun notifyFailure(cause: String?) {
        if (!async) return
        val key = toString()
        val callbacks = synchronized(UnzipTasks.lock) {
            (UnzipTasks.tasks[key])?.toList().apply {
                UnzipTasks.tasks.remove(key)
            }
        }
        callbacks?.forEach {
            try {
                FLog.d(TAG, "unzip onFailure ${it.logText()}, tasks:${UnzipTasks.tasks.size}")
                it.callback?.onFailure(cause)
            } catch (e: Exception) {
                e.printStackTrace()
                FLog.e(TAG, "unzip onFailure callback error:$e, ${it.logText()}, tasks:${UnzipTasks.tasks.size}")
            }
        }
    }

    /**
     * Serves as the key in UnzipTasks.tasks and includes psd, so the same archive and destination
     * with different passwords map to separate keys.
     */
    override fun toString(): String {
        return "UnZipTask(path=$path, dstPath=$dstPath, psd=$psd)"

    }

    /**
     * Leaves psd out, so log lines do not carry the password.
     */
    private fun logText(): String = "UnZipTask(path=$path, dstPath=$dstPath)"
}
