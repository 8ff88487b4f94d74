/*
 * Copies an image file into a shared Pictures/SampleApp album under a millisecond-timestamp .jpg
 * name, choosing the mechanism by API level. From API 29 it inserts a MediaStore row and streams
 * the source bytes into it through copyStream. Below 29 it decodes the file, re-encodes it as JPEG
 * into the public Pictures directory, then broadcasts a media scan request for the new file.
 */
package qsch.qtech.qtech.user

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.FileChannel

object MediaSaver {

    /**
     * 保存图片到系统文件夹
     */
    @JvmStatic
    fun saveImage(context: Context, sourceFile: File) {
        val sdkInt = Build.VERSION.SDK_INT
        // The newer path relies on MediaStore's RELATIVE_PATH column, which is available from API
        // 29.
        if (sdkInt < 29) {
            saveToPicturesDirectory(context, sourceFile)
        } else {
            saveViaMediaStore(context, sourceFile)
        }
    }

    /**
     * 通过媒体库保存图片
     */
    @SuppressLint("Recycle")
    @TargetApi(29)
    private fun saveViaMediaStore(context: Context, file: File) {
        val fileName = System.currentTimeMillis().toString() + ".jpg"
        val relativePath = Environment.DIRECTORY_PICTURES + File.separator + "SampleApp"
        val contentValues = ContentValues().apply {
            put(MediaStore.Images.Media.RELATIVE_PATH, relativePath)
            put(MediaStore.Images.ImageColumns.DISPLAY_NAME, fileName)
            put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg")
            put(MediaStore.Images.ImageColumns.DESCRIPTION, fileName)
        }

        val contentResolver = context.contentResolver
        var uri: Uri? = null
        try {
            // insert returns the new row's Uri, or null. With null, nothing is written and there
            // is no row to delete.
            uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
            uri?.let {
                val pfd = contentResolver.openFileDescriptor(it, "w") ?: return
                pfd.use { p ->
                    val fos = FileOutputStream(p.fileDescriptor)
                    val fis = FileInputStream(file)
                    // The bytes are copied as they are, without re-encoding. A false result from
                    // the copy is turned into an exception so that it reaches the cleanup below.
                    if (!copyStream(fis, fos)) throw IOException("copy failed")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Deleting the inserted row on failure keeps a half-written entry out of the media
            // library.
            uri?.let { contentResolver.delete(it, null, null) }
        }
    }

    /**
     * 保存图片到Pictures目录
     */
    private fun saveToPicturesDirectory(context: Context, file: File) {
        @Suppress("DEPRECATION")
        val picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absoluteFile

        // A leading slash in the child name still resolves under picturesDir. mkdir creates only
        // this one directory level.
        val album = File(picturesDir, "/SampleApp")
        if (!album.exists()) album.mkdir()

        val imageName = System.currentTimeMillis().toString() + ".jpg"
        val newFile = File(album, imageName)

        try {
            FileOutputStream(newFile).use { out ->
                val options = BitmapFactory.Options()
                val bitmap: Bitmap? = BitmapFactory.decodeFile(file.absolutePath, options)
                // The image is re-encoded at JPEG quality 80. If decoding returns null, the stream
                // has still created newFile, but nothing is written to it.
                bitmap?.compress(Bitmap.CompressFormat.JPEG, 80, out)
                out.flush()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }

        // 通知系统媒体库更新
        val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + newFile.absoluteFile))
        context.sendBroadcast(intent)
    }

    /**
     * 输入输出流拷贝
     */
    @JvmStatic
    fun copyStream(src: FileInputStream, dest: FileOutputStream): Boolean {
        var inChannel: FileChannel? = null
        var outChannel: FileChannel? = null
        try {
            inChannel = src.channel
            outChannel = dest.channel
            // The whole source, from position 0 to its size, is handed to transferTo in one call.
            // Both channels are closed in finally whatever the outcome, and errors while closing
            // are ignored.
            inChannel.transferTo(0, inChannel.size(), outChannel)
            return true
        } catch (e: IOException) {
            e.printStackTrace()
            return false
        } finally {
            try {
                inChannel?.close()
                outChannel?.close()
            } catch (e: Exception) {
                // ignore
            }
        }
    }
}
