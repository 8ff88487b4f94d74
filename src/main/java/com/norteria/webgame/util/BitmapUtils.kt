package com.norteria.webgame.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.HttpURLConnection
import java.net.URL

/**
 * Loads a game icon from its URL for a desktop shortcut.
 */
class BitmapUtils {

    companion object {
        private val INSTANCE: BitmapUtils by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { BitmapUtils() }

        @JvmStatic
        fun getInstance(): BitmapUtils = INSTANCE
    }

    /** The decoded image, or null when the URL is empty or the download fails. */
    suspend fun urlTranBitmap(url: String?): Bitmap? {
        if (url.isNullOrEmpty()) return null
        return withContext(Dispatchers.IO) {
            var connection: HttpURLConnection? = null
            try {
                connection = URL(url).openConnection() as HttpURLConnection
                connection.connectTimeout = 10000
                connection.readTimeout = 10000
                connection.inputStream.use { BitmapFactory.decodeStream(it) }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            } finally {
                connection?.disconnect()
            }
        }
    }
}
