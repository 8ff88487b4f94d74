// Stand-in for the runtime's file operations behind FileApi (path-based fs calls on the applet's folders; see
// AppletFiles). Each sync call answers the JSON string of its result, each async call its callback.
package com.syvonix.lib.applet.api.m

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.syvonix.lib.applet.api.SyncApi
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.listener.ApiListener
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.security.MessageDigest
import java.util.zip.ZipFile

class c(private val context: Context, private val api: SyncApi, private val listener: ApiListener) {

    private val files = AppletFiles(context, listener)

    private class FsError(message: String) : Exception(message)

    private fun run(event: String, block: () -> JSONObject): JSONObject = try {
        block().apply { if (!has("errMsg")) put("errMsg", "$event:ok") }
    } catch (e: FsError) {
        JSONObject().put("errMsg", "$event:fail ${e.message}")
    } catch (e: Exception) {
        JSONObject().put("errMsg", "$event:fail ${e.message}")
    }

    private fun answer(event: String, callback: ICallback, block: () -> JSONObject) {
        val result = run(event, block)
        if (result.optString("errMsg").startsWith("$event:ok")) callback.onSuccess(result) else callback.onFail(result)
    }

    private fun file(path: String?): File = files.resolve(path) ?: throw FsError("invalid path")

    private fun existing(path: String?): File = file(path).also { if (!it.exists()) throw FsError("no such file or directory, $path") }

    private fun writable(path: String?): File {
        if (!files.isWritable(path)) throw FsError("permission denied, open $path")
        return file(path)
    }

    private fun write(param: JSONObject, append: Boolean): JSONObject {
        val path = param.optString("filePath")
        val target = writable(path)
        if (append && !target.exists()) throw FsError("no such file or directory, $path")
        target.parentFile?.mkdirs()
        val bytes = files.decode(param.optString("data"), param.optString("encoding", "utf8"))
        if (append) target.appendBytes(bytes) else target.writeBytes(bytes)
        return JSONObject()
    }

    private fun read(param: JSONObject): JSONObject {
        val bytes = existing(param.optString("filePath")).readBytes()
        return JSONObject().put("data", files.encode(bytes, param.optString("encoding")))
    }

    private fun access(param: JSONObject): JSONObject = JSONObject().also { existing(param.optString("path")) }

    private fun mkdir(param: JSONObject): JSONObject {
        val path = param.optString("dirPath")
        val dir = writable(path)
        if (dir.exists()) throw FsError("file already exists, $path")
        val made = if (param.optBoolean("recursive")) dir.mkdirs() else dir.mkdir()
        if (!made) throw FsError("no such file or directory, $path")
        return JSONObject()
    }

    private fun rmdir(param: JSONObject): JSONObject {
        val path = param.optString("dirPath")
        val dir = writable(path)
        if (!dir.isDirectory) throw FsError("no such file or directory, $path")
        val removed = if (param.optBoolean("recursive")) dir.deleteRecursively() else dir.delete()
        if (!removed) throw FsError("directory not empty")
        return JSONObject()
    }

    private fun unlink(param: JSONObject): JSONObject {
        val path = param.optString("filePath")
        val f = writable(path)
        if (!f.isFile) throw FsError("no such file or directory, $path")
        f.delete()
        return JSONObject()
    }

    private fun readdir(param: JSONObject): JSONObject {
        val dir = existing(param.optString("dirPath"))
        if (!dir.isDirectory) throw FsError("not a directory ${param.optString("dirPath")}")
        return JSONObject().put("files", JSONArray(dir.list()!!.sorted()))
    }

    private fun rename(param: JSONObject): JSONObject {
        val from = existing(param.optString("oldPath"))
        val to = writable(param.optString("newPath"))
        if (!files.isWritable(param.optString("oldPath"))) throw FsError("permission denied, rename ${param.optString("oldPath")}")
        to.parentFile?.mkdirs()
        if (!from.renameTo(to)) throw FsError("rename failed")
        return JSONObject()
    }

