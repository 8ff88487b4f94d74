/*
 * Exposes a fixed set of file bridge event names and routes each call by name to one of two
 * helpers. Calls that use descriptors (open, read, write, stat, fstat, close, truncate, ftruncate
 * and their Sync forms) go to fileStreams, and every other operation goes to fileOps. The
 * synchronous invoke returns the helper's string, or null for a name it has no branch for. The
 * asynchronous invoke answers through the callback and calls onFail for an unmatched name.
 * Activity results pass through the base class first and then go to fileOps.
 */
package miniapp.runtime.core.bridge.modules.file

import android.content.Context
import android.content.Intent
import com.syvonix.lib.applet.api.SyncApi
import com.syvonix.lib.applet.api.m.c
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.modules.log.FLog
import org.json.JSONObject
import com.syvonix.lib.applet.listener.ApiListener

/**
 * Receives every call for the names in apis() and hands each one to a helper; it does no file work
 * of its own.
 */
class FileApi(context: Context, apiListener: ApiListener) : SyncApi(context) {
    /**
     * Built with this FileApi as its second argument, so the helper can refer back to this module.
     * It handles every non-descriptor operation and the forwarded activity results.
     */
    val fileOps = c(context, this, apiListener)
    /**
     * Handles the descriptor-based stream calls in both sync and async form.
     */
    val fileStreams = FileStreams(context, apiListener)

    /**
     * A name listed here still needs a matching branch in the right invoke. Without one, the sync
     * path returns null and the async path calls onFail.
     */
    override fun apis(): Array<String> {
        return arrayOf(
            "saveFile",
            "removeSavedFile",
            "getFileInfo",
            "getSavedFileList",
            "getSavedFileInfo",
            "openDocument",
            "chooseFile",
            "fileToBase64",
            "writeFileSync",
            "writeFile",
            "readFileSync",
            "readFile",
            "access",
            "accessSync",
            "appendFile",
            "appendFileSync",
            "mkdir",
            "mkdirSync",
            "rmdir",
            "rmdirSync",
            "rename",
            "renameSync",
            "copyFile",
            "copyFileSync",
            "readdir",
            "readdirSync",
            "readZipEntry",
            "saveFileSync",
            "unlink",
            "unlinkSync",
            "unzip",
            "open",
            "openSync",
            "close",
            "closeSync",
            "stat",
            "statSync",
            "fstat",
            "fstatSync",
            "truncate",
            "truncateSync",
            "ftruncate",
            "ftruncateSync",
            "write",
            "writeSync",
            "read",
            "readSync"
        )
    }

    /**
     * 同步接口实现
     */
    override fun invoke(event: String, param: JSONObject): String? {
        // Logs the event and the whole param object before dispatch.
        FLog.d("FileModule", "invoke(sync) event=$event param=$param")
        // Only names ending in Sync are matched here. An async-only name such as "readFile"
        // reaches else and returns null.
        return when (event) {
            "saveFileSync" -> fileOps.extends__2(event, param)
            "writeFileSync" -> fileOps.abstract__2(event, param)
            "readFileSync" -> fileOps.public__2(event, param).also { FLog.d("FileModule", "readFileSync result=$it") }
            "accessSync" -> fileOps.sqch(event, param)
            "openSync" -> fileStreams.openSync(event, param)
            "readSync" -> fileStreams.readSync(event, param)
            "writeSync" -> fileStreams.writeSync(event, param)
            "statSync" -> fileStreams.statSync(event, param)
            "fstatSync" -> fileStreams.fstatSync(event, param)
            "closeSync" -> fileStreams.closeSync(event, param)
            "truncateSync" -> fileStreams.truncateSync(event, param)
            "ftruncateSync" -> fileStreams.ftruncateSync(event, param)
            "mkdirSync" -> fileOps.const__2(event, param)
            "rmdirSync" -> fileOps.throws__2(event, param)
            "unlinkSync" -> fileOps.package__2(event, param)
            "readdirSync" -> fileOps.import__2(event, param)
            "renameSync" -> fileOps.static__2(event, param)
            "appendFileSync" -> fileOps.try__2(event, param)
            "copyFileSync" -> fileOps.this__3(event, param)
            else -> null
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
        callback: ICallback
    ) {
        // The base class handles the result first, and fileOps then receives the same request
        // code, result code, data and callback.
        super.onActivityResult(requestCode, resultCode, data, callback)
        fileOps.ech(requestCode, resultCode, data, callback)
    }

    /**
     * 异步接口实现
     */
    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        // Logs the async call the same way as the sync one.
        FLog.d("FileModule", "invoke(async) event=$event param=$param")
        // Async dispatch: each branch hands the callback to the helper, which answers through it.
        // A Sync name sent here falls through to else.
        when (event) {
            "getFileInfo" -> fileOps.else__3(param, callback)
            "saveFile" -> fileOps.volatile__2(event, param, callback)
            "removeSavedFile" -> fileOps.finally__2(event, param, callback)
            "getSavedFileList" -> fileOps.qsch(callback)
            "getSavedFileInfo" -> fileOps.catch__3(param, callback)
            "openDocument" -> fileOps.throw__2(param, callback)
            "chooseFile" -> fileOps.break__3(event, param, callback)
            "fileToBase64" -> fileOps.qch(param, callback)
            "writeFile" -> fileOps.synchronized__2(event, param, callback)
            "readFile" -> fileOps.switch__2(event, param, callback)
            "access" -> fileOps.tch(event, param, callback)
            "appendFile" -> fileOps.case__3(event, param, callback)
            "mkdir" -> fileOps.native__2(event, param, callback)
            "rmdir" -> fileOps.continue__2(event, param, callback)
            "rename" -> fileOps.private__2(event, param, callback)
            "copyFile" -> fileOps.super__2(event, param, callback)
            "readdir" -> fileOps.return__2(event, param, callback)
            "readZipEntry" -> fileOps.default__2(event, param, callback)
            "unlink" -> fileOps.protected__2(event, param, callback)
            "unzip" -> fileOps.implements__2(event, param, callback)
            "open" -> fileStreams.open(event, param, callback)
            "read" -> fileStreams.read(event, param, callback)
            "write" -> fileStreams.write(event, param, callback)
            "stat" -> fileStreams.stat(event, param, callback)
            "fstat" -> fileStreams.fstat(event, param, callback)
            "close" -> fileStreams.close(event, param, callback)
            "truncate" -> fileStreams.truncate(event, param, callback)
            "ftruncate" -> fileStreams.ftruncate(event, param, callback)
            else -> {
                // An unknown event fails through onFail with no arguments.
                callback.onFail()
            }
        }
    }
}
