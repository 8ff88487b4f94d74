package com.dalsalor.yiyuan.main.chat.model.emoji

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

/**
 * Shows the online emojis of the chat: their labels in a text become the downloaded images.
 */
class EmojiReplaceUtil {

    companion object {
        @JvmStatic
        val instance: EmojiReplaceUtil by lazy { EmojiReplaceUtil() }

        /** The emoji image stored at path, or null when it cannot be read. */
        @JvmStatic
        fun getDrawable(context: Context, path: String): Drawable? {
            val bitmap = BitmapFactory.decodeFile(path) ?: return null
            return BitmapDrawable(context.resources, bitmap)
        }
    }
}