    private fun copy(param: JSONObject): JSONObject {
        val from = existing(param.optString("srcPath"))
        val to = writable(param.optString("destPath"))
        from.copyTo(to, overwrite = true)
        return JSONObject()
    }

    private fun save(param: JSONObject): JSONObject {
        val temp = existing(param.optString("tempFilePath"))
        val filePath = param.optString("filePath")
        val target = if (filePath.isNotEmpty()) writable(filePath) else File(files.storeDir(), "store_" + temp.name.removePrefix("tmp_"))
        temp.copyTo(target, overwrite = true)
        val saved = if (filePath.isNotEmpty()) filePath else "finfile://" + target.name
        return JSONObject().put("savedFilePath", saved)
    }

    private fun stat(f: File, path: String): JSONObject = JSONObject().put("filePath", path).put("size", f.length())
        .put("createTime", f.lastModified() / 1000)

    // sync calls
    fun extends__2(event: String, param: JSONObject): String = run(event) { save(param) }.toString()
    fun abstract__2(event: String, param: JSONObject): String = run(event) { write(param, false) }.toString()
    fun public__2(event: String, param: JSONObject): String = run(event) { read(param) }.toString()
    fun sqch(event: String, param: JSONObject): String = run(event) { access(param) }.toString()
    fun const__2(event: String, param: JSONObject): String = run(event) { mkdir(param) }.toString()
    fun throws__2(event: String, param: JSONObject): String = run(event) { rmdir(param) }.toString()
    fun package__2(event: String, param: JSONObject): String = run(event) { unlink(param) }.toString()
    fun import__2(event: String, param: JSONObject): String = run(event) { readdir(param) }.toString()
    fun static__2(event: String, param: JSONObject): String = run(event) { rename(param) }.toString()
    fun try__2(event: String, param: JSONObject): String = run(event) { write(param, true) }.toString()
    fun this__3(event: String, param: JSONObject): String = run(event) { copy(param) }.toString()

    // async calls
    fun volatile__2(event: String, param: JSONObject, callback: ICallback) = answer(event, callback) { save(param) }
    fun synchronized__2(event: String, param: JSONObject, callback: ICallback) = answer(event, callback) { write(param, false) }
    fun switch__2(event: String, param: JSONObject, callback: ICallback) = answer(event, callback) { read(param) }
    fun tch(event: String, param: JSONObject, callback: ICallback) = answer(event, callback) { access(param) }
    fun case__3(event: String, param: JSONObject, callback: ICallback) = answer(event, callback) { write(param, true) }
    fun native__2(event: String, param: JSONObject, callback: ICallback) = answer(event, callback) { mkdir(param) }
    fun continue__2(event: String, param: JSONObject, callback: ICallback) = answer(event, callback) { rmdir(param) }
    fun private__2(event: String, param: JSONObject, callback: ICallback) = answer(event, callback) { rename(param) }
    fun super__2(event: String, param: JSONObject, callback: ICallback) = answer(event, callback) { copy(param) }
    fun return__2(event: String, param: JSONObject, callback: ICallback) = answer(event, callback) { readdir(param) }
    fun protected__2(event: String, param: JSONObject, callback: ICallback) = answer(event, callback) { unlink(param) }

    fun finally__2(event: String, param: JSONObject, callback: ICallback) = answer(event, callback) {
        val path = param.optString("filePath")
        val f = existing(path)
        if (f.parentFile != files.storeDir()) throw FsError("not a saved file, $path")
        f.delete()
        JSONObject()
    }

    fun qsch(callback: ICallback) = answer("getSavedFileList", callback) {
        val list = JSONArray()
        files.storeDir().listFiles()?.sortedBy { it.name }?.forEach { list.put(stat(it, "finfile://" + it.name)) }
        JSONObject().put("fileList", list)
    }

