/*
 * Converts between Base64 image data URIs, raw Base64 text, files and Bitmaps. Recognition looks
 * only at the text before the base64, marker, and extraction depends on that check passing. Saving
 * decodes plain Base64 text into the file at the given path.
 */
package app.ui.this_

import android.graphics.Bitmap
import android.util.Base64
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

fun isBase64ImageData(content: String?): Boolean {
    if (content.isNullOrBlank()) {
        return false
    }
    // Without a base64, marker the whole string becomes the prefix. For example,
    // data:image/png;base64,... yields data:image/png; and passes, while data:image/png,... has no
    // trailing semicolon and fails.
    val prefix = content.substringBefore("base64,")
    if (prefix.startsWith("data:image/") && prefix.endsWith(";")) {
        return true
    }
    return false
}

fun saveBase64ToFile(base64Data: String?, fileName: String?): File? {
    if (base64Data.isNullOrBlank()) {
        return null
    }

    if (fileName.isNullOrBlank()) {
        return null
    }

    val file = File(fileName)
    var fileOutputStream: FileOutputStream? = null

    try {
        if (!file.exists()) {
            file.createNewFile()
        }

        // Any failure in this block is printed and turns into a null result, including malformed
        // Base64 or a path that cannot be created.
        val decodedBytes = Base64.decode(base64Data, Base64.DEFAULT)
        fileOutputStream = FileOutputStream(file)
        fileOutputStream.write(decodedBytes)
    } catch (e: Exception) {
        e.printStackTrace()
        return null
    } finally {
        closeQuietly(fileOutputStream)
    }

    return file
}

fun bitmapToDataUri(bitmap: Bitmap?): String? {
    if (bitmap == null) {
        return null
    }

    val outputStream = ByteArrayOutputStream()
    return try {
        outputStream.use {
            // PNG output encoded with NO_WRAP keeps the URI on one line, under the prefix that
            // isBase64ImageData accepts.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
            it.flush()
            "data:image/png;base64," + Base64.encodeToString(it.toByteArray(), Base64.NO_WRAP)
        }
    } catch (e: IOException) {
        e.printStackTrace()
        null
    }
}

fun extractBase64(dataUri: String?): String {
    if (dataUri != null && isBase64ImageData(dataUri)) {
        // Returns everything after the first ;base64, marker; input the check rejects gives an
        // empty string.
        return dataUri.substringAfter(";base64,")
    }
    return ""
}
