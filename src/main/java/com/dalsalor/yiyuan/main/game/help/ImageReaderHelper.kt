/*
 * Downloads a remote image into Glide's disk cache to get a local file, then passes that file to
 * MediaSaver, with all work on the IO dispatcher. getImagePath blocks on Glide's future, and
 * saveImage calls it with the application context.
 */
package com.dalsalor.yiyuan.main.game.help

import android.content.Context
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import qsch.qtech.qtech.user.MediaSaver
import qsch.qtech.qtech.user.SessionUtils
import java.io.File
import java.util.concurrent.ExecutionException

object ImageReaderHelper {

    suspend fun getImagePath(context: Context, imgUrl: String):String? {
        return withContext(Dispatchers.IO) {
            var file :File? = null
            try {
                val future = Glide.with(context)
                    .downloadOnly()
                    .load(imgUrl)
                    .submit()

                // get() blocks this IO thread until the download finishes or fails.
                file = future.get()
            } catch (e: InterruptedException) {
                e.printStackTrace()
            } catch (e: ExecutionException) {
                e.printStackTrace()
            }
            // Null when the wait was interrupted or the download failed; only these two exception
            // types are caught here.
            file?.absolutePath
        }
    }

    suspend fun saveImage(imageUrl: String) {
        withContext(Dispatchers.IO) {
            val context = SessionUtils.getAppContext()
            val imagePath = getImagePath(context, imageUrl)
            MediaSaver.saveImage(context, File(imagePath))
        }
    }
}
