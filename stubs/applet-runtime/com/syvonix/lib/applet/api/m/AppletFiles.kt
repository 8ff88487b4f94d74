// Stand-in for the runtime's file system of one applet: finfile://usr/... is its user data, finfile://tmp_* and
// finfile://store_* its temporary and saved files, any other path a file of its package (AppConfig's folders).
package com.syvonix.lib.applet.api.m

import android.content.Context
import com.syvonix.lib.applet.listener.ApiListener
import java.io.File

internal class AppletFiles(private val context: Context, private val listener: ApiListener) {

    fun resolve(path: String?): File? {
        if (path.isNullOrEmpty()) return null
        val config = listener.appConfig
        val abs = when {
            path.startsWith("finfile://") -> config.getFinFileAbsolutePath(context, path)
            path.startsWith("file://") -> path.removePrefix("file://")
            else -> config.getLocalFileAbsolutePath(context, path)
        }
        return File(abs)
    }

    fun isWritable(path: String?): Boolean = path != null && path.startsWith("finfile://usr/")

    fun storeDir(): File = File(listener.appConfig.getMiniAppStorePath(context))

    fun decode(data: String, encoding: String?): ByteArray = when (encoding) {
        "base64" -> android.util.Base64.decode(data, android.util.Base64.DEFAULT)
        "hex" -> data.chunked(2).map { it.toInt(16).toByte() }.toByteArray()
        "binary", "latin1" -> data.toByteArray(Charsets.ISO_8859_1)
        else -> data.toByteArray(Charsets.UTF_8)
    }

    fun encode(bytes: ByteArray, encoding: String?): String = when (encoding) {
        "base64" -> android.util.Base64.encodeToString(bytes, android.util.Base64.NO_WRAP)
        "hex" -> bytes.joinToString("") { "%02x".format(it) }
        "binary", "latin1" -> String(bytes, Charsets.ISO_8859_1)
        "", null -> android.util.Base64.encodeToString(bytes, android.util.Base64.NO_WRAP)
        else -> String(bytes, Charsets.UTF_8)
    }
}