    fun catch__3(param: JSONObject, callback: ICallback) = answer("getSavedFileInfo", callback) {
        val path = param.optString("filePath")
        stat(existing(path), path)
    }

    fun else__3(param: JSONObject, callback: ICallback) = answer("getFileInfo", callback) {
        val f = existing(param.optString("filePath"))
        val algorithm = if (param.optString("digestAlgorithm") == "sha1") "SHA-1" else "MD5"
        val digest = MessageDigest.getInstance(algorithm).digest(f.readBytes()).joinToString("") { "%02x".format(it) }
        JSONObject().put("size", f.length()).put("digest", digest)
    }

    fun qch(param: JSONObject, callback: ICallback) = answer("fileToBase64", callback) {
        JSONObject().put("data", files.encode(existing(param.optString("filePath")).readBytes(), "base64"))
    }

    fun default__2(event: String, param: JSONObject, callback: ICallback) = answer(event, callback) {
        val zip = ZipFile(existing(param.optString("filePath")))
        val wanted = param.opt("entries")
        val entries = JSONObject()
        zip.use { z ->
            z.entries().asSequence().filter { !it.isDirectory }.forEach { e ->
                val spec = (wanted as? JSONArray)?.let { a -> (0 until a.length()).map { a.optJSONObject(it) }.firstOrNull { it?.optString("path") == e.name } }
                if (wanted == "all" || spec != null) {
                    val encoding = spec?.optString("encoding") ?: param.optString("encoding")
                    entries.put(e.name, JSONObject().put("data", files.encode(z.getInputStream(e).readBytes(), encoding)))
                }
            }
        }
        JSONObject().put("entries", entries)
    }

    fun implements__2(event: String, param: JSONObject, callback: ICallback) = answer(event, callback) {
        val zip = existing(param.optString("zipFilePath"))
        val target = writable(param.optString("targetPath"))
        ZipFile(zip).use { z ->
            z.entries().asSequence().forEach { e ->
                val out = File(target, e.name)
                if (!out.canonicalPath.startsWith(target.canonicalPath)) throw FsError("invalid entry ${e.name}")
                if (e.isDirectory) out.mkdirs() else { out.parentFile?.mkdirs(); z.getInputStream(e).use { i -> out.outputStream().use { i.copyTo(it) } } }
            }
        }
        JSONObject()
    }

    fun throw__2(param: JSONObject, callback: ICallback) = answer("openDocument", callback) {
        val f = existing(param.optString("filePath"))
        val intent = Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(f), param.optString("fileType").ifEmpty { "*/*" })
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        JSONObject()
    }

    private var chooseCallback: ICallback? = null

    fun break__3(event: String, param: JSONObject, callback: ICallback) {
        val activity = context as? Activity ?: return callback.onFail(JSONObject().put("errMsg", "$event:fail no activity"))
        chooseCallback = callback
        val intent = Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE)
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, param.optInt("count", 1) > 1)
        activity.startActivityForResult(intent, REQUEST_CHOOSE_FILE)
    }

    fun ech(requestCode: Int, resultCode: Int, data: Intent?, callback: ICallback) {
        if (requestCode != REQUEST_CHOOSE_FILE) return
        val cb = chooseCallback ?: return
        chooseCallback = null
        val uri = data?.data
        if (resultCode != Activity.RESULT_OK || uri == null) return cb.onCancel()
        answer("chooseFile", cb) {
            val temp = File(listener.appConfig.getMiniAppTempPathWithUserId(context), "tmp_" + System.currentTimeMillis())
            context.contentResolver.openInputStream(uri)!!.use { i -> temp.outputStream().use { i.copyTo(it) } }
            JSONObject().put("tempFiles", JSONArray().put(JSONObject().put("path", "finfile://" + temp.name).put("size", temp.length())))
        }
    }

    companion object {
        const val REQUEST_CHOOSE_FILE = 0x6601
    }
}
