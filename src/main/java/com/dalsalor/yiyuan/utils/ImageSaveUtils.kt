/*
 * Copies images into the shared MediaStore image collection, either from an existing file or from
 * a Bitmap encoded as JPEG, and downloads a URL to a local file through Glide. Both save paths
 * insert a row and write bytes to the returned content URI. The file path marks the row pending on
 * Android 10+ and scans only on older or legacy storage. The bitmap path always looks up the disk
 * path through getFileFromUri and scans it.
 */
package com.dalsalor.yiyuan.utils

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import com.bumptech.glide.Glide
import qsch.qtech.qtech.user.Logger2
import kotlinx.coroutines.suspendCancellableCoroutine
import java.io.File
import java.io.IOException
import java.util.concurrent.ExecutionException
import kotlin.coroutines.resume

@SuppressLint("InlinedApi", "ObsoleteSdkInt", "LogNotTimber")
class ImageSaveUtils {
    private val tag = ImageSaveUtils::class.java.simpleName

    companion object {
        /**
         * Default lazy mode is synchronized, so getInstance always returns one shared object.
         */
        private val instance: Lazy<ImageSaveUtils> = lazy {
            ImageSaveUtils()
        }

        fun getInstance(): ImageSaveUtils = instance.value
    }

    // 将文件保存到MediaStore
    @Throws(IOException::class)
    fun saveImageToMediaStore(
        context: Context,
        imageFile: File
    ): Boolean {

        // 检查 scanFile 是否需要显式调用
        val shouldScan: Boolean = !(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !Environment.isExternalStorageLegacy())

        // IS_PENDING 标志不适用于 Android 10 (API 级别 29) 之前的版本。
        val isPending: Boolean = android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

        val resolver = context.contentResolver
        // An unknown extension yields a null MIME type, which is stored as is.
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(imageFile.extension)
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, imageFile.name)
            put(MediaStore.Images.Media.MIME_TYPE, mimeType)
            if (isPending) {
                put(MediaStore.MediaColumns.IS_PENDING, 1)
            }
        }

        // 插入一个 MIME_TYPE 条目后，将获得一个目标 URI
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)

        // 将字节写入 URI：
        if (uri != null) {
            // 基于 MediaStore 的检索返回
            resolver.openOutputStream(uri)?.use { outputStream ->
                imageFile.inputStream().use { inputStream ->
                    val buffer = ByteArray(1024 * 1024)

                    // Copies in 1 MiB chunks until read returns -1, so a 2.5 MiB file takes three
                    // writes. Because use returns the block's result, the false return after it
                    // fires only when openOutputStream gives null.
                    while (true) {
                        val byteCount = inputStream.read(buffer)
                        if (byteCount == -1) break
                        outputStream.write(buffer, 0, byteCount)
                    }
                }
            } ?: return false

            // shouldScan is true below API 29, or on API 29+ when the app still has legacy
            // external storage. For example, API 30 without legacy storage skips the scan.
            if (shouldScan) {
                val file = getFileFromUri(uri, context)
                if (file != null) {
                    MediaScannerConnection.scanFile(context, arrayOf(file.absolutePath),null,null)
                }
            }

            // 不再挂起状态
            if (isPending) {
                // Only IS_PENDING 0 is written back, which clears the pending flag on the finished
                // item.
                values.clear()
                values.put(MediaStore.Images.Media.IS_PENDING, 0)
                resolver.update(uri, values, null, null)
            }
            return true
        }
        return false
    }

    /**
     * Glide's submit().get() blocks the calling thread until the file is cached, so this must run
     * on a dispatcher that allows blocking, not the main thread. Interruption or a failed download
     * resumes with null.
     */
    suspend fun downloadImage(context: Context, url: String): String? {
        return suspendCancellableCoroutine { continuation ->
            val absolutePath = try {
                Glide.with(context).downloadOnly().load(url).submit().get().absolutePath

            } catch (e: InterruptedException) {
                e.printStackTrace()
                null
            } catch (e: ExecutionException) {
                e.printStackTrace()
                null
            }
            continuation.resume(absolutePath)
        }
    }

    // 根据指定的URI，获取相应的File对象
    fun getFileFromUri(uri: Uri, context: Context): File? {
        // Reads the DATA column of the first row. A null cursor or null path gives null, and a
        // provider without that column throws.
        val projection = arrayOf(MediaStore.Images.Media.DATA)
        val col = context.contentResolver.query(uri, projection, null, null, null)
        col?.use {
            val columnIndex = it.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            it.moveToFirst()
            val path = it.getString(columnIndex) ?: return null
            return File(path)
        }
        return null
    }

    fun saveBitmapToGallery(
        context: Context,
        bmp: Bitmap
    ): Boolean {
        // The DCIM/yiyuan folder is applied only on Android 10+, where RELATIVE_PATH exists. The
        // display name is the current time in milliseconds.
        val directory = Environment.DIRECTORY_DCIM + File.separator + "yiyuan"
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, System.currentTimeMillis().toString())
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            // 只适用于 Android 10 (API 级别 29) 或更新的版本
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.Images.Media.RELATIVE_PATH, directory)
            }
        }
        val resolver = context.contentResolver

        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return false
        // If the row's disk path cannot be read, the save returns false before any bytes are
        // written.
        val file = getFileFromUri(uri, context) ?: return false

        try {
            // Encodes at JPEG quality 100 straight into the content URI's stream.
            resolver.openOutputStream(uri)?.use { out ->
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, out)
                out.flush()
                out.close()
            }

            MediaScannerConnection.scanFile(context, arrayOf(file.absoluteFile.path),null,null)
        } catch (e: IOException) {
            // On a write failure the inserted row is deleted so no empty entry remains, and the
            // error is logged.
            resolver.delete(uri, null, null)
            Logger2.error(tag, "saveImageToGallery: ${e.message}",)
            return false
        }
        return true
    }

}
