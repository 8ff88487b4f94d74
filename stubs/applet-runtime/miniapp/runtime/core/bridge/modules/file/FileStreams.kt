// Stand-in for the runtime's descriptor-based fs calls behind FileApi (open/read/write/stat/close/truncate on the
// applet's folders): a descriptor is a RandomAccessFile kept by number.
package miniapp.runtime.core.bridge.modules.file

import android.content.Context
import com.syvonix.lib.applet.api.m.AppletFiles
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.listener.ApiListener
import org.json.JSONObject
import java.io.File
import java.io.RandomAccessFile
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

class FileStreams(context: Context, listener: ApiListener) {

    private val files = AppletFiles(context, listener)
    private val open = ConcurrentHashMap<String, Pair<File, RandomAccessFile>>()
    private val nextFd = AtomicInteger(1)

    private class FsError(message: String) : Exception(message)

    private fun run(event: String, block: () -> JSONObject): JSONObject = try {
        block().apply { put("errMsg", "$event:ok") }
    } catch (e: Exception) {
        JSONObject().put("errMsg", "$event:fail ${e.message}")
    }

    private fun answer(event: String, callback: ICallback, block: () -> JSONObject) {
        val r = run(event, block)
        if (r.optString("errMsg").startsWith("$event:ok")) callback.onSuccess(r) else callback.onFail(r)
    }

    private fun fd(param: JSONObject) = open[param.optString("fd")] ?: throw FsError("bad file descriptor")

    private fun doOpen(param: JSONObject): JSONObject {
        val path = param.optString("filePath")
        val flag = param.optString("flag", "r")
        val f = files.resolve(path) ?: throw FsError("invalid path")
        val writing = flag != "r"
        if (writing && !files.isWritable(path)) throw FsError("permission denied, open $path")
        if (!writing && !f.exists()) throw FsError("no such file or directory, $path")
        if (flag.startsWith("wx") || flag.startsWith("ax")) if (f.exists()) throw FsError("file already exists, $path")
        f.parentFile?.mkdirs()
        val raf = RandomAccessFile(f, if (writing || flag.contains("+")) "rw" else "r")
        if (flag.startsWith("w")) raf.setLength(0)
        if (flag.startsWith("a")) raf.seek(raf.length())
        val id = nextFd.getAndIncrement().toString()
        open[id] = f to raf
        return JSONObject().put("fd", id)
    }

    private fun doRead(param: JSONObject): JSONObject {
        val (_, raf) = fd(param)
        if (param.has("position")) raf.seek(param.optLong("position"))
        val length = param.optInt("length", (raf.length() - raf.filePointer).toInt())
        val buf = ByteArray(length)
        val n = raf.read(buf).coerceAtLeast(0)
        return JSONObject().put("bytesRead", n).put("arrayBuffer", files.encode(buf.copyOf(n), "base64"))
    }

    private fun doWrite(param: JSONObject): JSONObject {
        val (_, raf) = fd(param)
        if (param.has("position")) raf.seek(param.optLong("position"))
        val bytes = files.decode(param.optString("data"), param.optString("encoding", "utf8"))
        raf.write(bytes)
        return JSONObject().put("bytesWritten", bytes.size)
    }

    private fun stats(f: File): JSONObject = JSONObject().put("size", f.length()).put("isFile", f.isFile)
        .put("isDirectory", f.isDirectory).put("lastModifiedTime", f.lastModified() / 1000)
        .put("mode", if (f.isDirectory) 0x4000 or 0x1ed else 0x8000 or 0x1a4)

    private fun doStat(param: JSONObject): JSONObject {
        val path = param.optString("path")
        val f = files.resolve(path)?.takeIf { it.exists() } ?: throw FsError("no such file or directory, $path")
        return JSONObject().put("stats", stats(f))
    }

    private fun doFstat(param: JSONObject): JSONObject = JSONObject().put("stats", stats(fd(param).first))

    private fun doClose(param: JSONObject): JSONObject {
        val (_, raf) = open.remove(param.optString("fd")) ?: throw FsError("bad file descriptor")
        raf.close()
        return JSONObject()
    }

    private fun doTruncate(param: JSONObject): JSONObject {
        val path = param.optString("filePath")
        if (!files.isWritable(path)) throw FsError("permission denied, open $path")
        val f = files.resolve(path)?.takeIf { it.isFile } ?: throw FsError("no such file or directory, $path")
        RandomAccessFile(f, "rw").use { it.setLength(param.optLong("length", 0)) }
        return JSONObject()
    }

    private fun doFtruncate(param: JSONObject): JSONObject {
        fd(param).second.setLength(param.optLong("length", 0))
        return JSONObject()
    }

    fun openSync(event: String, param: JSONObject): String = run(event) { doOpen(param) }.toString()
    fun readSync(event: String, param: JSONObject): String = run(event) { doRead(param) }.toString()
    fun writeSync(event: String, param: JSONObject): String = run(event) { doWrite(param) }.toString()
    fun statSync(event: String, param: JSONObject): String = run(event) { doStat(param) }.toString()
    fun fstatSync(event: String, param: JSONObject): String = run(event) { doFstat(param) }.toString()
    fun closeSync(event: String, param: JSONObject): String = run(event) { doClose(param) }.toString()
    fun truncateSync(event: String, param: JSONObject): String = run(event) { doTruncate(param) }.toString()
    fun ftruncateSync(event: String, param: JSONObject): String = run(event) { doFtruncate(param) }.toString()

    fun open(event: String, param: JSONObject, callback: ICallback) = answer(event, callback) { doOpen(param) }
    fun read(event: String, param: JSONObject, callback: ICallback) = answer(event, callback) { doRead(param) }
    fun write(event: String, param: JSONObject, callback: ICallback) = answer(event, callback) { doWrite(param) }
    fun stat(event: String, param: JSONObject, callback: ICallback) = answer(event, callback) { doStat(param) }
    fun fstat(event: String, param: JSONObject, callback: ICallback) = answer(event, callback) { doFstat(param) }
    fun close(event: String, param: JSONObject, callback: ICallback) = answer(event, callback) { doClose(param) }
    fun truncate(event: String, param: JSONObject, callback: ICallback) = answer(event, callback) { doTruncate(param) }
    fun ftruncate(event: String, param: JSONObject, callback: ICallback) = answer(event, callback) { doFtruncate(param) }
}
